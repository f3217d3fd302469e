/*
 * Callback pair that receives either a parsed GeneralPush or a failure message.
 */
package com.fenveto.reciver;

import com.fenveto.push.pushdata.GeneralPush;

public interface Receiverlistener {
    public void onPushData(GeneralPush pushData);
    public void onPushDataFailed(String failed);
}

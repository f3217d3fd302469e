// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask: no registry serves the SDK.
// pay() never pays: it answers the user-cancelled result (status 6001) in the SDK's result format.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo) {
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}

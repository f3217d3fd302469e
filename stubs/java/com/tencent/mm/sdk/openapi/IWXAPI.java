// Stand-in for the WeChat SDK's com.tencent.mm.sdk.openapi.IWXAPI: no registry serves the SDK.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    /** Sends a pay request to WeChat; the stand-in never pays (see WXAPIFactory). */
    boolean sendReq(PayReq req);
}

package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

/** Stand-in for the old WeChat SDK's API handle (that SDK is not served). */
public interface IWXAPI {

    boolean sendReq(SendMessageToWX.Req req);
}

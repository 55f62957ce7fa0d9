package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

/**
 * Stand-in for the old WeChat SDK's factory (that SDK is not served). WeChat is not on these
 * machines: the handle keeps the last request it was sent, where a run can read it.
 */
public class WXAPIFactory {

    /** The last request sent through any handle, or null before any. */
    public static SendMessageToWX.Req lastRequest;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean sendReq(SendMessageToWX.Req req) {
                // Always returns true, unlike the real sendReq, which can return false.
                lastRequest = req;
                return true;
            }
        };
    }
}

package com.tencent.mm.sdk.modelmsg;

/** Stand-in for the old WeChat SDK's send request (that SDK is not served). */
public class SendMessageToWX {

    public static class Req {

        /** A chat with one friend. */
        public static final int WXSceneSession = 0;
        /** The moments timeline. */
        public static final int WXSceneTimeline = 1;

        public String transaction;
        public WXMediaMessage message;
        public int scene;
    }
}

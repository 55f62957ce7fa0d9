package com.tencent.connect.share;

/** Stand-in for the QQ open SDK's share constants (the SDK is not served). */
public class QQShare {

    /** An image share; the app's own tasks pair req_type 5 with imageLocalUrl. */
    public static final int SHARE_TO_QQ_TYPE_IMAGE = 5;
}

package com.tencent.mm.sdk.modelmsg;

/** Stand-in for the old WeChat SDK's image payload (that SDK is not served). */
public class WXImageObject implements WXMediaMessage.IMediaObject {

    public String imagePath;
    public byte[] imageData;
}

package com.tencent.mm.sdk.modelmsg;

/** Stand-in for the old WeChat SDK's emoji payload (that SDK is not served). */
public class WXEmojiObject implements WXMediaMessage.IMediaObject {

    public String emojiPath;
    public byte[] emojiData;
}

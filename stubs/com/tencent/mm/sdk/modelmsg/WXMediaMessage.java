package com.tencent.mm.sdk.modelmsg;

/** Stand-in for the old WeChat SDK's media message (that SDK is not served). */
public class WXMediaMessage {

    /** What a message carries: an emoji or an image. */
    public interface IMediaObject {
    }

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}

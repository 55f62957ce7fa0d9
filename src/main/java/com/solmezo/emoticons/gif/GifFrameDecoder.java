package com.solmezo.emoticons.gif;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.GifDecoder;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：解码GIF，得到每一帧的完整图片
 */
public class GifFrameDecoder {

    /**
     * Filled by read, and a second read appends its frames after the first ones.
     */
    private final List<Bitmap> frames = new ArrayList<Bitmap>();

    /**
     * Decodes every frame at once: a GIF frame may draw over the one before it, so frames are
     * rendered in order and each is copied whole.
     */
    public void read(InputStream in) {
        GifDecoder decoder = new GifDecoder(new FrameBitmapProvider());
        decoder.read(in, 0);
        for (int i = 0; i < decoder.getFrameCount(); i++) {
            frames.add(decoder.getNextFrame().copy(Bitmap.Config.ARGB_8888, true));
            decoder.advance();
        }
    }

    public int getFrameCount() {
        return frames.size();
    }

    public Bitmap getFrame(int index) {
        // The index runs from 0 to getFrameCount() - 1, and any other index throws.
        return frames.get(index);
    }
}

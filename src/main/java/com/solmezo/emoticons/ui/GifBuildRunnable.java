/*
 * Builds an animated GIF from the decoded frames with the user's text layers drawn onto each one,
 * then saves it and posts BuildSuccessRunnable to the UI thread. It reads the text bitmaps, view
 * width and layer positions from the GifBuildThread task. It writes savedPath back to that task,
 * and BuildSuccessRunnable reads it, so the path is set before the post.
 */
package com.solmezo.emoticons.ui;

import android.graphics.Bitmap;

import com.solmezo.emoticons.gif.GifFrameDecoder;
import com.solmezo.emoticons.util.BitmapUtil;
import com.solmezo.emoticons.util.FileUtils;

import java.io.File;

class GifBuildRunnable implements Runnable {
    final MakeEmoticonActivity.GifBuildThread task;

    private final GifFrameDecoder decoder;

    GifBuildRunnable(MakeEmoticonActivity.GifBuildThread task, GifFrameDecoder decoder) {
        this.task = task;
        this.decoder = decoder;
    }

    @Override
    public void run() {
        try {

            Bitmap[] bitmaps = new Bitmap[decoder.getFrameCount()];

            // Draw every text layer onto each frame, scaled from view size to frame size
            for (int i = 0; i < decoder.getFrameCount(); i++) {
                // The first layer is drawn over the raw frame; with no text layers the frame is
                // kept as it is.
                Bitmap bitmap = decoder.getFrame(i);
                // ratio maps view pixels to frame pixels. For example, a 480-wide frame shown 240
                // wide gives 2, so each text bitmap and offset is doubled.
                float ratio = ((float) decoder.getFrame(i).getWidth()) / task.viewWidth;
                for (int j = 0; j < task.activity.textLayouts.size(); j++) {
                    float x = task.activity.textLayouts.get(j).getTextX() - task.activity.imageView.getX();
                    float y = task.activity.textLayouts.get(j).getTextY() - task.activity.imageView.getY();
                    bitmap = BitmapUtil.overlay(bitmap, BitmapUtil.scaleBy(task.textBitmaps.get(j), ratio), x * ratio, y * ratio);
                }
                bitmaps[i] = bitmap;
            }
            task.savedPath = FileUtils.getMakeDir() + File.separator
                    + System.currentTimeMillis() + ".gif";
            BitmapUtil.saveGif(bitmaps, task.savedPath, 100);
            task.activity.showToast("制作成功");
            task.activity.runOnUiThread(new BuildSuccessRunnable(this));
        } catch (Exception e) {
            e.printStackTrace();
            task.activity.showToast("制作失败");
        }
    }
}

/*
 * Robolectric tests of BitmapUtil with native graphics, so decoded pixels carry real colours. They
 * check that decodeScaled either crops to the box centred or fits inside it, that a malformed
 * address gives null, and that scaleTo ignores aspect ratio.
 */
package com.solmezo.emoticons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.solmezo.emoticons.util.BitmapUtil;
import com.solmezo.emoticons.util.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The picture rules the share thumbnails and the maker rest on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapUtilTest {

    /** A 400x200 picture: red on the left half, blue on the right. */
    private static String wideTwoColourPicture() {
        Bitmap bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.RED);
        // The clip limits the blue fill to x 200..399, leaving red on x 0..199.
        canvas.clipRect(200, 0, 400, 200);
        canvas.drawColor(Color.BLUE);
        String path = FileUtils.getImageDir() + "/wide.png";
        // The picture is written to the image folder so decodeScaled can read it back by path.
        BitmapUtil.savePng(bitmap, path);
        return path;
    }

    @Test
    public void decodeScaledClipsToTheBoxCentredOrFitsInsideIt() {
        String path = wideTwoColourPicture();
        // Cropping: the scale max(100/400, 100/200) = 0.5 gives 200×100, and the centred 100
        // columns are scaled x 50..149. The colour edge at scaled x 100 falls at x 50, so x 10 is
        // red and x 90 is blue.
        Bitmap clipped = BitmapUtil.decodeScaled(path, 100, 100, true);
        assertEquals(100, clipped.getWidth());
        assertEquals(100, clipped.getHeight());
        assertEquals(Color.RED, clipped.getPixel(10, 50));
        assertEquals(Color.BLUE, clipped.getPixel(90, 50));

        // Fitting: the scale min(0.25, 0.5) = 0.25 gives 100×50.
        Bitmap fitted = BitmapUtil.decodeScaled(path, 100, 100, false);
        assertEquals(100, fitted.getWidth());
        assertEquals(50, fitted.getHeight());
    }

    @Test
    public void aMalformedAddressOpensNothing() {
        // The address lacks the colon after http and cannot be parsed; the call must return null
        // rather than throw.
        assertNull(BitmapUtil.downloadBitmap("http//127.0.0.1/red.png"));
    }

    @Test
    public void scaleToStretchesToExactlyTheSize() {
        // 100×50 becomes 200×200: the aspect ratio is not kept.
        Bitmap scaled = BitmapUtil.scaleTo(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888), 200, 200);
        assertEquals(200, scaled.getWidth());
        assertEquals(200, scaled.getHeight());
    }
}

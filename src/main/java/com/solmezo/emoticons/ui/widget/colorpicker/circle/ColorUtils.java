/*
 * Static helpers that turn a packed colour into the 0..1 alpha and lightness used by the wheel and
 * sliders, and rebuild a colour at a new lightness.
 */
package com.solmezo.emoticons.ui.widget.colorpicker.circle;

import android.graphics.Color;

/**
 * 颜色工具：亮度即HSV的明度，透明度为0~1。
 */
public class ColorUtils {

    public static float getAlphaPercent(int color) {
        // Example: alpha byte 128 gives 128 / 255 ≈ 0.502.
        return Color.alpha(color) / 255f;
    }

    public static float getLightness(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        return hsv[2];
    }

    /** The same hue, saturation and alpha at the given lightness. */
    public static int colorAtLightness(int color, float lightness) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] = lightness;
        // The alpha byte is taken from the input because colorToHSV discards it.
        return Color.HSVToColor(Color.alpha(color), hsv);
    }
}

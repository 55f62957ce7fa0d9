/*
 * Custom wheel view that holds the colour as an HSV triple plus a separate 0..1 alpha. Taps and
 * drags set hue and saturation from their angle and distance to the centre, and the setters set
 * the whole colour, lightness or alpha. After every change, onColorChanged pushes the combined
 * colour to both sliders and redraws, so the wheel, its marker and the sliders stay in step. The
 * sliders are optional: until setSliders is called, changes only redraw the wheel.
 */
package com.solmezo.emoticons.ui.widget.colorpicker.circle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.view.MotionEvent;
import android.view.View;

import com.solmezo.emoticons.ui.widget.colorpicker.circle.slider.AlphaSlider;
import com.solmezo.emoticons.ui.widget.colorpicker.circle.slider.LightnessSlider;

/**
 * 色轮：角度为色相，离圆心的距离为饱和度，以当前亮度绘制；点击选取该处的颜色。
 * The sliders show the chosen colour's lightness and alpha and set them back here.
 */
public class ColorPickerView extends View {

    /**
     * Hue in degrees 0..360, saturation and value 0..1; the start values give opaque white.
     */
    private final float[] hsv = new float[] { 0, 0, 1 };
    /**
     * Kept apart from hsv because HSVToColor and colorToHSV carry no alpha; it is scaled to a byte
     * only when a colour is built.
     */
    private float alpha = 1;
    private final Paint wheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LightnessSlider lightnessSlider;
    private AlphaSlider alphaSlider;

    public ColorPickerView(Context context) {
        super(context);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(3);
    }

    public void setSliders(LightnessSlider lightnessSlider, AlphaSlider alphaSlider) {
        this.lightnessSlider = lightnessSlider;
        this.alphaSlider = alphaSlider;
    }

    public int getSelectedColor() {
        // Example: alpha 0.5 gives Math.round(127.5) = 128 as the alpha byte.
        return Color.HSVToColor(Math.round(alpha * 255), hsv);
    }

    public void setColor(int color) {
        Color.colorToHSV(color, hsv);
        // colorToHSV drops the alpha byte, so it is read separately as 0..1.
        alpha = ColorUtils.getAlphaPercent(color);
        onColorChanged();
    }

    public void setLightness(float lightness) {
        hsv[2] = lightness;
        onColorChanged();
    }

    public void setAlphaValue(float alpha) {
        this.alpha = alpha;
        onColorChanged();
    }

    /**
     * The full colour, alpha included, is sent to each slider; the null checks let the view work
     * before setSliders.
     */
    private void onColorChanged() {
        if (lightnessSlider != null) {
            lightnessSlider.setColor(getSelectedColor());
        }
        if (alphaSlider != null) {
            alphaSlider.setColor(getSelectedColor());
        }
        invalidate();
    }

    private float getRadius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, radius = getRadius();
        // Width or height is zero before layout, and there is nothing to draw.
        if (radius <= 0) {
            return;
        }
        int[] hues = new int[7];
        // Seven stops at hues 0, 60, …, 300 and 360 % 360 = 0, so the sweep ends on red again and
        // shows no seam.
        for (int i = 0; i < hues.length; i++) {
            hues[i] = Color.HSVToColor(new float[] { i * 60 % 360, 1, 1 });
        }
        Shader hue = new SweepGradient(cx, cy, hues, null);
        // Opaque white at the centre fading to transparent white at the rim; drawn over the hue
        // sweep, it gives saturation 0 in the middle and 1 at the edge.
        Shader saturation = new RadialGradient(cx, cy, radius, Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP);
        wheelPaint.setShader(new ComposeShader(hue, saturation, PorterDuff.Mode.SRC_OVER));
        canvas.drawCircle(cx, cy, radius, wheelPaint);
        // 亮度越低，色轮越暗
        shadePaint.setColor(Color.argb(Math.round((1 - hsv[2]) * 255), 0, 0, 0));
        // Black at alpha (1 - value): value 1 adds nothing, while value 0.25 lays black at alpha
        // round(0.75 × 255) = 191 over the wheel.
        canvas.drawCircle(cx, cy, radius, shadePaint);
        double angle = Math.toRadians(hsv[0]);
        // The marker goes back to the polar spot the touch code derived: cos and sin of the hue
        // angle times saturation × radius, with y growing downward as in onTouchEvent.
        float x = cx + (float) (Math.cos(angle) * hsv[1] * radius);
        float y = cy + (float) (Math.sin(angle) * hsv[1] * radius);
        // The marker is black on a bright wheel and white on a dark one, switching at value 0.5.
        markPaint.setColor(hsv[2] > 0.5f ? Color.BLACK : Color.WHITE);
        canvas.drawCircle(x, y, 10, markPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f;
        // atan2 gives −180..180 degrees. A negative angle gets 360 added, so a touch straight
        // above the centre (−90) becomes hue 270.
        float degrees = (float) Math.toDegrees(Math.atan2(dy, dx));
        hsv[0] = degrees < 0 ? degrees + 360 : degrees;
        // Distance over radius is capped at 1, so a touch outside the circle still counts and
        // gives full saturation.
        hsv[1] = Math.min(1, (float) Math.hypot(dx, dy) / getRadius());
        onColorChanged();
        // Returning true for the down event makes the view receive the following moves, so
        // dragging keeps changing the colour.
        return true;
    }
}

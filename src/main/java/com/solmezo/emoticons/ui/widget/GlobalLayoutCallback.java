package com.solmezo.emoticons.ui.widget;

import android.graphics.Rect;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.ViewTreeObserver;

/**
 * After each layout, keeps the layer inside its limit rectangle, so it cannot be dragged off the
 * picture. The rectangle is in the layer's own coordinates, and a drag moves the layer by its
 * margins.
 */
class GlobalLayoutCallback implements ViewTreeObserver.OnGlobalLayoutListener {
    final MakeTextLayout layout;

    GlobalLayoutCallback(MakeTextLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = layout.limitRect;
        if (rect == null) {
            return;
        }
        MarginLayoutParams params = (MarginLayoutParams) layout.getLayoutParams();
        // E.g. rect 0 to 300, layer 100 wide, margin 250: min(250, 200) gives 200. A layer wider
        // than rect ends at rect.left.
        int left = Math.max(rect.left, Math.min(params.leftMargin, rect.right - layout.getWidth()));
        int top = Math.max(rect.top, Math.min(params.topMargin, rect.bottom - layout.getHeight()));
        // setLayoutParams brings another layout and another call; writing only on change ends that
        // loop.
        if (left != params.leftMargin || top != params.topMargin) {
            params.leftMargin = left;
            params.topMargin = top;
            layout.setLayoutParams(params);
        }
    }
}

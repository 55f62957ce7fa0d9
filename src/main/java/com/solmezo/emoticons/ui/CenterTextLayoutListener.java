/*
 * On each global layout pass, centres over the image view any text layer still sitting at the
 * origin and gives it a limit rect measured from its new position. It then copies the image view's
 * layout params to rectView so the two share one size.
 */
package com.solmezo.emoticons.ui;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

class CenterTextLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final MakeEmoticonActivity activity;

    CenterTextLayoutListener(MakeEmoticonActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onGlobalLayout() {
        for (int i = 0; i < activity.textLayouts.size(); i++) {
            // A layer at exactly (0,0) counts as not yet placed, so layers already moved keep
            // their spot on later layout passes.
            if (activity.textLayouts.get(i).getX() == 0 && activity.textLayouts.get(i).getY() == 0) {
                float x = activity.imageView.getX() + (activity.imageView.getWidth() - activity.textLayouts.get(i).getWidth()) / 2;
                float y = activity.imageView.getY() + (activity.imageView.getHeight() - activity.textLayouts.get(i).getHeight()) / 2;
                activity.textLayouts.get(i).setX(x);
                activity.textLayouts.get(i).setY(y);
                Rect rect = new Rect();
                // Each edge is an offset from the layer's new origin to the image bounds. Example:
                // an image at (0,100) sized 400x300 and a layer 100x50 give x=150 and y=225, so
                // the rect is (-150,-125,250,175).
                rect.left = (int) (activity.imageView.getX() - x);
                rect.top = (int) (activity.imageView.getY() - y);
                rect.right = (int) (activity.textLayouts.get(i).getWidth() + (x - activity.imageView.getX()));
                rect.bottom = (int) (activity.textLayouts.get(i).getHeight() + (y - activity.imageView.getY()));
                activity.textLayouts.get(i).setLimitRect(rect);
            }
        }
        activity.rectView.setLayoutParams(activity.imageView.getLayoutParams());
    }
}

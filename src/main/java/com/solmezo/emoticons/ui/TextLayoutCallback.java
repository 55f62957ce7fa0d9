/*
 * Ties one text layer to the editor: selecting it makes it currentTextLayout, and removing it
 * drops it from the screen.
 */
package com.solmezo.emoticons.ui;

import com.solmezo.emoticons.ui.widget.MakeTextLayout;

class TextLayoutCallback implements MakeTextLayout.OnTextLayoutListener {

    final MakeEmoticonActivity activity;
    private final MakeTextLayout layout;

    TextLayoutCallback(MakeEmoticonActivity activity, MakeTextLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onRemove() {
        // Both removals are needed, because textLayouts drives centring and GIF drawing, so a
        // layer left there would still be drawn.
        activity.relativeLayout.removeView(layout);
        activity.textLayouts.remove(layout);
    }

    @Override
    public void onSelect() {
        activity.currentTextLayout = layout;
    }
}

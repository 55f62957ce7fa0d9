package com.solmezo.emoticons.ui;

import android.widget.SeekBar;

/**
 * Sets the selected text layer's size, in pixels, from the bar; with no layer selected nothing
 * changes.
 */
class SizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final MakeEmoticonActivity activity;

    SizeSeekBarListener(MakeEmoticonActivity activity) {
        this.activity = activity;
    }

    /**
     * Progress is the size as is, so 0 gives size 0. fromUser is ignored, so progress set in code
     * resizes too.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (activity.currentTextLayout != null) {
            activity.currentTextLayout.setTextSize(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

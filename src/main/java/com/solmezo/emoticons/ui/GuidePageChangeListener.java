/*
 * Shows or hides the start area of GuideActivity as guide pages change; only page selection
 * matters, and the scroll callbacks do nothing.
 */
package com.solmezo.emoticons.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.solmezo.emoticons.R;

class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

    final GuideActivity activity;

    GuidePageChangeListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int i) {
        // the start button is shown only on the last guide page
        if (i == 3) {
            // Page indices start at 0, so 3 is the fourth page; any other index, including paging
            // back, hides ll_start again.
            activity.findViewById(R.id.ll_start).setVisibility(View.VISIBLE);
        } else {
            activity.findViewById(R.id.ll_start).setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}

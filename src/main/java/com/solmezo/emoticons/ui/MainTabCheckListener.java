/*
 * Turns the checked radio button of MainActivity's tab bar into a pager page: the four known
 * buttons select pages 0 to 3 in order.
 */
package com.solmezo.emoticons.ui;

import android.widget.RadioGroup;

import com.solmezo.emoticons.R;

class MainTabCheckListener implements RadioGroup.OnCheckedChangeListener {
    final MainActivity activity;

    MainTabCheckListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other id leaves the pager where it is; the cases follow page order, so a new tab
        // needs both its own case and its own index.
        switch (checkedId) {
            case R.id.rb_remen:
                activity.viewPager.setCurrentItem(0);
                break;
            case R.id.rb_muban:
                activity.viewPager.setCurrentItem(1);
                break;
            case R.id.rb_taotu:
                activity.viewPager.setCurrentItem(2);
                break;
            case R.id.rb_wode:
                activity.viewPager.setCurrentItem(3);
                break;
        }
    }
}

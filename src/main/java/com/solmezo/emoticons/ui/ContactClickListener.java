/*
 * About-screen click handler that passes a fixed string to AboutActivity.showContact, which
 * carries out the contact action.
 */
package com.solmezo.emoticons.ui;

import android.view.View;

class ContactClickListener implements View.OnClickListener {

    final AboutActivity activity;

    ContactClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showContact("VK1TzK76U9maQqUABrjBD-iiuemn_AIt");
    }
}

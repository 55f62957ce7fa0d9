package com.solmezo.emoticons.ui;

import com.umeng.message.IUmengRegisterCallback;

class PushRegisterCallback implements IUmengRegisterCallback {
    final MainActivity activity;

    PushRegisterCallback(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * The push token is not used.
     */
    @Override
    public void onRegistered(String token) {
    }
}

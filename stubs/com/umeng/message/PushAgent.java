package com.umeng.message;

import android.content.Context;

/** Stand-in for Umeng's push service (not served): it registers nothing. */
public class PushAgent {

    public static PushAgent getInstance(Context context) {
        return new PushAgent();
    }

    public void setNotificationPlaySound(int mode) {
    }

    public void onAppStart() {
    }

    public void enable(IUmengRegisterCallback callback) {
    }
}

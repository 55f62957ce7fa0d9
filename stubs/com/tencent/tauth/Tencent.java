package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for the QQ open SDK's Tencent entry point, which no reachable registry serves. The QQ
 * app is not on these machines: a share is kept as the last Bundle handed over, where a run can
 * read it, and no outcome reaches the listener, since no QQ answers here.
 */
public class Tencent {

    /** The parameters of the last shareToQQ call, or null before any. */
    public static Bundle lastShareParams;

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        lastShareParams = params;
    }
}

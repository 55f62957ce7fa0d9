/*
 * QQ callback listener tied to an activity; it ignores every result, since the error, completion
 * and cancel callbacks all do nothing.
 */
package com.solmezo.emoticons;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class ActivityQqListener implements IUiListener {

    final BaseActivity activity;

    ActivityQqListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(UiError uiError) {
    }

    @Override
    public void onComplete(Object o) {
    }

    @Override
    public void onCancel() {
    }
}

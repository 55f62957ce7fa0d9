/*
 * QQ callback listener tied to a fragment; it ignores every result, since the error, completion
 * and cancel callbacks all do nothing.
 */
package com.solmezo.emoticons;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class FragmentQqListener implements IUiListener {

    final BaseFragment fragment;

    FragmentQqListener(BaseFragment fragment) {
        this.fragment = fragment;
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

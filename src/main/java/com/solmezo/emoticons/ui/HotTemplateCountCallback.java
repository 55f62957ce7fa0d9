/*
 * Receives the server's reply to a hot-template count request made by MakeEmoticonActivity;
 * neither a reply nor an error changes any state.
 */
package com.solmezo.emoticons.ui;

import com.android.volley.VolleyError;
import com.solmezo.emoticons.volley.ResponseListener;

class HotTemplateCountCallback implements ResponseListener<String> {
    final MakeEmoticonActivity activity;

    HotTemplateCountCallback(MakeEmoticonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }

    @Override
    public void onResponse(String response) {

    }
}

/*
 * Receives the server's reply to a template count request made by MakeEmoticonActivity; neither a
 * reply nor an error changes any state.
 */
package com.solmezo.emoticons.ui;

import com.android.volley.VolleyError;
import com.solmezo.emoticons.volley.ResponseListener;

class TemplateCountCallback implements ResponseListener<String> {
    final MakeEmoticonActivity activity;

    TemplateCountCallback(MakeEmoticonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }

    @Override
    public void onResponse(String response) {

    }
}

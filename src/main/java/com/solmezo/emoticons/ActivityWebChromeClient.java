package com.solmezo.emoticons;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

/**
 * Routes page alerts and titles from the activity's WebView into native UI.
 */
class ActivityWebChromeClient extends WebChromeClient {

    final WebActivity activity;

    ActivityWebChromeClient(WebActivity activity) {
        this.activity = activity;
    }

    /**
     * Returning true marks the alert handled, so no dialog is shown; the message appears only as a
     * long toast, and the page's script goes on at once.
     */
    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
        result.confirm();
        return true;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // Mirrors each page title into the activity's titleView.
        activity.titleView.setText(title);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }
}

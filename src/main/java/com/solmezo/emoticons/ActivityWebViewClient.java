/*
 * Keeps link navigation inside the activity's own WebView instead of handing it elsewhere.
 */
package com.solmezo.emoticons;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ActivityWebViewClient extends WebViewClient {

    final WebActivity activity;

    ActivityWebViewClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Every requested address is loaded in the same WebView, and returning true marks the
        // request handled so the system does not open it itself.
        activity.webView.loadUrl(url);
        return true;
    }
}

/*
 * Screen that loads a page given in its launching intent into a WebView and shows an optional
 * title. onCreate inflates the layout, binds views, applies settings and clients, and only then
 * loads the "url" extra, so the first load already uses them; the back key walks the WebView
 * history before closing.
 */
package com.solmezo.emoticons;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

public class WebActivity extends BaseActivity {
	WebView webView;
	TextView titleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);
		initViews();
		configureWebView();
		setupClients();
		// A missing "url" extra leaves the WebView blank; a missing "title" keeps the layout's own
		// text.
		String url = getIntent().getStringExtra("url");
		if (url != null) {
			webView.loadUrl(url);
		}
		String title = getIntent().getStringExtra("title");
		if (title != null) {
			titleView.setText(title);
		}
	}

	private void initViews() {
		webView = (WebView) findViewById(R.id.webview);
		titleView = (TextView) findViewById(R.id.tv_title);
	}

	private void configureWebView() {
		webView.setDrawingCacheEnabled(true);
		webView.setFocusable(true);
		webView.setFocusableInTouchMode(true);
		webView.requestFocus();

		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setAppCacheEnabled(true);

		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);

		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
	}

	private void setupClients() {
		webView.setWebViewClient(new ActivityWebViewClient(this));
		webView.setWebChromeClient(new ActivityWebChromeClient(this));
	}

	private void navigateBack() {
		// Example: after following two links, two back presses return through the history and a
		// third finishes the activity.
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		navigateBack();
	}

	@Override
	public void onDestroy() {
		webView.setVisibility(View.GONE);
		super.onDestroy();
	}
}

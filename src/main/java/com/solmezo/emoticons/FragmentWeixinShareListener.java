/*
 * Closes the popup and shares the url to Weixin with the flag true: values starting with "http"
 * are downloaded on a new thread through FragmentWeixinFetchTask, and all others go straight to
 * sendEmojiToWeixin.
 */
package com.solmezo.emoticons;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.PopupWindow;

class FragmentWeixinShareListener implements View.OnClickListener {
	final BaseFragment fragment;
	private final PopupWindow popupWindow;
	private final String url;
	private final Bitmap bitmap;

	FragmentWeixinShareListener(final BaseFragment fragment,
			final PopupWindow popupWindow, final String url,
			final Bitmap bitmap) {
		this.fragment = fragment;
		this.popupWindow = popupWindow;
		this.url = url;
		this.bitmap = bitmap;
	}

	@Override
	public void onClick(View v) {
		popupWindow.dismiss();
		if (url.startsWith("http")) {
			new Thread(new FragmentWeixinFetchTask(this, url, bitmap)).start();
		} else {
			fragment.sendEmojiToWeixin(url, true);
		}
	}
}

package com.solmezo.emoticons;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Same as the Weixin share listener but sends with the flag false; http URLs are downloaded first, other
 * values passed as paths.
 */
class FragmentTimelineShareListener implements View.OnClickListener {
	final BaseFragment fragment;
	private final PopupWindow popupWindow;
	private final String url;
	private final Bitmap bitmap;

	FragmentTimelineShareListener(final BaseFragment fragment,
			final PopupWindow popupWindow, final String url,
			final Bitmap bitmap) {
		this.fragment = fragment;
		this.popupWindow = popupWindow;
		this.url = url;
		this.bitmap = bitmap;
	}

	@Override
	public void onClick(View v) {
		// Dismissed before either branch, so the popup is closed while a download is still
		// running.
		popupWindow.dismiss();
		// Network reads cannot run on the UI thread, so remote images go through a worker thread.
		if (url.startsWith("http")) {
			// The prefix test also matches https, and each click starts its own thread.
			new Thread(new FragmentTimelineFetchTask(this, url, bitmap)).start();
		} else {
			// Local values are sent at once on the UI thread, with no download.
			fragment.sendEmojiToWeixin(url, false);
		}
	}
}

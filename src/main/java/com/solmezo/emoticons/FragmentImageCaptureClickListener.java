/*
 * Handles a click in an image popup for a fragment: closes the popup, re-captures the image view's
 * current drawing and passes it, with the url, to the fragment's share dialog.
 */
package com.solmezo.emoticons;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.solmezo.emoticons.util.BitmapUtil;

/**
 * Shares a snapshot of the image shown in the popup, scaled to 100x100, for the given url.
 */
class FragmentImageCaptureClickListener implements View.OnClickListener {
	final BaseFragment fragment;
	private final PopupWindow popupWindow;
	private final ImageView imageView;
	private final String url;

	FragmentImageCaptureClickListener(final BaseFragment fragment,
			final PopupWindow popupWindow, final ImageView imageView,
			final String url) {
		this.fragment = fragment;
		this.popupWindow = popupWindow;
		this.imageView = imageView;
		this.url = url;
	}

	@Override
	public void onClick(View v) {
		popupWindow.dismiss();
		// Off then on drops the old cached bitmap, so getDrawingCache below redraws the view as it
		// looks at click time.
		imageView.setDrawingCacheEnabled(false);
		imageView.setDrawingCacheEnabled(true);
		fragment.showShareDialog(url, BitmapUtil.scaleTo(
				imageView.getDrawingCache(), 100, 100));
	}
}

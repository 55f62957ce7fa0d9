/*
 * Click handler for the QQ entry of a share popup. It holds the fragment, popup and url from
 * construction, so one instance serves one popup and one address, and it dismisses before sharing.
 */
package com.solmezo.emoticons;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Shares the given url to QQ after closing the popup.
 */
class FragmentQqShareListener implements View.OnClickListener {
	final BaseFragment fragment;
	private final PopupWindow popupWindow;
	private final String url;

	FragmentQqShareListener(final BaseFragment fragment,
			final PopupWindow popupWindow, final String url) {
		this.fragment = fragment;
		this.popupWindow = popupWindow;
		this.url = url;
	}

	@Override
	public void onClick(View v) {
		popupWindow.dismiss();
		fragment.shareImageToQq(url);
	}
}

/*
 * Click handler for the Qzone entry of a share popup. It holds the fragment, popup and url from
 * construction, so one instance serves one popup and one address, and it dismisses before sharing.
 */
package com.solmezo.emoticons;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Shares the given url to Qzone after closing the popup.
 */
class FragmentQzoneShareListener implements View.OnClickListener {
	final BaseFragment fragment;
	private final PopupWindow popupWindow;
	private final String url;

	FragmentQzoneShareListener(final BaseFragment fragment,
			final PopupWindow popupWindow, final String url) {
		this.fragment = fragment;
		this.popupWindow = popupWindow;
		this.url = url;
	}

	@Override
	public void onClick(View v) {
		popupWindow.dismiss();
		fragment.shareImageToQzone(url);
	}
}

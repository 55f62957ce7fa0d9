package com.solmezo.emoticons;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Despite the name, this action shares the given content to Qzone after closing the popup.
 */
class FragmentShareClickListener implements View.OnClickListener {
	final BaseFragment fragment;
	private final PopupWindow popupWindow;
	private final String content;

	FragmentShareClickListener(final BaseFragment fragment,
			final PopupWindow popupWindow, final String content) {
		this.fragment = fragment;
		this.popupWindow = popupWindow;
		this.content = content;
	}

	@Override
	public void onClick(View v) {
		popupWindow.dismiss();
		fragment.shareImageToQzone(content);
	}
}

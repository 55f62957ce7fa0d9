package com.solmezo.emoticons;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Despite the name, this action shares the given content to QQ after closing the popup.
 */
class FragmentDeleteClickListener implements View.OnClickListener {
	final BaseFragment fragment;
	private final PopupWindow popupWindow;
	private final String content;

	FragmentDeleteClickListener(final BaseFragment self,
			final PopupWindow popupWindow, final String content) {
		this.fragment = self;
		this.popupWindow = popupWindow;
		this.content = content;
	}

	@Override
	public void onClick(View v) {
		popupWindow.dismiss();
		fragment.shareImageToQq(content);
	}
}

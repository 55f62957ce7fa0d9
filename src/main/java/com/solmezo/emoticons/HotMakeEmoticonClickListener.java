/*
 * Closes the popup and starts MakeEmoticonActivity with the image url, its text content, the hot
 * item id and the template id that launched the hosting activity.
 */
package com.solmezo.emoticons;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.solmezo.emoticons.ui.MakeEmoticonActivity;

class HotMakeEmoticonClickListener implements View.OnClickListener {
	final BaseFragment fragment;
	private final PopupWindow popupWindow;
	private final String url;
	private final String content;
	private final String hotId;

	HotMakeEmoticonClickListener(final BaseFragment fragment,
			final PopupWindow popupWindow, final String url,
			final String content, final String hotId) {
		this.fragment = fragment;
		this.popupWindow = popupWindow;
		this.url = url;
		this.content = content;
		this.hotId = hotId;
	}

	@Override
	public void onClick(View v) {
		popupWindow.dismiss();
		Intent intent = new Intent(fragment.getActivity(),
				MakeEmoticonActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("content", content);
		intent.putExtra("hotId", hotId);
		// Forwards the hosting activity's own "template_id" extra; if that intent carried none,
		// getStringExtra yields null and null is passed on.
		intent.putExtra("template_id",
				fragment.getActivity().getIntent().getStringExtra("template_id"));
		fragment.startActivity(intent);
	}
}

/*
 * Closes the popup and opens MakeEmoticonActivity with the image url, its content and the template
 * id taken from the hosting activity's intent; unlike the hot variant it passes no hotId.
 */
package com.solmezo.emoticons;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.solmezo.emoticons.ui.MakeEmoticonActivity;

class TemplateMakeEmoticonClickListener implements View.OnClickListener {
	final BaseFragment fragment;
	private final PopupWindow popupWindow;
	private final String url;
	private final String content;

	TemplateMakeEmoticonClickListener(final BaseFragment fragment,
			final PopupWindow popupWindow, final String url,
			final String content) {
		this.fragment = fragment;
		this.popupWindow = popupWindow;
		this.url = url;
		this.content = content;
	}

	@Override
	public void onClick(View v) {
		popupWindow.dismiss();
		Intent intent = new Intent(fragment.getActivity(),
				MakeEmoticonActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("content", content);
		// Copied from the intent that started the hosting activity; a missing extra gives null
		// here.
		intent.putExtra("template_id",
				fragment.getActivity().getIntent().getStringExtra("template_id"));
		fragment.startActivity(intent);
	}
}

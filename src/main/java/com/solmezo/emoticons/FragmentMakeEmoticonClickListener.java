/*
 * Closes the popup and starts MakeEmoticonActivity for this image from the fragment's activity,
 * carrying only the url, while the hot and template variants also pass content and a template id.
 */
package com.solmezo.emoticons;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.solmezo.emoticons.ui.MakeEmoticonActivity;

class FragmentMakeEmoticonClickListener implements View.OnClickListener {
	final BaseFragment fragment;
	private final PopupWindow popupWindow;
	private final String url;

	FragmentMakeEmoticonClickListener(final BaseFragment fragment,
			final PopupWindow popupWindow, final String url) {
		this.fragment = fragment;
		this.popupWindow = popupWindow;
		this.url = url;
	}

	@Override
	public void onClick(View v) {
		popupWindow.dismiss();
		Intent intent = new Intent(fragment.getActivity(),
				MakeEmoticonActivity.class);
		intent.putExtra("url", url);
		fragment.startActivity(intent);
	}
}

/*
 * Popup action for a template image: closes the popup, adds the url to or removes it from the
 * ImageDao collection, then shows a short confirming toast.
 */
package com.solmezo.emoticons;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.solmezo.emoticons.db.ImageDao;

/**
 * Toggles the favorite state of the item with this url; favorite is the state when the popup was
 * built.
 */
class TemplateImageFavoriteToggleListener implements View.OnClickListener {
	final BaseFragment fragment;
	private final PopupWindow popupWindow;
	private final boolean favorite;
	private final String url;

	TemplateImageFavoriteToggleListener(final BaseFragment fragment,
			final PopupWindow popupWindow, final boolean favorite,
			final String url) {
		this.fragment = fragment;
		this.popupWindow = popupWindow;
		this.favorite = favorite;
		this.url = url;
	}

	@Override
	public void onClick(View v) {
		popupWindow.dismiss();
		// Only the constructor flag picks the branch, with no lookup of the current state: false
		// leads to addCollection and the first toast, true leads to removeCollection and the
		// second.
		if (!favorite) {
			ImageDao.getInstance().addCollection(fragment.getActivity(), url);
			Toast.makeText(fragment.getActivity(), "收藏成功", Toast.LENGTH_SHORT)
					.show();
		} else {
			ImageDao.getInstance().removeCollection(fragment.getActivity(), url);
			Toast.makeText(fragment.getActivity(), "取消成功", Toast.LENGTH_SHORT)
					.show();
		}
	}
}

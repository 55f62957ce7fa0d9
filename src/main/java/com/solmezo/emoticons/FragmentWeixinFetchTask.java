/*
 * Runs on the thread started by FragmentWeixinShareListener: downloads the url's bytes off the UI
 * thread, then queues FragmentWeixinSendTask on the activity's UI thread with the bytes and the
 * bitmap.
 */
package com.solmezo.emoticons;

import android.app.Activity;
import android.graphics.Bitmap;

import com.solmezo.emoticons.util.BitmapUtil;

class FragmentWeixinFetchTask implements Runnable {
	/**
	 * Package-visible so the send task can reach the fragment through task.owner.fragment.
	 */
	final FragmentWeixinShareListener owner;
	private final String url;
	private final Bitmap bitmap;

	FragmentWeixinFetchTask(final FragmentWeixinShareListener owner,
			final String url, final Bitmap bitmap) {
		this.owner = owner;
		this.url = url;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
		final byte[] data = BitmapUtil.downloadBytes(url);
		// Nothing is sent once the fragment has left its activity during the download.
		Activity activity = owner.fragment.getActivity();
		if (activity != null) {
			activity.runOnUiThread(new FragmentWeixinSendTask(this, data, bitmap));
		}
	}
}

/*
 * UI-thread step posted by FragmentWeixinFetchTask; it sends the downloaded bytes and bitmap
 * through the fragment with the flag true, where the timeline variant passes false.
 */
package com.solmezo.emoticons;

import android.graphics.Bitmap;

class FragmentWeixinSendTask implements Runnable {
	final FragmentWeixinFetchTask task;
	private final byte[] data;
	private final Bitmap bitmap;

	FragmentWeixinSendTask(final FragmentWeixinFetchTask task, final byte[] data,
			final Bitmap bitmap) {
		this.task = task;
		this.data = data;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
		task.owner.fragment.sendEmojiDataToWeixin(data, bitmap, true);
	}
}

package com.solmezo.emoticons;

import android.graphics.Bitmap;

/**
 * UI-thread step that sends downloaded bytes to Weixin with the flag false, matching the
 * timeline share listener.
 */
class FragmentTimelineSendTask implements Runnable {
	final FragmentTimelineFetchTask task;
	private final byte[] data;
	private final Bitmap bitmap;

	FragmentTimelineSendTask(final FragmentTimelineFetchTask task, final byte[] data,
			final Bitmap bitmap) {
		this.task = task;
		this.data = data;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
		// Posted only after the fetch found the fragment attached to an activity.
		task.owner.fragment.sendEmojiDataToWeixin(data, bitmap, false);
	}
}

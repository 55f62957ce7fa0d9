package com.solmezo.emoticons;

import android.graphics.Bitmap;

/**
 * UI-thread step that sends downloaded bytes to Weixin with the flag true.
 */
class DownloadedImageUiTask implements Runnable {
	final ImageDownloadTask task;
	private final byte[] data;
	private final Bitmap bitmap;

	DownloadedImageUiTask(final ImageDownloadTask task, final byte[] data,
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

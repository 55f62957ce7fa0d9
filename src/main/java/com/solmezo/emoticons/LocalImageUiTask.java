package com.solmezo.emoticons;

import android.graphics.Bitmap;

/**
 * UI-thread step that sends downloaded bytes to Weixin with the flag false, matching the
 * local-image listener.
 */
class LocalImageUiTask implements Runnable {
	final RemoteImageDownloadTask task;
	private final byte[] data;
	private final Bitmap bitmap;

	LocalImageUiTask(final RemoteImageDownloadTask task, final byte[] data,
			final Bitmap bitmap) {
		this.task = task;
		this.data = data;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
		task.owner.fragment.sendEmojiDataToWeixin(data, bitmap, false);
	}
}

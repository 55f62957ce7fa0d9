/*
 * Initializes the Universal Image Loader singleton with its default configuration once when the
 * application process starts, before any activity uses it.
 */
package com.solmezo.emoticons;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class BaseApplication extends Application {
	
	@Override
	public void onCreate() {
		super.onCreate();
		ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(this);
		ImageLoader.getInstance().init(config);
	}

}

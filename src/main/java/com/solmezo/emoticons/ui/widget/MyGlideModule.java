/*
 * Glide module that puts Glide's disk cache in the folder from FileUtils.getCacheDir with a 128 MB
 * cap. It registers no extra components.
 */
package com.solmezo.emoticons.ui.widget;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.module.GlideModule;
import com.solmezo.emoticons.util.FileUtils;

public class MyGlideModule implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 1024 * 1024 * 128 = 134,217,728 bytes, the limit given to DiskLruCacheFactory.
        int cacheSize = 1024 * 1024 * 128; // 128MB
        builder.setDiskCache(new DiskLruCacheFactory(
                FileUtils.getCacheDir(),
                cacheSize)
        );
    }

    @Override
    public void registerComponents(Context context, Glide glide) {

    }
}

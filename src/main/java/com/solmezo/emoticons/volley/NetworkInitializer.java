/*
 * Holds the app-wide Volley objects: init builds a request queue over OkHttp, a byte-bounded
 * bitmap cache and an ImageLoader on top of both. init must run before the getters, which throw
 * IllegalStateException until it has. ApiClient adds all its requests to this queue.
 */
package com.solmezo.emoticons.volley;

import android.app.ActivityManager;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import okhttp3.OkHttpClient;

public class NetworkInitializer {

    private static RequestQueue requestQueue;
    private static Context appContext;
    private static ImageLoader imageLoader;
    private static BitmapLruCache bitmapCache;

    public static void init(Context context) {
        appContext = context;
        // Calling init again replaces the queue, cache and loader with new ones.
        requestQueue = Volley.newRequestQueue(context, new OkHttpStack(new OkHttpClient()));
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int memClass = am.getMemoryClass();
        // One eighth of the app's memory class, in bytes: a memory class of 64 gives 1024 * 1024 *
        // 64 / 8 = 8,388,608 bytes.
        int cacheSize = 1024 * 1024 * memClass / 8;
        bitmapCache = new BitmapLruCache(cacheSize);
        imageLoader = new ImageLoader(requestQueue, bitmapCache);
    }

    public static RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            throw new IllegalStateException("RequestQueue not initialized");
        }
        return requestQueue;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * A non-null tag lets cancelAll drop this request later; null leaves any tag the request
     * already has.
     */
    public static void addToRequestQueue(Request<?> request, Object tag) {
        if (tag != null) {
            request.setTag(tag);
        }
        requestQueue.add(request);
    }

    public static void cancelAll(Object tag) {
        // Cancels every queued or running request whose tag matches; cancelled requests deliver no
        // response.
        requestQueue.cancelAll(tag);
    }

    public static ImageLoader getImageLoader() {
        if (imageLoader == null) {
            throw  new IllegalStateException("ImageLoader not initialized");
        }
        return imageLoader;
    }

    public static BitmapLruCache getBitmapCache() {
        if (bitmapCache == null) {
            throw new IllegalStateException("BitmapLruCache not initialized");
        }
        return bitmapCache;
    }
}

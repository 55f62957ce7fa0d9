package com.solmezo.emoticons.volley;

import com.android.volley.Response;

/**
 * A simple interface compacting {@link com.android.volley.Response.Listener} and
 * {@link com.android.volley.Response.ErrorListener}
 *
 */
public interface ResponseListener<T> extends Response.ErrorListener, Response.Listener<T> {
}

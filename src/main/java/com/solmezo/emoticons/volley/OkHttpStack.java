package com.solmezo.emoticons.volley;

import com.android.volley.toolbox.HurlStack;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import okhttp3.OkHttpClient;
import okhttp3.OkUrlFactory;

/**
 * The Volley OkHttp extension that uses the implementation of OkHttp as a transport layer.
 *
 */
public class OkHttpStack extends HurlStack {
    /**
     * Every connection is opened through this one client.
     */
    private OkHttpClient client;

    public OkHttpStack() {
        this(new OkHttpClient());
    }


    public OkHttpStack(OkHttpClient client) {
        this.client = client;
    }

    @Override protected HttpURLConnection createConnection(URL url) throws IOException {
        // A new factory is made for each connection, and all of them wrap the same client.
        return new OkUrlFactory(client).open(url);
    }

}

/*
 * POST request that returns the response body as a String and keeps the server session: any
 * Set-Cookie reply is stored in SessionManager, and each request sends the stored value back as a
 * Cookie header. Errors, including failed decoding, reach the listener's onErrorResponse, because
 * the listener also serves as the error listener.
 */
package com.solmezo.emoticons.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.HashMap;
import java.util.Map;

public class CookieRequest<T> extends Request<T> {
    private Map<String, String> params;
    private ResponseListener<T> listener;

    public CookieRequest(String url, Map<String, String> params, ResponseListener<T> listener
    ) {
        super(Request.Method.POST, url, listener);
        this.params = params;
        this.listener = listener;
    }

    @Override protected Response<T> parseNetworkResponse(NetworkResponse response) {

        // The cookie is stored before decoding, so even a reply that fails to decode still updates
        // the session.
        String headerCookie = response.headers.get("Set-Cookie");
        if (headerCookie != null) {
            SessionManager.getInstance().setCookie(headerCookie);
        }

        try {
            // The charset comes from the Content-Type header, falling back to Volley's default
            // when none is given.
            String json = new String(
                    response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            System.out.println("请求结果: " + json);
            // The cast is unchecked: T must be String, or the listener fails with a
            // ClassCastException when the result is delivered.
            return (Response<T>) Response.success(
                    json,
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            e.printStackTrace();
            return Response.error(new VolleyError(e.getMessage()));
        }
    }

    @Override protected void deliverResponse(T response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    @Override
    protected Map<String, String> getParams()
            throws AuthFailureError {
        // The map is sent as the form body; null sends none.
        return params;
    }

    //header里面传递Cookie
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A fresh map is built per call, holding Cookie only after some response has set one.
        Map<String, String> headers = new HashMap<String, String>();
        if(SessionManager.getInstance().getCookie() != null){
            headers.put("Cookie", SessionManager.getInstance().getCookie());
        }
        return headers;
    }
}

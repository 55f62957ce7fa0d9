/*
 * POST request that decodes the JSON reply with Gson into the type held in responseType, which
 * should come from a TypeToken's getType() so that generic lists keep their element type. Like
 * CookieRequest, it saves any Set-Cookie reply in SessionManager before parsing and attaches the
 * stored cookie to each request. Decoding failures become a VolleyError that goes to the
 * listener's onErrorResponse.
 */
package com.solmezo.emoticons.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * @param <T> the response data type
 */
public class GsonRequest<T> extends Request<T> {
    /**
     * Set once in the constructor; Gson uses it to choose the target classes.
     */
    private Type responseType = null;
    private Gson gson = new Gson();
    private Map<String, String> params;
    private ResponseListener<T> listener;

    public GsonRequest(String url, Map<String, String> params, ResponseListener<T> listener
    , Type responseType) {
        super(Request.Method.POST, url, listener);
        this.responseType = responseType;
        this.params = params;
        this.listener = listener;
    }

    @Override protected Response<T> parseNetworkResponse(NetworkResponse response) {

        // Stored before parsing, so a reply that fails to decode still updates the session.
        String headerCookie = response.headers.get("Set-Cookie");
        if (headerCookie != null) {
            SessionManager.getInstance().setCookie(headerCookie);
        }

        try {
            String json = new String(
                    response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            // JSON that does not fit the type makes Gson throw, which the catch turns into an
            // error response; an empty body parses to null and is delivered as a success.
            T result = gson.fromJson(json, responseType);
            return Response.success(
                    result,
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
        // Null, as passed by the list calls, means no form body.
        return params;
    }

    //header里面传递Cookie
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Built anew for each request; Cookie appears only once a response has supplied one.
        Map<String, String> headers = new HashMap<String, String>();
        if(SessionManager.getInstance().getCookie() != null){
            headers.put("Cookie", SessionManager.getInstance().getCookie());
        }
        return headers;
    }
}

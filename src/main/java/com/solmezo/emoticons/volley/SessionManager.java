/*
 * Single shared session store, created when the class loads: the request classes save the last
 * Set-Cookie reply here and read it back for the Cookie header.
 */
package com.solmezo.emoticons.volley;

import java.util.Map;

public class SessionManager {
    private static SessionManager instance = new SessionManager();
    /**
     * Null until a response carries Set-Cookie; each new one replaces the old.
     */
    private String cookie = null;
    private Map<String, String> headers = null;

    private SessionManager() {

    }

    public static synchronized SessionManager getInstance() {
        return instance;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public String getCookie() {
        return cookie;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }
}

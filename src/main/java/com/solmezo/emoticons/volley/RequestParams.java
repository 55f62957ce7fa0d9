/*
 * Builds a POST form with a single query field that holds module, action and optional args as one
 * JSON text.
 */
package com.solmezo.emoticons.volley;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RequestParams {
    private String module;
    private String action;
    private JSONObject args;

    public RequestParams(String module, String action, JSONObject args) {
        this.action = action;
        this.module = module;
        this.args = args;
    }

    /**
     * Example: module user, action list and no args give the map
     * {query={"module":"user","action":"list"}}; the result is null if building the JSON throws.
     */
    public Map<String, String> toQueryMap() {
        JSONObject query = new JSONObject();
        Map<String, String> map = null;
        try {
            // JSONObject.put with a null value removes the key, so a null module or action is left
            // out of the JSON.
            query.put("module", module);
            query.put("action", action);
            // args is nested as an object, not as a quoted string.
            if (args != null) {
                query.put("args", args);
            }
            map = new HashMap<>();
            map.put("query", query.toString());
            System.out.println("请求参数： " + query.toString());
        } catch (Exception e) {
            e.printStackTrace();
            map = null;
        }
        return map;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public JSONObject getArgs() {
        return args;
    }

    public void setArgs(JSONObject args) {
        this.args = args;
    }
}

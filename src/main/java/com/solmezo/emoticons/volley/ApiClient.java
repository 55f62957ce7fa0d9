/*
 * Static entry points for the emoticon server: each call fills a form map, wraps it in a POST
 * request and adds it to the shared queue from NetworkInitializer, so init must have run first or
 * getRequestQueue throws. The list and count calls use GsonRequest with a TypeToken subclass that
 * fixes the JSON shape delivered to the listener; the version check uses CookieRequest, which
 * hands back the raw body. Both request kinds store any Set-Cookie reply in SessionManager and
 * send it back on later calls, so server session state carries across them.
 */
package com.solmezo.emoticons.volley;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageRequest;

import java.util.HashMap;
import java.util.Map;

public class ApiClient {

    // The system properties emoticons.baseUrl and emoticons.versionUrl point the app at another
    // server; the addresses below stay the defaults.
    static final String BASE_URL = System.getProperty("emoticons.baseUrl", "http://203.0.113.10//Emoticons/index.php/WebApi/index/");

    /**
     * Both listeners compare the view's tag with imageUrl, so the caller should set that tag
     * before calling; a view that has since been given another address ignores the late result. A
     * max width and height of 0 keep the decoded size, and RGB_565 uses two bytes per pixel with
     * no alpha.
     */
    public static void loadImage(String imageUrl, ImageView imageView, int placeholderResID) {
        BitmapResponseListener listener = new BitmapResponseListener(imageView, imageUrl);
        ImageRequest imageRequest = new ImageRequest(
                imageUrl,
                listener,
                0, 0,
                Bitmap.Config.RGB_565,
                new ErrorImageListener(imageView, placeholderResID, imageUrl));
        NetworkInitializer.getRequestQueue().add(imageRequest);
    }

    public static void getHotImages(ResponseListener<?> listener, String currentId) {

        Map<String, String> params = new HashMap<>();
        // currentId is sent only when given; a null leaves the key out rather than sending an
        // empty field.
        if (currentId != null) {
            params.put("currentId", currentId);
        }

        GsonRequest<?> request = new GsonRequest<>(BASE_URL + "getHotImages",
                params, listener, new HotImagesType().getType());
        NetworkInitializer.getRequestQueue().add(request);
    }

    public static void getNewestHotImages(ResponseListener<?> listener, String currentId) {

        Map<String, String> params = new HashMap<>();
        if (currentId != null) {
            params.put("currentId", currentId);
        }

        GsonRequest<?> request = new GsonRequest<>(BASE_URL + "getNewestHotImages",
                params, listener, new NewestHotImagesType().getType());
        NetworkInitializer.getRequestQueue().add(request);
    }

    public static void getTemplateList(ResponseListener<?> listener) {

        // Null params means the POST carries no form body.
        GsonRequest<?> request = new GsonRequest<>(BASE_URL + "getTemplateList",
                null, listener, new TemplateListType().getType());
        NetworkInitializer.getRequestQueue().add(request);
    }

    public static void getTemplateImages(ResponseListener<?> listener, String templateId, String currentId) {

        Map<String, String> params = new HashMap<>();
        if (currentId != null) {
            params.put("currentId", currentId);
        }
        params.put("template_id", templateId);

        GsonRequest<?> request = new GsonRequest<>(BASE_URL + "getTemplateImages",
                params, listener, new TemplateImagesType().getType());
        NetworkInitializer.getRequestQueue().add(request);
    }

    public static void getHotTemplateList(ResponseListener<?> listener) {

        GsonRequest<?> request = new GsonRequest<>(BASE_URL + "getHotTemplateList",
                null, listener, new HotTemplateListType().getType());
        NetworkInitializer.getRequestQueue().add(request);
    }

    public static void getEmoticonSetList(ResponseListener<?> listener) {

        GsonRequest<?> request = new GsonRequest<>(BASE_URL + "getEmoticonSetList",
                null, listener, new EmoticonSetListType().getType());
        NetworkInitializer.getRequestQueue().add(request);
    }

    public static void getSetImages(ResponseListener<?> listener, String setId, String currentId) {

        Map<String, String> params = new HashMap<>();
        if (currentId != null) {
            params.put("currentId", currentId);
        }
        params.put("set_id", setId);

        GsonRequest<?> request = new GsonRequest<>(BASE_URL + "getSetImages",
                params, listener, new SetImagesType().getType());
        NetworkInitializer.getRequestQueue().add(request);
    }

    public static void getNewestVersionInfo(ResponseListener<?> listener, String packageName) {
        // Unlike the other calls, this address comes from its own system property,
        // emoticons.versionUrl, not from BASE_URL.
        String url = System.getProperty("emoticons.versionUrl", "http://203.0.113.20/AppManager/index.php/Home/Upload/getNewstVersionInfo");
        Map<String, String> params = new HashMap<String, String>();
        params.put("package", packageName);
        // CookieRequest delivers the body as an unparsed String, so the listener given here must
        // expect a String.
        CookieRequest request = new CookieRequest<>(url, params, listener);
        NetworkInitializer.getRequestQueue().add(request);
    }

    public static void addTemplateCount(ResponseListener<?> listener, String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);

        // The reply is read as a plain JSON string through AddTemplateCountType.
        GsonRequest<?> request = new GsonRequest<>(BASE_URL + "addTemplateCount",
                params, listener, new AddTemplateCountType().getType());
        NetworkInitializer.getRequestQueue().add(request);
    }

    public static void addHotTemplateCount(ResponseListener<?> listener, String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);

        GsonRequest<?> request = new GsonRequest<>(BASE_URL + "addHotTemplateCount",
                params, listener, new AddHotTemplateCountType().getType());
        NetworkInitializer.getRequestQueue().add(request);
    }
}

package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stand-in for the app's own servers (the emoticon API and the version server), which can't be
 * had here. It listens on this machine's loopback and answers the app's POST requests from the
 * data file data.json beside it and the request's form parameters; the pictures and the update
 * package it names are served from files/, at addresses that point back at this server.
 */
public class EmoticonServer {

    private static final int PAGE = 40;
    private static final Comparator<JsonObject> BY_ID = Comparator.comparingLong(EmoticonServer::id);
    private static final Comparator<JsonObject> NEWEST_FIRST = BY_ID.reversed();
    private static final Comparator<JsonObject> MOST_USED_FIRST =
            Comparator.comparingInt((JsonObject item) -> item.get("count").getAsInt()).reversed();

    private final HttpServer http;
    private final File dir;
    private final JsonObject data;
    private final String filesUrl;

    private EmoticonServer(File dir, int port) throws IOException {
        this.dir = dir;
        try (Reader reader = new FileReader(new File(dir, "data.json"), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        filesUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/files/";
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on the port (0: any free one) with the data in dir. */
    public static EmoticonServer start(File dir, int port) throws IOException {
        return new EmoticonServer(dir, port);
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/Emoticons/index.php/WebApi/index/";
    }

    public String getVersionUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/AppManager/index.php/Home/Upload/getNewstVersionInfo";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = path.substring(path.lastIndexOf('/') + 1);
        byte[] body;
        String type = "application/json; charset=utf-8";
        if (path.startsWith("/files/")) {
            File file = new File(dir, "files/" + method);
            if (!file.isFile()) {
                send(exchange, 404, "text/plain", new byte[0]);
                return;
            }
            body = Files.readAllBytes(file.toPath());
            type = method.endsWith(".gif") ? "image/gif" : method.endsWith(".png") ? "image/png" : "application/octet-stream";
        } else {
            String answer = answer(method, readForm(exchange.getRequestBody()));
            if (answer == null) {
                send(exchange, 404, "text/plain", new byte[0]);
                return;
            }
            if (method.equals("getNewstVersionInfo")) {
                type = "text/plain; charset=utf-8";
            }
            body = answer.getBytes(StandardCharsets.UTF_8);
        }
        send(exchange, 200, type, body);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> readForm(InputStream in) throws IOException {
        Map<String, String> form = new HashMap<>();
        String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private synchronized String answer(String method, Map<String, String> form) {
        String currentId = form.get("currentId");
        switch (method) {
            case "getHotImages":
                return list("hotImages", item -> currentId == null || id(item) < Long.parseLong(currentId), NEWEST_FIRST, PAGE);
            case "getNewestHotImages":
                return list("hotImages", item -> currentId == null || id(item) > Long.parseLong(currentId), NEWEST_FIRST, Integer.MAX_VALUE);
            case "getTemplateList":
                return list("templates", item -> true, BY_ID, Integer.MAX_VALUE);
            case "getTemplateImages":
                return list("templateImages", after(currentId, "template_id", form.get("template_id")), BY_ID, PAGE);
            case "getHotTemplateList":
                return list("hotTemplates", item -> true, MOST_USED_FIRST, Integer.MAX_VALUE);
            case "getEmoticonSetList":
                return list("sets", item -> true, BY_ID, Integer.MAX_VALUE);
            case "getSetImages":
                return list("setImages", after(currentId, "set_id", form.get("set_id")), BY_ID, PAGE);
            case "addTemplateCount":
                return addCount("templates", form.get("id"));
            case "addHotTemplateCount":
                return addCount("hotTemplates", form.get("id"));
            case "getNewstVersionInfo":
                return data.get("versionCode").getAsInt() + "|" + filesUrl + data.get("apk").getAsString();
            default:
                return null;
        }
    }

    private static long id(JsonObject item) {
        return Long.parseLong(item.get("id").getAsString());
    }

    /** The items of one template or set after currentId. */
    private static Predicate<JsonObject> after(String currentId, String key, String value) {
        return item -> item.get(key).getAsString().equals(value)
                && (currentId == null || id(item) > Long.parseLong(currentId));
    }

    /** At most limit of the named items that pass the filter, in the given order. */
    private String list(String name, Predicate<JsonObject> filter, Comparator<JsonObject> order, int limit) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray(name)) {
            if (filter.test(element.getAsJsonObject())) {
                items.add(element.getAsJsonObject());
            }
        }
        items.sort(order);
        return toJson(name, items.subList(0, Math.min(limit, items.size())));
    }

    private String addCount(String name, String id) {
        for (JsonElement element : data.getAsJsonArray(name)) {
            JsonObject item = element.getAsJsonObject();
            if (item.get("id").getAsString().equals(id)) {
                int count = item.has("count") ? item.get("count").getAsInt() + 1 : 1;
                item.addProperty("count", count);
                return new Gson().toJson(String.valueOf(count));
            }
        }
        return new Gson().toJson("0");
    }

    /** Each item as the app reads it: its fields, with the picture's file turned into an address. */
    private String toJson(String name, List<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) {
            JsonObject out = item.deepCopy();
            out.remove("file");
            out.addProperty("url", filesUrl + name + "/" + item.get("id").getAsString() + "/" + item.get("file").getAsString());
            array.add(out);
        }
        return array.toString();
    }
}

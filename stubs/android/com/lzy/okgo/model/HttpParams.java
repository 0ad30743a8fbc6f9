// Stand-in for OkGo's HttpParams (com.lzy.okgo), not served by any registry: request parameters and files.
package com.lzy.okgo.model;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HttpParams {
    public final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    public final LinkedHashMap<String, List<File>> fileParamsMap = new LinkedHashMap<>();

    /** A later put replaces the value; a null value removes the key. */
    public void put(String key, String value) {
        // OkGo's own HttpParams skips a null key or value and keeps what was stored; this stub
        // removes the stored value before checking either.
        urlParamsMap.remove(key);
        if (key == null || value == null) return;
        List<String> list = new ArrayList<>();
        list.add(value);
        urlParamsMap.put(key, list);
    }

    public void put(String key, int value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, long value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, float value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, double value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, boolean value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, File file) {
        fileParamsMap.remove(key);
        if (key == null || file == null) return;
        List<File> list = new ArrayList<>();
        list.add(file);
        fileParamsMap.put(key, list);
    }

    public void putAll(HttpParams params) {
        if (params == null) return;
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) urlParamsMap.put(e.getKey(), new ArrayList<>(e.getValue()));
        for (Map.Entry<String, List<File>> e : params.fileParamsMap.entrySet()) fileParamsMap.put(e.getKey(), new ArrayList<>(e.getValue()));
    }
}

// Stand-in for OkGo's HttpHeaders (com.lzy.okgo), not served by any registry: request headers by name.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpHeaders {
    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    /** A later put replaces the value; a null value removes the header. */
    public void put(String key, String value) {
        if (value == null) headersMap.remove(key);
        else if (key != null) headersMap.put(key, value);
    }

    public void putAll(HttpHeaders headers) {
        if (headers != null) headersMap.putAll(headers.headersMap);
    }
}

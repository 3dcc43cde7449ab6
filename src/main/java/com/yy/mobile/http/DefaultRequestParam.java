package com.yy.mobile.http;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The form fields of a request, in the order they are put.
 */
public class DefaultRequestParam {
    final Map<String, String> params = new LinkedHashMap<>();

    public void put(String key, String value) {
        params.put(key, value);
    }
}

package com.bi.basesdk.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson helpers: a JSON array into a list of one type, an object into JSON text.
 */
public class JsonParser {

    public static final Gson GSON = new Gson();

    /** A missing or null element gives an empty list. */
    public static <T> List<T> parseList(JsonElement array, Class<T> clazz) {
        if (array == null || array.isJsonNull()) {
            return new ArrayList<>();
        }
        return GSON.fromJson(array, TypeToken.getParameterized(List.class, clazz).getType());
    }

    public static String toJson(Object o) {
        return GSON.toJson(o);
    }
}

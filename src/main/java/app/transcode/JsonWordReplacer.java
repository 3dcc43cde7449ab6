package app.transcode;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

/**
 * Writes the user's text into a template's JSON file. Each entry of keys (an input's "keys":
 * key, replace_value, start_index, end_index) names a property; every string property of that
 * name, at any depth, gets the text. The text is the user's input cut to
 * [start_index, end_index) when end_index is above start_index, else the whole input. With a
 * replace_value only that placeholder inside the property's string is replaced, else the whole
 * value.
 */
public final class JsonWordReplacer {

    private JsonWordReplacer() {
    }

    public static void replace(String userInput, JsonElement root, JsonArray keys) {
        for (JsonElement k : keys) {
            if (!k.isJsonObject()) {
                continue;
            }
            JsonObject key = k.getAsJsonObject();
            String name = string(key, "key");
            if (name == null || name.isEmpty()) {
                continue;
            }
            replaceIn(root, name, string(key, "replace_value"), cut(userInput, key));
        }
    }

    private static String cut(String text, JsonObject key) {
        int start = key.has("start_index") ? key.get("start_index").getAsInt() : 0;
        int end = key.has("end_index") ? key.get("end_index").getAsInt() : 0;
        if (end <= start) {
            return text;
        }
        start = Math.max(0, Math.min(start, text.length()));
        end = Math.min(end, text.length());
        return text.substring(start, Math.max(start, end));
    }

    private static void replaceIn(JsonElement node, String name, String placeholder, String text) {
        if (node.isJsonArray()) {
            for (JsonElement child : node.getAsJsonArray()) {
                replaceIn(child, name, placeholder, text);
            }
        } else if (node.isJsonObject()) {
            JsonObject obj = node.getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : obj.entrySet()) {
                JsonElement value = e.getValue();
                if (e.getKey().equals(name) && value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()) {
                    String old = value.getAsString();
                    String now = placeholder == null || placeholder.isEmpty() ? text : old.replace(placeholder, text);
                    e.setValue(new JsonPrimitive(now));
                } else {
                    replaceIn(value, name, placeholder, text);
                }
            }
        }
    }

    private static String string(JsonObject obj, String name) {
        JsonElement e = obj.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}

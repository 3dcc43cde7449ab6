// Stand-in for the media SDK's player filter session (the effect renderer's session of one player):
// it keeps the filters added to it and their parameters, and builds the filter config the exporter
// renders with. An effect file given as parameter 1 is read in, as the renderer would load it.
// Nothing is drawn.
package app.media.filter.session;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public class VideoFilterWrapper {
    private final Map<Integer, JSONObject> filters = new LinkedHashMap<>();
    private int nextId = 1;

    public synchronized void reset() {
        filters.clear();
    }

    /** Adds a filter of the given type; returns its id. */
    public synchronized int addFilter(int type, String name) {
        int id = nextId++;
        JSONObject filter = new JSONObject();
        try {
            filter.put("id", id).put("type", type).put("name", name);
        } catch (Exception ignored) {
        }
        filters.put(id, filter);
        return id;
    }

    /** Sets the parameters of a filter (1: effect file, 8: messages, 64: play range or info, ...). */
    public synchronized void applyFilter(int id, Map<Integer, Object> params) {
        JSONObject filter = filters.get(id);
        if (filter == null || params == null) {
            return;
        }
        try {
            for (Map.Entry<Integer, Object> e : params.entrySet()) {
                filter.put(String.valueOf(e.getKey()), JSONObject.wrap(e.getValue()));
            }
            Object effect = params.get(1);
            if (effect instanceof String && new File((String) effect).isFile()) {
                filter.put("effect", new String(Files.readAllBytes(new File((String) effect).toPath()), StandardCharsets.UTF_8));
            }
        } catch (Exception ignored) {
        }
    }

    /** Adds an effect file with an intensity; returns its id. */
    public synchronized int addEffect(String effectPath, float intensity) {
        int id = addFilter(0, effectPath);
        Map<Integer, Object> params = new LinkedHashMap<>();
        params.put(1, effectPath);
        params.put(2, intensity);
        applyFilter(id, params);
        return id;
    }

    public synchronized void removeEffect(int id) {
        filters.remove(id);
    }

    /** Loads the filters of a config that getFilterConfig built; an unreadable config leaves none. */
    public synchronized void setFilterConfig(String config) {
        filters.clear();
        try {
            JSONArray list = new JSONObject(config).getJSONArray("filters");
            for (int i = 0; i < list.length(); i++) {
                JSONObject f = list.getJSONObject(i);
                filters.put(f.getInt("id"), f);
                nextId = Math.max(nextId, f.getInt("id") + 1);
            }
        } catch (Exception ignored) {
        }
    }

    /** The filters as the exporter takes them: {"filters":[...]}. */
    public synchronized String getFilterConfig() {
        JSONArray list = new JSONArray();
        for (JSONObject f : filters.values()) {
            list.put(f);
        }
        try {
            return new JSONObject().put("filters", list).toString();
        } catch (Exception e) {
            return "{\"filters\":[]}";
        }
    }
}

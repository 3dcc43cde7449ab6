/*
 * Collects FilterItem objects through chained addFilter calls and, on build, turns the whole list
 * into one compact JSON string with one object per item. Each item's string values and parameters
 * are nested inside its object, and its z-order comes from where it sits in the list.
 */
package app.filter.params;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.zalsaza.gpuimagefilter.param.BaseFilterParameter;

import java.util.ArrayList;
import java.util.Map;

/**
 * Builds the json config of a session's filters: {"filters":[{key_filter_id, key_filter_type, key_filter_cfg,
 * key_z_order (position in the list), key_filter_setting (string values by index), "parameters" (each parameter's fields)}]},
 * filters in the order they were added.
 */
public class FilterConfigBuilder {
    /**
     * The list order is the z-order. build reads the list each time it is called, so items added
     * after a build only show up in the next build.
     */
    public ArrayList<FilterItem> filterItems = new ArrayList<>();

    public FilterConfigBuilder addFilter(FilterItem item) {
        filterItems.add(item);
        return this;
    }

    public String build() {
        Gson gson = new Gson();
        JsonArray filters = new JsonArray();
        for (int i = 0; i < filterItems.size(); i++) {
            FilterItem item = filterItems.get(i);
            JsonObject o = new JsonObject();
            o.addProperty(FilterParamKeys.filterId, item.filterId);
            o.addProperty(FilterParamKeys.filterType, item.filterType);
            o.addProperty(FilterParamKeys.filterCfg, item.path);
            // The z-order is the list index, so the third filter added gets 2.
            o.addProperty(FilterParamKeys.zOrder, i);
            JsonObject strings = new JsonObject();
            // On the TreeMap that FilterItem starts with, keys come out in ascending order. They
            // are turned into strings because JSON names must be strings: {1:"a", 3:"b"} becomes
            // {"1":"a","3":"b"}.
            for (Map.Entry<Integer, String> e : item.strings.entrySet()) {
                strings.addProperty(String.valueOf(e.getKey()), e.getValue());
            }
            o.add(FilterParamKeys.filterSetting, strings);
            JsonArray params = new JsonArray();
            for (BaseFilterParameter p : item.getFilterParameters()) {
                // Gson serialises each parameter by its runtime class, so a subclass's own fields
                // are included.
                params.add(gson.toJsonTree(p));
            }
            o.add("parameters", params);
            filters.add(o);
        }
        JsonObject root = new JsonObject();
        root.add("filters", filters);
        return root.toString();
    }
}

// Stand-in for the statistics SDK (com.yy.hiidostatis), which can't be had here.
package com.yy.hiidostatis.api;

import java.util.LinkedHashMap;
import java.util.Map;

/** The named fields of one content report, in the order they were put. */
public class StatisContent {
    private final Map<String, Object> fields = new LinkedHashMap<>();

    public void put(String key, int value) { fields.put(key, value); }
    public void put(String key, long value) { fields.put(key, value); }
    public void put(String key, String value) { fields.put(key, value); }

    public Map<String, Object> getFields() { return fields; }

    @Override
    public String toString() { return fields.toString(); }
}

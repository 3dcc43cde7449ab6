/*
 * Gson model for a common log record. It carries device, app and user fields under the names given
 * in @SerializedName, plus an info map of string pairs. Callers fill the map through addInfoItem
 * or addInfoMap, which create it on first use. LogReporter.sendCommonLog registers
 * InfoMapTypeAdapter, which writes the map as one "k:v;k:v" string value.
 */
package com.yy.mobile.perf.loggable.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class CommonLogData {
    @SerializedName("plat")
    public String plat;               // 平台

    @SerializedName("model")
    public String model;               // 手机型号

    @SerializedName("osVer")
    public String osVer;               // mobile系统版本

    @SerializedName("net")
    public String net;              // 网络情况

    @SerializedName("app")
    public String app;

    @SerializedName("ver")
    public String ver;                //App 版本

    @SerializedName("rev1")
    public String rev1;

    @SerializedName("rev2")
    public String rev2;

    @SerializedName("time")
    public String time;

    @SerializedName("scode")
    public int scode = 0;

    @SerializedName("datatype")
    public int datatype = 0;

    @SerializedName("devId")
    public String devId;

    @SerializedName("phoneNum")
    public String phoneNum;

    @SerializedName("uid")
    public long uid;

    /**
     * Declared as InfoMap rather than Map so the adapter registered for InfoMap<String, String>
     * matches this field. It stays null until the first add.
     */
    @SerializedName("info")
    public InfoMap<String, String> infoMap;

    public void addInfoItem(String key, String value) {
        if (infoMap == null) {
            infoMap = new InfoMap<>();
        }
        // Putting a key that already exists replaces its value.
        infoMap.put(key, value);
    }

    public void addInfoMap(Map<String, String> infoMap) {
        if (this.infoMap == null) {
            this.infoMap =new InfoMap<>();
        }
        // Copies every entry, and a duplicate key overwrites the earlier value. A null argument
        // makes putAll throw, though the empty map may already have been created.
        this.infoMap.putAll(infoMap);
    }

    /**
     * An empty subclass that gives the type adapter a distinct type to bind to.
     */
    public static class InfoMap<K,V> extends HashMap<K,V>{
    }

    public static class InfoMapTypeAdapter extends TypeAdapter<InfoMap<String, String>> {
        @Override
        public void write(JsonWriter writer, InfoMap<String, String> value) throws IOException {
            if (value !=null) {
                // Entries come in HashMap iteration order, not insertion order. For example, {a=1,
                // b=2} gives "a:1;b:2" or "b:2;a:1". Keys and values containing ':' or ';' are
                // written as they are.
                StringBuilder sb = new StringBuilder();
                for(Map.Entry<String,String> entry : value.entrySet()) {
                    sb.append(entry.getKey()).append(":").append(entry.getValue()).append(";");
                }
                int length = sb.length();
                if (length != 0) { // 删除末尾分号
                    // Drops only the final ';'. An empty map leaves the builder empty and writes
                    // "", the same as a null map.
                    sb.deleteCharAt(length -1);
                }
                writer.value(sb.toString());
            } else {
                writer.value("");
            }
        }

        @Override
        public InfoMap<String, String> read(JsonReader reader) throws IOException {
            // Reading is not supported: deserializing this field always yields null.
            return null;
        }
    }

    public int getDatatype() {
        return datatype;
    }
}

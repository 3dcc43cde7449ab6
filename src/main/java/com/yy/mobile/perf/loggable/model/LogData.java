/*
 * Gson model for a report that LogReporter.send serializes with a default Gson. It holds device,
 * app and user fields, plus a list of InfoItem entries written as the JSON array "info". Unlike
 * CommonLogData it has no scode or time field and needs no custom adapter.
 */
package com.yy.mobile.perf.loggable.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LogData {
    @SerializedName("plat")
    public String plat;               // 平台

    @SerializedName("model")
    public String model;               // 手机型号

    @SerializedName("osVer")
    public String osVer;               // mobile系统版本

    @SerializedName("net")
    public String net;               // 网络情况

    @SerializedName("app")
    public String app;

    @SerializedName("ver")
    public String ver;                //App 版本

    @SerializedName("rev1")
    public String rev1;

    @SerializedName("rev2")
    public String rev2;

    @SerializedName("datatype")
    public int datatype = 0;

    @SerializedName("devId")
    public String devId;

    @SerializedName("phoneNum")
    public String phoneNum;

    @SerializedName("uid")
    public long uid;

    @SerializedName("info")
    public List<InfoItem> infoItemList;

    public void addInfoItem(InfoItem item) {
        if (infoItemList == null) {
            // The list is created on first use. Items keep their insertion order, and duplicates
            // are kept.
            infoItemList = new ArrayList<>();
        }
        infoItemList.add(item);
    }

    public void addInfoItemList(List<InfoItem> infoItemList) {
        if (this.infoItemList == null) {
            this.infoItemList =new ArrayList<>();
        }
        // A null argument makes addAll throw, though the empty list may already have been created.
        this.infoItemList.addAll(infoItemList);
    }


}

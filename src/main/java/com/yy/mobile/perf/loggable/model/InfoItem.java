/*
 * Gson model for one entry in a LogData report, holding request, response, timing and id fields
 * under the JSON names given in @SerializedName.
 */
package com.yy.mobile.perf.loggable.model;

import com.google.gson.annotations.SerializedName;

public class InfoItem {
    @SerializedName("req")
    public String req = "-";

    @SerializedName("rc")
    public String rc;

    @SerializedName("targetIp")
    public String targetIp;

    @SerializedName("respMsg")
    public String respMsg;    // 返回信息

    @SerializedName("respTime")
    public long respTime;

    @SerializedName("errTime")
    public String errTime;

    @SerializedName("sid")
    public long sid;

    @SerializedName("uri")
    public String uri;

    @SerializedName("d_rev1")
    public String d_rev1;

    @SerializedName("d_rev2")
    public String d_rev2;

    @SerializedName("scode")
    public int scode;
}

/*
 * Lock requirement details parsed from the bi_required_ext JSON object of a MaterialItem: a type
 * string plus image, title, description, app name, url, package name, icon and ad id, all plain
 * strings that stay null when absent.
 */
package com.ai.nuwa.common.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MaterialLockRequiredInfo implements Serializable {
    @SerializedName("type")
    public String type;
    @SerializedName("img")
    public String img;
    @SerializedName("title")
    public String title;
    @SerializedName("desc")
    public String desc;
    @SerializedName("app")
    public String app;
    @SerializedName("url")
    public String url;
    @SerializedName("package_name")
    public String packageName;
    @SerializedName("icon")
    public String icon;
    @SerializedName("ad_id")
    public String adId;

    public MaterialLockRequiredInfo() {
    }
}

package com.ai.nuwa.common.api.bean;

import c.j.d.m.c_2;

import java.io.Serializable;

/**
 * Fields stay null unless the data provides them; the no-argument constructor sets nothing.
 */
public class MaterialLockRequiredInfo implements Serializable {
    @c_2("type")
    public String type;
    @c_2("img")
    public String img;
    @c_2("title")
    public String title;
    @c_2("desc")
    public String desc;
    @c_2("app")
    public String app;
    @c_2("url")
    public String url;
    @c_2("package_name")
    public String packageName;
    @c_2("icon")
    public String icon;
    @c_2("ad_id")
    public String adId;

    public MaterialLockRequiredInfo() {
    }
}

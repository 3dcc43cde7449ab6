package com.ai.nuwa.common.api.bean;

import c.j.d.m.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * Plain holder; its getters return fields as stored. price is a long here, while MoreInfo keeps
 * its price as a String.
 */
public class GoodsExt implements Serializable {
    @c_2("id")
    public int id;
    @c_2("sku")
    public String sku;
    @c_2("type")
    public int type;
    @c_2("price")
    public long price;
    @c_2("button_texts")
    public String buttonText;
    @c_2("more_info")
    public List<MoreInfo> moreInfo;

    public GoodsExt() {
    }

    public int getId() {
        return id;
    }

    public String getSku() {
        return sku;
    }

    public int getType() {
        return type;
    }

    public long getPrice() {
        return price;
    }

    public String getButtonText() {
        return buttonText;
    }

    public List<MoreInfo> getMoreInfo() {
        return moreInfo;
    }

    public void setMoreInfo(List<MoreInfo> moreInfo) {
        this.moreInfo = moreInfo;
    }
}

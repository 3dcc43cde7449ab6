/*
 * Goods record that Gson fills from JSON, mapping snake_case keys such as button_texts onto fields
 * that are read back through plain getters; only moreInfo also has a setter.
 */
package com.ai.nuwa.common.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GoodsExt implements Serializable {
    @SerializedName("id")
    public int id;
    @SerializedName("sku")
    public String sku;
    @SerializedName("type")
    public int type;
    /**
     * Price is held as a long here, while each MoreInfo entry keeps its own price as a String.
     */
    @SerializedName("price")
    public long price;
    @SerializedName("button_texts")
    public String buttonText;
    /**
     * Stays null when the JSON has no more_info key, so callers of getMoreInfo must handle null.
     */
    @SerializedName("more_info")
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

/*
 * One extra goods option inside GoodsExt.moreInfo, parsed by Gson from the keys id, price, sku,
 * texts and type, with a plain getter and setter for each field.
 */
package com.ai.nuwa.common.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MoreInfo implements Serializable {

    @SerializedName("id")
    public int id;

    /**
     * Held as a String here, unlike the long price in GoodsExt, so numeric use needs parsing.
     */
    @SerializedName("price")
    public String price;

    @SerializedName("sku")
    public String sku;

    @SerializedName("texts")
    public String texts;

    @SerializedName("type")
    public int type;

    public MoreInfo() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getTexts() {
        return texts;
    }

    public void setTexts(String texts) {
        this.texts = texts;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

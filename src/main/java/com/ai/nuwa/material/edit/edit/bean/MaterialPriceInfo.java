/*
 * Serializable price record whose fields are filled by Gson from toast_price, toastText,
 * toast_display_price, type and bi_id.
 */
package com.ai.nuwa.material.edit.edit.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MaterialPriceInfo implements Serializable {
    @SerializedName("toast_price")
    public String toastPrice;

    @SerializedName("toastText")
    public String toastText;

    @SerializedName("toast_display_price")
    public String toastDisplayPrice;

    /**
     * Has no SerializedName, so Gson matches it by its field name, type.
     */
    public String type;

    @SerializedName("bi_id")
    public String biId;


}

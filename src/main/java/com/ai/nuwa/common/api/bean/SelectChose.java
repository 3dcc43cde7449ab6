/*
 * One choice in a MaterialFormItem's chose list, with text, image, value and a length mapped from
 * JSON keys, and kept through shrinking by @Keep.
 */
package com.ai.nuwa.common.api.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class SelectChose implements Serializable {
    @SerializedName("text")
    public String text;
    @SerializedName("img")
    public String img;

    @SerializedName("value")
    public String value;
    @SerializedName("length")
    public int length;

    public SelectChose() {
    }
}

/*
 * Output settings of a MaterialItem's video: a type string plus integer duration and bps read from
 * JSON, 0 when absent.
 */
package com.ai.nuwa.common.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoOutputBean implements Serializable {

    @SerializedName("type")
    public String type;

    @SerializedName("duration")
    public int duration;

    @SerializedName("bps")
    public int bps;
}

/*
 * One entry of a multi-path input, holding a path with its size, mask, scaling flag, length limit
 * and aspect type; InputBean.getMultiPath builds these from legacy path strings.
 */
package com.ai.nuwa.common.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InputMultiBean implements Serializable {

    @SerializedName("path")
    public String path = "";

    @SerializedName("width")
    public int width = 0;

    @SerializedName("height")
    public int height = 0;

    @SerializedName("mask")
    public String mask = "";

    @SerializedName("autoScaleFit")
    public boolean autoScaleFit = false;

    @SerializedName("maxLength")
    public int maxLength = 0;


    @SerializedName("aspectRatioType")
    public int aspectRatioType = 3;

    /**
     * The only constructor takes every field, so code creating entries must supply all seven
     * values; getMultiPath passes 0, 0, false, an empty mask, 0 and 3 after the path.
     */
    public InputMultiBean(String path, int width, int height, boolean autoScaleFit, String mask,
                          int maxLength, int aspectRatioType) {
        this.path = path;
        this.width = width;
        this.height = height;
        this.autoScaleFit = autoScaleFit;
        this.mask = mask;
        this.maxLength = maxLength;
        this.aspectRatioType = aspectRatioType;
    }

    /**
     * Caches pathExtension() the same way InputBean does: computed from path once found, never
     * reset, and left null when path has no dot.
     */
    public String pathExtension = null;

    /**
     * @return 返回path的后缀，例如".png";
     */
    public String pathExtension() {
        if (pathExtension == null) {
            if (this.path != null && this.path.length() > 0) {
                String[] strs = this.path.split("\\.");
                if (strs.length > 1) {
                    pathExtension = "." + strs[strs.length - 1];
                }
            }
        }
        return pathExtension;
    }

}

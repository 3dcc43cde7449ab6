/*
 * Form field description kept by @Keep through code shrinking; with no SerializedName, Gson
 * matches JSON keys to field names such as templateimg exactly. MaterialItem holds a list of these
 * as biForm, each with its SelectChose options in chose.
 */
package com.ai.nuwa.common.api.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class MaterialFormItem implements Serializable {
    public String id;
    public String label;
    public String type;
    public String position;
    public String ratio;
    public String templateimg;
    public int page;
    public String printhit;
    public String bgcolor;
    public String color;
    public List<SelectChose> chose;
    public int length;
    public int tilt;

    public MaterialFormItem() {
    }
}

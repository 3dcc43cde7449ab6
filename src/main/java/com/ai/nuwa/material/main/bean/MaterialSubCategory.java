/*
 * Category entry with a name and a type string, mapped from JSON keys of the same names.
 */
package com.ai.nuwa.material.main.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MaterialSubCategory implements Serializable {

    @SerializedName("name")
    public String name;

    @SerializedName("type")
    public String type;
}

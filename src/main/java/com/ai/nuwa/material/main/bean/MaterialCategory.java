/*
 * Category that adds an icon, a url and a subcategory list, read from JSON sub_list, to the name
 * and type it inherits. The subcategories are Serializable too, so the whole tree can be
 * serialized.
 */
package com.ai.nuwa.material.main.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MaterialCategory extends MaterialSubCategory implements Serializable {

    @SerializedName("icon")
    public String icon;

    @SerializedName("sub_list")
    public List<MaterialSubCategory> subList;

    @SerializedName("url")
    public String url;
}

/*
 * Response bean that maps a result code and the font_name and font_path JSON fields onto plain
 * public fields.
 */
package com.ai.nuwa.material.edit.bean;

import com.google.gson.annotations.SerializedName;

public class GetFontByNameResult {
    @SerializedName("code")
    public int code;
    //{"font_name": "内蒙草书", "font_path": "http://11111.ttf"}
    @SerializedName("font_name")
    public String fontName;
    @SerializedName("font_path")
    public String fontPath;
}

package com.ai.nuwa.material.edit.bean;

import c.j.d.m.c_2;

/**
 * Holds the result code plus the font name and path from a lookup by name.
 */
public class GetFontByNameResult {
    @c_2("code")
    public int code;
    //{"font_name": "内蒙草书", "font_path": "http://11111.ttf"}
    @c_2("font_name")
    public String fontName;
    @c_2("font_path")
    public String fontPath;
}

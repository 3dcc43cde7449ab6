/*
 * Holds a font's name, remote URL, local path and a loaded flag, and treats two beans as equal
 * when they share a name.
 */
package com.ai.nuwa.material.edit.bean;

import android.text.TextUtils;

public class FontBean {
    //{"font_name": "内蒙草书", "font_path": "http://11111.ttf"}
    public String fontName;
    public String fontUrl;
    public String fontLocalPath;
    public boolean hadLoad;

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof FontBean) {
            FontBean other = (FontBean) obj;
            // Beans with a null or empty name are never equal, not even to themselves, because
            // both names must be non-empty.
            return !TextUtils.isEmpty(fontName) && !TextUtils.isEmpty(other.fontName) && TextUtils.equals(fontName, other.fontName);
        }
        return false;
    }
}

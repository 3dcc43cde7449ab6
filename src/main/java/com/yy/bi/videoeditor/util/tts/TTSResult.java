/*
 * One TTSResult entry read from JSON, where Gson maps the key result_code to resultCode and the
 * other fields by name.
 */
package com.yy.bi.videoeditor.util.tts;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class TTSResult {
    @SerializedName("result_code")
    public int resultCode;
    public String text;
    public String url;
    public String msg;
}

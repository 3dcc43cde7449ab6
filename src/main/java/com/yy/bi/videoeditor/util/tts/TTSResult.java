package com.yy.bi.videoeditor.util.tts;

import androidx.annotation.Keep;

import c.j.d.m.c_2;

/**
 * Kept so the field names text, url and msg stay unchanged.
 */
@Keep
public class TTSResult {
    @c_2("result_code")
    public int resultCode;
    public String text;
    public String url;
    public String msg;
}

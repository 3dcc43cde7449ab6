package com.ai.nuwa.common.api.bean;

import androidx.annotation.Keep;

import c.j.d.m.c_2;

import java.io.Serializable;

@Keep
public class SelectChose implements Serializable {
    @c_2("text")
    public String text;
    @c_2("img")
    public String img;

    @c_2("value")
    public String value;
    @c_2("length")
    public int length;

    public SelectChose() {
    }
}

package com.ai.nuwa.material.edit.edit.bean;

import c.j.d.m.c_2;

import java.io.Serializable;

/**
 * Serializable, so any field added must also be serializable or serialization fails.
 */
public class MaterialPriceInfo implements Serializable {
    @c_2("toast_price")
    public String toastPrice;

    @c_2("toastText")
    public String toastText;

    @c_2("toast_display_price")
    public String toastDisplayPrice;

    public String type;

    @c_2("bi_id")
    public String biId;


}

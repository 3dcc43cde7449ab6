package com.ai.nuwa.common.api.bean;

import c.j.d.m.c_2;

import java.io.Serializable;

/**
 * duration and bps are 0 and type is null when not provided.
 */
public class VideoOutputBean implements Serializable {

    @c_2("type")
    public String type;

    @c_2("duration")
    public int duration;

    @c_2("bps")
    public int bps;
}

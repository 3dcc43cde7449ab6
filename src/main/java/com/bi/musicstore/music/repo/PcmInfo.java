/*
 * Immutable per-timestamp loudness sample, parsed by Gson from the pcmList array of a saved beat
 * config. The two ratio fields are read from snake_case JSON keys through SerializedName.
 */
package com.bi.musicstore.music.repo;

import com.google.gson.annotations.SerializedName;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class PcmInfo {

    public PcmInfo(int time, float strength, float strengthRatio, float smoothStrengthRatio) {
        this.time = time;
        this.strength = strength;
        this.strengthRatio = strengthRatio;
        this.smoothStrengthRatio = smoothStrengthRatio;
    }

    /**
     * 相对开始的时间戳
     */
    public final int time;

    /**
     * 音量
     */
    public final float strength;

    /**
     * 当前音量在所有音量中的比例
     */
    @SerializedName("strength_ratio")
    public final float strengthRatio;

    @SerializedName("smooth_strength_ratio")
    public final float smoothStrengthRatio;
}

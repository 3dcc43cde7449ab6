package com.bi.basesdk;

/**
 * Setting keys shared by the app's modules.
 */
public class Constant {
    /** Debug setting: the next video save fails on purpose. */
    public static final String SIMULATE_SAVE_VIDEO_ERROR = "simulate_save_video_error";
}

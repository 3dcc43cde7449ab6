package com.ai.nuwa.common.api.bean;

import c.j.d.m.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * Nested music beans hold volumes as ints, which are 0 when absent. videoMusic stays null when not
 * provided.
 */
public class VideoInputBean implements Serializable {


    @c_2("video_path")
    public String videoPath;

    @c_2("video_effect")
    public String videoEffect;
    @c_2("multi_video_effect")
    public List<String> multiVideoEffect;

    public static class VideoMusicBean implements Serializable {
        @c_2("original_music")
        public OriginalMusicBean originalMusic;

        @c_2("bg_music")
        public BgMusicBean bgMusic;
    }


    public static class OriginalMusicBean implements Serializable {
        @c_2("vol")
        public int vol;
    }

    public static class BgMusicBean implements Serializable {
        @c_2("path")
        public String path;

        @c_2("vol")
        public int vol;
    }

    @c_2("video_music")
    public VideoMusicBean videoMusic;
}

/*
 * Video input settings of a MaterialItem, parsed by Gson: a source path, one effect or a list of
 * effects, and music settings. VideoMusicBean groups the original track's volume with a background
 * track's path and volume; any nested object stays null when its JSON key is absent.
 */
package com.ai.nuwa.common.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VideoInputBean implements Serializable {


    @SerializedName("video_path")
    public String videoPath;

    @SerializedName("video_effect")
    public String videoEffect;
    @SerializedName("multi_video_effect")
    public List<String> multiVideoEffect;

    public static class VideoMusicBean implements Serializable {
        @SerializedName("original_music")
        public OriginalMusicBean originalMusic;

        @SerializedName("bg_music")
        public BgMusicBean bgMusic;
    }


    public static class OriginalMusicBean implements Serializable {
        @SerializedName("vol")
        public int vol;
    }

    public static class BgMusicBean implements Serializable {
        @SerializedName("path")
        public String path;

        @SerializedName("vol")
        public int vol;
    }

    @SerializedName("video_music")
    public VideoMusicBean videoMusic;
}

/*
 * A serializable record describing one music track: its id, name, file path, cover image and lyric
 * URLs, plus an optional clip path and clip start time. The three constructors fill progressively
 * more fields, and any field a constructor skips keeps its Java default of null or 0.
 */
package com.dralavo.mediaprocessing.bean;

import java.io.Serializable;

public class MusicBean implements Serializable {

    public String name, path, imgUrl, clipPath, lyricUrl;
    /**
     * Only the eight-argument constructor sets isLocalMusic, so beans built with the other two
     * constructors carry 0 here.
     */
    public int clipStartTime, isLocalMusic;//是否本地音乐

    public long musicId;

    public MusicBean(long musicId, String name, String path, String imgUrl, String lyricUrl) {
        this.musicId = musicId;
        this.name = name;
        this.path = path;
        this.imgUrl = imgUrl;
        this.lyricUrl = lyricUrl;
    }

    /**
     * Same as the five-argument constructor, but also records a clip file and its start time,
     * leaving isLocalMusic at 0.
     */
    public MusicBean(long musicId, String name, String path, String imgUrl, String lyricUrl, String clipPath, int clipStartTime) {
        this.musicId = musicId;
        this.name = name;
        this.path = path;
        this.imgUrl = imgUrl;
        this.lyricUrl = lyricUrl;
        this.clipPath = clipPath;
        this.clipStartTime = clipStartTime;
    }

    public MusicBean(long musicId, String name, String path, String imgUrl, String lyricUrl, String clipPath, int clipStartTime, int isLocalMusic) {
        this.musicId = musicId;
        this.name = name;
        this.path = path;
        this.imgUrl = imgUrl;
        this.lyricUrl = lyricUrl;
        this.clipPath = clipPath;
        this.clipStartTime = clipStartTime;
        this.isLocalMusic = isLocalMusic;
    }

    @Override
    public String toString() {
        // The text includes name, paths, image URL and clip fields but leaves out musicId,
        // lyricUrl and isLocalMusic.
        return "MusicBean{" +
                "name='" + name + '\'' +
                ", path='" + path + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", clipPath='" + clipPath + '\'' +
                ", clipStartTime=" + clipStartTime +
                '}';
    }
}

/*
 * Plain holder for one music entry's id, checksum, size, text and URL fields, marked Keep so
 * shrinkers leave the class and its members in place.
 */
package com.bi.musicstore.music.bean;

import androidx.annotation.Keep;

@Keep
public class MusicBean {
    public long musicid;
    public String md5;
    public int size;
    public String name;
    public String singer;
    public int duration;
    public String musicurl;
    public String lyricurl;
    public String picurl;
}

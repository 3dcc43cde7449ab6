package com.bi.musicstore.music.repo;

/**
 * One entry of a beat config's "beatList": the time of a beat from the start, in milliseconds.
 */
public class BeatInfo {
    public int time;
}

package com.bi.musicstore.music.ui;

/** Scroll callbacks of {@link MusicWaveLayout}; positions are in milliseconds of the track. */
public interface OnMusicScrollListener {
    void onMusicScrolling(int startPosition);

    void onMusicScrollDone(int musicStart, int scrollPos);
}

/*
 * Groups three state enums, for playback, preparation and download; the interface itself declares
 * no methods.
 */
package com.bi.musicstore.music.api;

public interface IMusicStoreClient {

    enum PlayState {
        NORMAL,
        PLAY,
        STOP,
    }

    enum PrepareState {
        NORMAL,
        Preparing,
        Prepared,
    }

    enum DownLoadState {
        NORMAL,
        DOWNLOADING,
        STOP,
        FINISH,
        ERROR,
    }
}

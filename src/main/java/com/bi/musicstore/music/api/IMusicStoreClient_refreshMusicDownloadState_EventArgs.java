/*
 * SlyMessage event carrying the music whose download state changed; the field and getter return
 * the same reference given to the constructor.
 */
package com.bi.musicstore.music.api;

import tv.athena.core.sly.SlyMessage;

/**
 * 描述：刷新music下载状态事件
 * <p>
 */
public final class IMusicStoreClient_refreshMusicDownloadState_EventArgs implements SlyMessage {

    public final MusicStoreInfoData mMusic;

    public IMusicStoreClient_refreshMusicDownloadState_EventArgs(MusicStoreInfoData music) {
        mMusic = music;
    }

    public MusicStoreInfoData getMusic() {
        return mMusic;
    }
}

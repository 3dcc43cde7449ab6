/*
 * Response wrapper for a single-music request: data holds a SingleMusicView, whose musicInfoView
 * wraps one MusicStoreInfoData.
 */
package com.bi.musicstore.music.api;

import androidx.annotation.Keep;

/**
 * 描述：获取单个音乐的数据
 * <p>
 */
@Keep
public class MusicInfoDataResult {

    public SingleMusicView data;

    @Keep
    public class SingleMusicView {
         public MusicListData.MusicInfoView musicInfoView;
    }

    @Override
    public String toString() {
        return super.toString() + " \n data = " + data;
    }
}

package com.bi.musicstore.music.api;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;

import b.o.a.c_2;

import e.a.e_2;

import java.util.List;

/**
 * Entry points for other modules. IMusicStoreService$$AxisBinder supplies MusicStoreApiService.
 */
@Keep
public interface IMusicStoreService {
    /**
     * {@link androidx.fragment.app.Fragment} 启动MusicStoreActivity
     */
    void launchMusicStoreActivityByFragment(Fragment fragment, int requestCode, int duration, String musicFromPath);

    /**
     * context must be an Activity. Otherwise the start fails and is only logged.
     */
    void toMusicStoreActivityDefault(Context context, int requestCode, int clipDuration, String musicFrom, int navigateId);

    e_2<MusicInfoDataResult> requestMusicDataById(long id);

    e_2<List<MusicStoreNavInfo>> requestMusicNav();

    e_2<MusicListData> requestMusicList(int navigateId, long cursor, String cursorKey);

    e_2<CollectResult> collectOrNotMusic(Long musicId, int isCollected);

    c_2 getMusicClipCompoent(final MusicStoreInfoData musicInfo, int index, OnMusicActionListener listener,
                             boolean isCutBtnShow, int recordDuration, final OnMusicClipListener onMusicClipListener,
                             int scrollPosition, final DialogDismissListener dismissListener);

}

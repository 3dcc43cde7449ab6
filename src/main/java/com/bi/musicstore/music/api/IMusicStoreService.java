/*
 * Contract other modules use to open the music store, build its clip dialog and fetch its data as
 * Observables. MusicStoreApiService implements it and IMusicStoreService$$AxisBinder supplies
 * instances.
 */
package com.bi.musicstore.music.api;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;

import androidx.fragment.app.DialogFragment;

import io.reactivex.Observable;

import java.util.List;

@Keep
public interface IMusicStoreService {
    /**
     * {@link androidx.fragment.app.Fragment} 启动MusicStoreActivity
     */
    void launchMusicStoreActivityByFragment(Fragment fragment, int requestCode, int duration, String musicFromPath);

    /**
     * In MusicStoreApiService the context must be an Activity; clipDuration is sent only when
     * positive, and navigateId only when 0 or more.
     */
    void toMusicStoreActivityDefault(Context context, int requestCode, int clipDuration, String musicFrom, int navigateId);

    Observable<MusicInfoDataResult> requestMusicDataById(long id);

    Observable<List<MusicStoreNavInfo>> requestMusicNav();

    Observable<MusicListData> requestMusicList(int navigateId, long cursor, String cursorKey);

    /**
     * isCollected is an int flag passed through to the repository unchanged.
     */
    Observable<CollectResult> collectOrNotMusic(Long musicId, int isCollected);

    DialogFragment getMusicClipCompoent(final MusicStoreInfoData musicInfo, int index, OnMusicActionListener listener,
                             boolean isCutBtnShow, int recordDuration, final OnMusicClipListener onMusicClipListener,
                             int scrollPosition, final DialogDismissListener dismissListener);

}

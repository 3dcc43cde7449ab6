/*
 * Implements IMusicStoreService for other modules. Two methods start MusicStoreActivity with
 * extras and slide animations, one builds the clip dialog, and the rest return Observables from
 * the MusicDataRepositoryImpl singleton. requestMusicNav and requestMusicList subscribe on the io
 * scheduler. collectOrNotMusic and requestMusicDataById set no scheduler here, so their threading
 * is left to the repository or the caller. The class holds no state, so each call stands alone.
 */
package com.bi.musicstore.music;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;

import androidx.fragment.app.DialogFragment;

import com.bi.musicstore.R;
import com.bi.musicstore.music.api.CollectResult;
import com.bi.musicstore.music.api.DialogDismissListener;
import com.bi.musicstore.music.api.IMusicStoreService;
import com.bi.musicstore.music.api.MusicInfoDataResult;
import com.bi.musicstore.music.api.MusicListData;
import com.bi.musicstore.music.api.MusicStoreInfoData;
import com.bi.musicstore.music.api.MusicStoreNavInfo;
import com.bi.musicstore.music.api.OnMusicActionListener;
import com.bi.musicstore.music.api.OnMusicClipListener;
import com.bi.musicstore.music.repo.MusicDataRepositoryImpl;
import com.bi.musicstore.music.ui.MusicClipCompoent;
import com.bi.musicstore.music.ui.MusicStoreActivity;
import app.strings.StringUtil;
import com.yy.mobile.util.log.MLog;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import tv.athena.klog.api.KLog;

/**
 * 描述：供外部调用的Service接口
 * <p>
 */
@Keep
public class MusicStoreApiService implements IMusicStoreService {

    public static final String TAG = "MusicStoreApiService";

    @Override
    public void launchMusicStoreActivityByFragment(Fragment fragment, int requestCode, int duration, String musicFrom) {
        // A fragment that is not attached has no context; the method then logs and returns without
        // launching anything.
        Context context = fragment.getContext();
        if(null == context) {
            KLog.e(TAG, "launchMusicStoreActivityByFragment null == context");
            return;
        }
        Intent intent = new Intent(context, MusicStoreActivity.class);
        if (!StringUtil.isEmpty(musicFrom)) {
            intent.putExtra("music_from_path", musicFrom);
        }
        // record_duration is always put, even when zero or negative, unlike
        // toMusicStoreActivityDefault which only adds a positive duration.
        intent.putExtra("record_duration", duration);
        // With CLEAR_TOP and SINGLE_TOP, if MusicStoreActivity is already in the task, the
        // activities above it are cleared and that instance receives the intent instead of a new
        // one being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeCustomAnimation(fragment.getContext(),
                R.anim.slide_in_from_right, R.anim.slide_out_from_left);
        // The result comes back to this fragment's onActivityResult with the given requestCode.
        fragment.startActivityForResult(intent, requestCode, optionsCompat.toBundle());
    }

    @Override
    public DialogFragment getMusicClipCompoent(MusicStoreInfoData musicInfo, int position, OnMusicActionListener listener,
                                    boolean isCutBtnShow, int recordDuration, final OnMusicClipListener onMusicClipListener,
                                    int scrollPosition, final DialogDismissListener dismissListener) {
        MusicClipCompoent component = MusicClipCompoent.newInstance(musicInfo, position,
                                                                    listener, isCutBtnShow, recordDuration);
        // Listeners are only set when non-null, so a null argument leaves the component's own
        // default in place; the scroll position is always set.
        if (onMusicClipListener != null) {
            component.setClipListener(onMusicClipListener);
        }
        if (dismissListener != null) {
            component.setDismissListener(dismissListener);
        }
        component.setScrollPosition(scrollPosition);
        return component;
    }

    /**
     * Subscribes on the io scheduler.
     */
    public Observable<List<MusicStoreNavInfo>> requestMusicNav() {
        return MusicDataRepositoryImpl.getInstance().requestNavData().subscribeOn(Schedulers.io());
    }

    public Observable<MusicListData> requestMusicList(int navigateId, long cursor, String cursorKey) {
        return MusicDataRepositoryImpl.getInstance().requestTabMusicListData(navigateId, cursor).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<CollectResult> collectOrNotMusic(Long musicId, int isCollected) {
        // A null musicId is sent as 0L.
        return MusicDataRepositoryImpl.getInstance()
                .requestCollect(musicId == null ? 0L : musicId.longValue(), isCollected);
    }

    @Override
    public Observable<MusicInfoDataResult> requestMusicDataById(long id) {
        return MusicDataRepositoryImpl.getInstance().requestMusicInfo(id);
    }

    @Override
    public void toMusicStoreActivityDefault(Context context, int requestCode, int clipDuration, String musicFrom, int navigateId) {
        Intent intent = new Intent(context, MusicStoreActivity.class);
        if (!StringUtil.isEmpty(musicFrom)) {
            intent.putExtra("music_from_path", musicFrom);
        }

        // Extras are optional here: the duration is added only when above 0 and the navigate id
        // only when 0 or more, so negative values leave them out.
        if (clipDuration > 0) {
            intent.putExtra("record_duration", clipDuration);
        }

        if (navigateId >= 0) {
            intent.putExtra("music_default_navigate_id", navigateId);
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeCustomAnimation(context,
                R.anim.slide_in_from_right, R.anim.slide_out_from_left);

        try {
            // The cast requires an Activity context. A ClassCastException, like any other failure
            // to start, is caught below and only logged, so the caller gets no error.
            ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, optionsCompat.toBundle());
        } catch (Throwable t) {
            MLog.error(TAG, "[kaede][start activity exception] parcel data too large!", t);
        }
    }
}

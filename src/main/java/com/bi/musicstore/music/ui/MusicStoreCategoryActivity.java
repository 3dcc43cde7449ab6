/*
 * Shows one music category inside a MusicStoreTypeFragment and returns the chosen track to its
 * caller. start() packs the duration, source and nav entry into extras and launches for a result.
 * onCreate reads them back, subscribes to the Sly bus and adds the fragment. InfoDataMessage
 * events open a clip dialog, and onMusicActionDone sets an OK result carrying the track and clip
 * times before finishing. onDestroy removes the subscription.
 */
package com.bi.musicstore.music.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;

import com.gyf.barlibrary.ImmersionBar;

import c.d.h.b.message.InfoDataMessage;
import c.d.h.b.util.ClickThrottle;

import com.bi.baseui.basecomponent.BaseActivity;
import com.bi.musicstore.R;
import com.bi.musicstore.music.api.MusicStoreInfoData;
import com.bi.musicstore.music.api.MusicStoreNavInfo;
import com.bi.musicstore.music.api.OnMusicActionListener;
import com.yy.mobile.util.FP;

import tv.athena.klog.api.KLog;

public class MusicStoreCategoryActivity extends BaseActivity implements OnMusicActionListener {

    public static String TAG = MusicStoreSearchActivity.class.getSimpleName();

    public ImmersionBar statusBar;

    /**
     * Kept at 20 when the launch intent has no "record_duration" extra.
     */
    public int recordDuration = 20;//最长视频时长
    public String musicFromPath = "";
    public MusicStoreNavInfo navInfo = null;

    /**
     * The whole nav entry travels as a parcelable under "nav_id" and is read back with
     * getParcelableExtra in onCreate.
     */
    public static void start(Activity context, int requestCode, String musicFromPath, int recordDuration, MusicStoreNavInfo navInfo) {
        Intent intent = new Intent(context, MusicStoreCategoryActivity.class);
        intent.putExtra("record_duration", recordDuration);
        intent.putExtra("music_from_path", musicFromPath);
        intent.putExtra("nav_id", navInfo);
        context.startActivityForResult(intent, requestCode);
    }

    public final void initStatusBar() {
        statusBar = ImmersionBar.with(this);
        statusBar.statusBarDarkFont(true, 0.2f);
        statusBar.fitsSystemWindows(true);
        statusBar.navigationBarColor(R.color.ms_color_666);
        statusBar.statusBarColor(R.color.white);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            statusBar.statusBarColor(R.color.ms_color_status_bar_half_transparent);
        }
        statusBar.init();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setContentView(R.layout.activity_category_music);
        initStatusBar();

        // Subscribed here and unsubscribed in onDestroy, so InfoDataMessage reaches
        // onMusicClipResponse only between the two calls.
        tv.athena.core.sly.Sly.subscribe(this);
        recordDuration = getIntent().getIntExtra("record_duration", 20);
        navInfo = getIntent().getParcelableExtra("nav_id");
        musicFromPath = getIntent().getStringExtra("music_from_path");

        MusicStoreTypeFragment fragment = MusicStoreTypeFragment.newInstance(navInfo, musicFromPath, recordDuration);
        // After recreation the fragment manager already holds the tagged fragment. The newly built
        // one is then not added, which avoids two copies, and an error is logged instead.
        if (getSupportFragmentManager().findFragmentByTag(MusicStoreTypeFragment.TAG) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment, MusicStoreTypeFragment.TAG).commit();
        } else {
            KLog.e(TAG, "find tag not empty onCreate");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        tv.athena.core.sly.Sly.unSubscribe(this);
        if (statusBar != null) {
            statusBar.destroy();
        }
    }


    @Override
    public void onMusicActionClose(MusicStoreInfoData musicStoreInfoData, int closeType) {

    }

    @Override
    public void onMusicActionDone(MusicStoreInfoData musicStoreInfoData, int clipStartTime, int recordDuration, int tabId) {
        // The result intent names the recording activity but is returned through setResult rather
        // than started. A null info and negative times are omitted from the extras.
        Intent intent = new Intent();
        intent.setClassName(this, "com.bi.minivideo.main.camera.record.RecordActivity");
        if (musicStoreInfoData != null) {
            intent.putExtra("music_info", musicStoreInfoData);
        }
        if (clipStartTime >= 0) {
            intent.putExtra("music_start_time", clipStartTime);
        }
        if (recordDuration >= 0) {
            intent.putExtra("music_record_duration", recordDuration);
        }
        setResult(Activity.RESULT_OK, intent);
        finish();

    }

    @tv.athena.annotation.Subscribe
    public void onMusicClipResponse(InfoDataMessage message) {
        // Rapid repeat events are dropped by ClickThrottle before any other work.
        if (ClickThrottle.isRapidClick()) return;
        final MusicStoreInfoData data = message.getData();
        if (null != data && !FP.empty(data.musicPath)) {

            if (getSupportFragmentManager().findFragmentByTag("MusicClipCompoent") == null) {
                // The clip length is capped at the shorter of recordDuration and the track
                // duration, so 20 and 15 give 15. The tag check prevents a second dialog while one
                // is already present.
                MusicClipCompoent.newInstance(data, Math.min(recordDuration, data.musicDuration), this, true, 0)
                        .show(getSupportFragmentManager(), "MusicClipCompoent");
            }

            KLog.i(TAG, "onMusicClipResponse path:%s", data.musicPath);
        }
    }
}

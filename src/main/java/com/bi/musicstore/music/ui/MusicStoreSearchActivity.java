/*
 * Hosts the music search screen and returns the chosen song to the screen that opened it. start
 * passes the record duration and source path as extras. onCreate reads them, builds
 * MusicStoreSearchFragment and subscribes to Sly. A posted InfoDataMessage then opens
 * MusicClipCompoent, and onMusicActionDone puts the song, start time and duration in the OK result
 * and closes. The Sly subscription made in onCreate is released in onDestroy.
 */
package com.bi.musicstore.music.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.gyf.barlibrary.ImmersionBar;
import app.music.store.MusicReporter;
import c.d.h.b.message.InfoDataMessage;
import c.d.h.b.util.ClickThrottle;

import androidx.annotation.Nullable;

import com.bi.baseui.basecomponent.BaseActivity;
import com.bi.musicstore.R;
import com.bi.musicstore.music.api.MusicStoreInfoData;
import com.bi.musicstore.music.api.OnMusicActionListener;
import com.yy.mobile.util.FP;

import tv.athena.annotation.Subscribe;
import tv.athena.core.sly.Sly;

import tv.athena.klog.api.KLog;

/**
 * Activity for searching music.
 */
public class MusicStoreSearchActivity extends BaseActivity implements OnMusicActionListener {
    public static String TAG = "MusicStoreSearchActivity";
    /**
     * Default used until onCreate reads the extra, which itself falls back to 20.
     */
    public int recordDuration = 20;
    public String musicFromPath = "";

    public static void start(Activity activity, int requestCode, String fromPath, int recordDuration) {
        Intent intent = new Intent(activity, MusicStoreSearchActivity.class);
        intent.putExtra("record_duration", recordDuration);
        intent.putExtra("music_from_path", fromPath);
        activity.startActivityForResult(intent, requestCode);
    }

    public ImmersionBar statusBar;

    public final void initStatusBar() {
        statusBar = ImmersionBar.with(this);
        statusBar.statusBarDarkFont(true, 0.2f);
        statusBar.fitsSystemWindows(true);

        statusBar.navigationBarColor(R.color.ms_color_666);
        statusBar.statusBarColor(R.color.white);
        // Dark status-bar icons need Android M, so older releases get a half-transparent bar
        // instead of white, which would hide light icons.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            statusBar.statusBarColor(R.color.ms_color_status_bar_half_transparent);
        }

        statusBar.init();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_music);

        initStatusBar();
        Sly.subscribe(this);
        recordDuration = getIntent().getIntExtra("record_duration", 20);
        musicFromPath = getIntent().getStringExtra("music_from_path");
        MusicStoreSearchFragment searchFragment = MusicStoreSearchFragment.newInstance(musicFromPath, recordDuration);

        // The fragment is added only when none with this tag exists, so a restored fragment after
        // recreation is not stacked with a second one.
        if (getSupportFragmentManager().findFragmentByTag("MusicStoreSearchFragment") == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, searchFragment, "MusicStoreSearchFragment")
                    .commit();
        } else {
            KLog.e(TAG, "find tag not empty onCreate");
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the subscription made in onCreate, so messages stop reaching a destroyed activity.
        Sly.unSubscribe(this);

        if (statusBar != null) {
            statusBar.destroy();
        }

    }

    @Override
    public void onMusicActionDone(MusicStoreInfoData infoData, int startTime, int recordDuration, int position) {
        Intent data = new Intent();
        data.setClassName(this, "com.bi.minivideo.main.camera.record.RecordActivity");
        // Each extra is added only when it carries a value: a non-null song, and a start time or
        // duration of 0 or more. Negative values leave the key out.
        if (infoData != null) {
            data.putExtra("music_info", infoData);
        }
        if (startTime >= 0) {
            data.putExtra("music_start_time", startTime);
        }
        if (recordDuration >= 0) {
            data.putExtra("music_record_duration", recordDuration);
        }
        setResult(Activity.RESULT_OK, data);
        // The position and song id are sent as strings; a null song reports an empty id.
        MusicReporter.reportTabMusic(musicFromPath, position + "", infoData != null ? infoData.id + "" : "");
        finish();
    }

    @Override
    public void onMusicActionClose(MusicStoreInfoData infoData, int position) {

    }

    /**
     * 音乐裁减回来的通知.
     *
     * @param infoDataMessage 音乐信息.
     */
    @Subscribe
    public void onMusicClipResponse(InfoDataMessage infoDataMessage) {
        // A message arriving during a rapid-click window is dropped, so quick repeated posts open
        // the clip dialog only once.
        if (ClickThrottle.isRapidClick()) {
            return;
        }

        MusicStoreInfoData infoData = infoDataMessage.getData();
        // A song without a file path cannot be clipped, so the message is ignored.
        if (infoData == null || FP.empty(infoData.musicPath)) {
            return;
        }
        // The tag check stops a second clip dialog opening over one already showing. The dialog is
        // given the smaller of the record duration and the song's duration.
        if (getSupportFragmentManager().findFragmentByTag("MusicClipCompoent") == null) {
            MusicClipCompoent musicClipCompoent = MusicClipCompoent.newInstance(infoData,
                    Math.min(recordDuration, infoData.musicDuration), this, true, 0);
            musicClipCompoent.show(getSupportFragmentManager(), "MusicClipCompoent");
        }
        KLog.i(TAG, "onMusicClipResponse path:%s", infoData.musicPath);

    }

}

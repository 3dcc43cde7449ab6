/*
 * Runs the music store's main screen: a two-tab pager for local and featured music, plus search,
 * upload and network-settings entries. onCreate reads the launch extras, configures the shared
 * IMusicStoreCore service and builds the views, and selectNavTab then picks the starting tab. Bus
 * callbacks open either a clip dialog or a category screen. The search and category screens are
 * started with request code 33, and their OK result is handed back through onActivityResult.
 * onPause and onResume switch playback restoration off and on, and onDestroy resets the core's
 * state.
 */
package com.bi.musicstore.music.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentPagerAdapter;

import com.gyf.barlibrary.ImmersionBar;

import app.music.store.MusicReporter;
import c.d.h.b.message.FlagMessage;
import c.d.h.b.message.InfoDataMessage;
import c.d.h.b.message.NavInfoMessage;
import c.d.h.b.message.PlayStateMessage;
import app.music.list.UploadPermissionCallback;
import app.core.ui.fragment.BaseFragment2;

import com.bi.baseui.basecomponent.BaseActivity;
import com.bi.baseui.viewpager.SelectedViewPager;
import com.bi.musicstore.R;
import com.bi.musicstore.music.api.IMusicStoreClient;
import com.bi.musicstore.music.api.IMusicStoreCore;
import com.bi.musicstore.music.api.MusicStoreInfoData;
import com.bi.musicstore.music.api.MusicStoreNavInfo;
import com.bi.musicstore.music.api.OnMusicActionListener;
import com.google.android.material.tabs.TabLayoutEx;
import app.strings.StringUtil;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;

import java.util.ArrayList;
import java.util.List;

import tv.athena.klog.api.KLog;

public class MusicStoreActivity extends BaseActivity implements OnMusicActionListener {

    private static final String TAG = "MusicStoreActivity";

    /**
     * Kept in a field so onDestroy can destroy the same ImmersionBar instance.
     */
    public ImmersionBar statusBar;

    public SelectedViewPager viewPager;

    public TabLayoutEx tabLayout;

    public View internetStateView;

    @SuppressWarnings("NullableProblems")
    public MusicPagerAdapter adapter;
    @SuppressWarnings("FieldCanBeLocal")
    public MusicClipCompoent clipComponent;

    public int recordDuration;
    public String musicFromPath;

    /**
     * Index passed to setCurrentItem; it starts at 0 and only selectNavTab changes it.
     */
    public int currentPage = 0;

    /**
     * typeid of the tab to open first, taken from the "music_default_navigate_id" extra; -1 when
     * the extra is absent.
     */
    public int defaultNavigateId = -1;

    /**
     * Incremented by both onPause and onResume, so a delayed resume task can tell whether another
     * pause or resume happened after it was posted.
     */
    private int resumeToken = 0;

    private static final int SINGLE_MUSIC_TAB_COUNT = 1;

    /**
     * Called from onDestroy. It frees the adapter's cached fragments and tab list, then drops the
     * pager reference so later selectNavTab calls return early.
     */
    public void releaseEnv(){
        KLog.i(TAG, "clean musicStore env");
        if (null != adapter) {
            adapter.releaseResources();
        }
        if (null != viewPager) {
            viewPager = null;
        }
    }

    /**
     * Two-page adapter: the constructor puts the local-music entry at index 0 and the featured
     * entry at index 1. getItem creates each page's fragment once and reuses it by position.
     */
    public class MusicPagerAdapter extends FragmentPagerAdapter {

        @SuppressWarnings("NullableProblems")
        public List<MusicStoreNavInfo> navInfos = new ArrayList<>();
        /**
         * Both entries carry typeid 0. getItem tells them apart by identity, not value, so an
         * equal-looking MusicStoreNavInfo from elsewhere matches neither page.
         */
        public final MusicStoreNavInfo localMusicNav = new MusicStoreNavInfo(0, getString(R.string.local_music_tab_name), "");
        public final MusicStoreNavInfo defaultMusicNav = new MusicStoreNavInfo(0, getString(R.string.default_music_tab_name), "");
        @SuppressWarnings("NullableProblems")
        public SparseArray<Fragment> fragmentCache = new SparseArray<>();

        public MusicPagerAdapter(FragmentManager fm) {
            super(fm);
            navInfos.add(0, localMusicNav);
            navInfos.add(1, defaultMusicNav);
        }


        @Override
        public Fragment getItem(int position) {
            // After releaseResources the list is null, so a placeholder Fragment is returned
            // without touching the cache.
            if (navInfos == null) {
                return new Fragment();
            }
            MusicStoreNavInfo info = navInfos.get(position);
            Fragment fragment = fragmentCache.get(position);
            // A cached fragment is reused, so the two calls in onPageSelected get the same object.
            if (fragment == null) {
                // An entry matching neither field leaves fragment null, and null is returned.
                if (info == localMusicNav) {
                    fragment = LocalMusicFragment.newInstance(getMusicFromPath());
                    fragmentCache.put(position, fragment);
                } else if (info == defaultMusicNav) {
                    fragment = MusicFeaturedFragment.newInstance(info);
                    fragmentCache.put(position, fragment);
                }
            }
            return fragment;
        }

        /**
         * Returns a copy, so a caller iterating it, such as selectNavTab, does not see later
         * changes to navInfos.
         */
        public List<MusicStoreNavInfo> copyNavInfos() {

            return new ArrayList<>(navInfos);
        }

        @Override
        public int getCount() {
            return navInfos != null ? navInfos.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return navInfos.get(position).name;
        }

        /**
         * Each guard makes a second call a no-op once the field is null.
         */
        public void releaseResources() {
            if (null != fragmentCache) {
                fragmentCache.clear();
                fragmentCache = null;
                KLog.i(TAG, "clean musicStore fragments adapter env");
            }
            if (null != navInfos) {
                navInfos.clear();
                navInfos = null;
            }
        }
    }

    public String getMusicFromPath() {
        return musicFromPath;
    }

    /**
     * Value from the "record_duration" extra, default 20; passed on to the search screen and the
     * clip dialog.
     */
    public int getRecordDuration() {
        return recordDuration;
    }

    public final void initStatusBar() {
        statusBar = ImmersionBar.with(this);
        statusBar.statusBarDarkFont(true, 0.2f);
        statusBar.fitsSystemWindows(true);
        statusBar.navigationBarColor(R.color.ms_color_666);
        statusBar.statusBarColor(R.color.white);
        // apply half transparent color for versions below Android 6.0
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            statusBar.statusBarColor(R.color.ms_color_status_bar_half_transparent);
        }
        // init() runs after every option is set, so the whole configuration is applied together.
        statusBar.init();
    }

    public final void initClickListeners() {
        // The back button finishes without setting a result, so a caller waiting on this screen
        // receives Activity's default cancelled result.
        findViewById(R.id.titlebar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.titlebar_right).setOnClickListener(v -> {
            // The upload action requests storage read and write permissions and lets
            // UploadPermissionCallback handle the outcome. The click is reported whatever that
            // outcome is.
            requestPermissionsWithCallback(
                    new UploadPermissionCallback(MusicStoreActivity.this),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
            MusicReporter.reportRightButtonClick(musicFromPath);
        });

        findViewById(R.id.music_search_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //播放滞空
                app.axis.AxisServices.Companion.getService(IMusicStoreCore.class).playMusic(false);
                // After stopping playback, a NORMAL play state with id 0 and a false FlagMessage
                // are broadcast; the same three steps are repeated in onPageSelected and
                // onOpenMusicNavTab.
                tv.athena.core.sly.Sly.postMessage(new PlayStateMessage(0L, IMusicStoreClient.PlayState.NORMAL));
                tv.athena.core.sly.Sly.postMessage(new FlagMessage(false));
                MusicReporter.reportBase();
                // Request code 33 routes the search screen's result to onActivityResult.
                MusicStoreSearchActivity.start(MusicStoreActivity.this, 33, getMusicFromPath(), getRecordDuration());
                MusicReporter.reportSearchFrom(MusicReporter.musicFromCode(getMusicFromPath()));
            }
        });
    }

    public final void initViews() {
        RelativeLayout rootLl = findViewById(R.id.rootLl);
        internetStateView = findViewById(R.id.internet_state);
        internetStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Targets the system wireless-settings screen by explicit component, which a
                // device may lack; the check below handles that case.
                intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.WirelessSettings"));
                intent.setAction(Intent.ACTION_VIEW);
                // 判断当前手机上是否有这个activity，如果有就启动，没有就启动通用的设置activity
                if (getPackageManager().resolveActivity(intent, 0) == null) {
                    MLog.info(TAG, "resolveActivity null --" + intent);
                    intent = new Intent(Settings.ACTION_SETTINGS);
                }
                // Even after resolution, startActivity can throw, so the failure is logged instead
                // of crashing the screen.
                try {
                    startActivity(intent);
                } catch (Throwable throwable) {
                    MLog.error(TAG, throwable);
                }
            }
        });
        initClickListeners();
        viewPager = findViewById(R.id.pager);
        tabLayout = findViewById(R.id.view_indicator);
        adapter = new MusicPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // A limit of 2 exceeds the page count, so both tab fragments stay attached while swiping.
        viewPager.setOffscreenPageLimit(2);

        // The tabs take their titles from getPageTitle, so the tab row mirrors the adapter's
        // navInfos.
        tabLayout.setupWithViewPager(viewPager);

        // Runs after the adapter is attached, so setCurrentItem has pages to select.
        selectNavTab(adapter.copyNavInfos());

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                MLog.info(TAG, "onPageSelected : " + position);
                //播放滞空
                app.axis.AxisServices.Companion.getService(IMusicStoreCore.class).playMusic(false);
                tv.athena.core.sly.Sly.postMessage(new PlayStateMessage(0L, IMusicStoreClient.PlayState.NORMAL));
                tv.athena.core.sly.Sly.postMessage(new FlagMessage(false));
                // The position is reported 1-based, for example page 0 is sent as "1".
                MusicReporter.reportTabSelected(String.valueOf(position + 1));
                if (adapter.getItem(position) instanceof BaseFragment2) {
                    BaseFragment2 baseFragment2 = (BaseFragment2) adapter.getItem(position);
                    baseFragment2.onSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 33 is used for both the search and category screens. An OK result from either is
        // forwarded unchanged as this screen's result and the screen closes. Other codes, or a
        // cancelled result, keep it open.
        if (requestCode == 33 && resultCode == Activity.RESULT_OK) {
            KLog.i(TAG, "musicStoreActivityResult==");
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Title removal has to be requested before the content view is set, so it is asked of both
        // the window and the AppCompat delegate ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDelegate().requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_musicstore);

        initStatusBar();

        // Defaults are a duration of 20 and a nav id of -1; musicFromPath may be null.
        recordDuration = getIntent().getIntExtra("record_duration", 20);
        musicFromPath = getIntent().getStringExtra("music_from_path");

        defaultNavigateId = getIntent().getIntExtra("music_default_navigate_id", -1);

        // Real clipping is enabled only for the three template and flow-image sources, compared
        // case-insensitively, so "MUSIC_FROM_TEMPLATE" also enables it. Any other source,
        // including null or empty, turns it off.
        if (!TextUtils.isEmpty(musicFromPath) &&
                (musicFromPath.equalsIgnoreCase("music_from_template")
                        || musicFromPath.equalsIgnoreCase("music_from_flow_image")
                        || musicFromPath.equalsIgnoreCase("music_from_template_maker"))) {
            app.axis.AxisServices.Companion.getService(IMusicStoreCore.class).setNeedRealClip(true);
        } else {
            app.axis.AxisServices.Companion.getService(IMusicStoreCore.class).setNeedRealClip(false);
        }

        initViews();

        // Switched on for this screen's lifetime and switched off again in onDestroy.
        app.axis.AxisServices.Companion.getService(IMusicStoreCore.class).setEnableAutoPlayAfterDownloaded(true);

        MusicReporter.reportPageShow(musicFromPath);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        app.axis.AxisServices.Companion.getService(IMusicStoreCore.class).resetCachedMusicState();
        app.axis.AxisServices.Companion.getService(IMusicStoreCore.class).setEnableAutoPlayAfterDownloaded(false);
        // Play state is kept when the screen came from the "music_from_edit" source; any other
        // source releases it.
        if (!"music_from_edit".equals(musicFromPath)) {
            app.axis.AxisServices.Companion.getService(IMusicStoreCore.class).releasePlayState();
        }
        // Clears the flag that onCreate may have set.
        app.axis.AxisServices.Companion.getService(IMusicStoreCore.class).setNeedRealClip(false);
        releaseEnv();
        if (null != statusBar) {
            statusBar.destroy();
        }
    }

    @Override
    public void onMusicActionClose(MusicStoreInfoData musicStoreInfoData, int recordTime) {
    }

    @Override
    public void onMusicActionDone(MusicStoreInfoData musicStoreInfoData, int clipStartTime, int recordDuration, int tabId) {
        // The track name is reported only for local-music entries, where isLocalMusic is 1.
        if (musicStoreInfoData != null && musicStoreInfoData.isLocalMusic == 1) {
            MusicReporter.reportMusicNameOpen(musicFromPath, musicStoreInfoData.name);
        }

        app.axis.AxisServices.Companion.getService(IMusicStoreCore.class).playMusic("", false);

        Intent intent;
        intent = new Intent();
        // A null info and negative times are left out of the extras, so the receiver sees them as
        // absent.
        if (musicStoreInfoData != null)
            intent.putExtra("music_info", musicStoreInfoData);
        if (clipStartTime >= 0)
            intent.putExtra("music_start_time", clipStartTime);
        if (recordDuration >= 0)
            intent.putExtra("music_record_duration", recordDuration);

        // For the main and push sources the intent opens the recording screen directly, with
        // source_from "99". Every other source gets the same extras back through setResult.
        if ("music_from_main".equals(musicFromPath)
                || "music_from_push".equals(musicFromPath)
        ) {

            // 视频拍摄
            intent.setClassName(this.getPackageName(),
                    "com.bi.minivideo.main.camera.record.RecordActivity");
            intent.putExtra("source_from", "99");

            startActivity(intent);
        } else {
            setResult(Activity.RESULT_OK, intent);
        }
        // finish runs in both branches; the report below still executes because finish only
        // schedules the close.
        finish();

        if (musicStoreInfoData != null) {
            MusicReporter.reportTabMusicOrdered(musicFromPath, String.valueOf(musicStoreInfoData.id), String.valueOf(tabId));
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Bumping the token cancels any playback restore still pending from onResume.
        resumeToken++;
        //停止播放
        app.axis.AxisServices.Companion.getService(IMusicStoreCore.class).restorePlayMusic(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isNetworkCapable()) {
            internetStateView.setVisibility(View.GONE);
        }
        // Example: onResume posts a task with token 4. If onPause runs within 200 ms it raises
        // resumeToken to 5, so the delayed task sees 4 != 5 and skips restoring playback.
        final int token = ++resumeToken;
        YYTaskExecutor.postToMainThread(() -> {
            if (token == resumeToken) {
                app.axis.AxisServices.Companion.getService(IMusicStoreCore.class).restorePlayMusic(true);
            }
        }, 200);

    }

    /**
     * Picks the start page: the first entry whose typeid equals defaultNavigateId, else the first
     * with typeid 1, else the current value. The result is then shifted by SINGLE_MUSIC_TAB_COUNT
     * when the list is non-empty. With the adapter's two typeid-0 entries and the default id -1,
     * nothing matches, currentPage goes from 0 to 1 and the featured tab opens. With id 0 the
     * first entry matches at index 0, and the result is again 1.
     */
    public void selectNavTab(List<MusicStoreNavInfo> navInfos) {
        if (null == viewPager) {
            return;
        }
        int pageIndex = -1;
        int localMusicIndex = -1;
        for (MusicStoreNavInfo info : navInfos) {
            // The pageIndex < 0 and localMusicIndex < 0 guards keep only the first match of each
            // kind.
            if (defaultNavigateId == info.typeid && pageIndex < 0) {
                pageIndex = navInfos.indexOf(info);
            }

            if (1 == info.typeid && localMusicIndex < 0) {
                localMusicIndex = navInfos.indexOf(info);
            }
        }

        if (pageIndex >= 0) {
            currentPage = pageIndex;
        } else if (localMusicIndex >= 0) {
            currentPage = localMusicIndex;
        }

        if (navInfos.size() > 0) {
            currentPage += SINGLE_MUSIC_TAB_COUNT;
        }
        viewPager.setCurrentItem(currentPage, true);
    }

    @tv.athena.annotation.Subscribe
    public void onMusicClipResponse(InfoDataMessage message) {
        final MusicStoreInfoData data = message.getData();
        if (null != data && !StringUtil.isEmpty(data.musicPath)) {
            MLog.info(TAG, "jdoe-musicstore onMusicClipResponse musicPath = " + data.musicPath);

            clipComponent = MusicClipCompoent.newInstance(data, recordDuration, this, true, 0, musicFromPath);
            if (!clipComponent.isShowing()) {
                clipComponent.show(getSupportFragmentManager(), "MusicClipCompoent");
            }
        }
    }

    @tv.athena.annotation.Subscribe
    public void onOpenMusicNavTab(final NavInfoMessage message) {
        final MusicStoreNavInfo navInfo = message.getNavInfo();
        // A null nav entry is ignored. Otherwise playback stops and the category screen opens with
        // request code 33, so its OK result returns through onActivityResult.
        if (null != navInfo) {
            MLog.info(TAG, "onOpenMusicNavTab musicPath = " + navInfo.typeid + " " + navInfo.name);
            //播放滞空
            app.axis.AxisServices.Companion.getService(IMusicStoreCore.class).playMusic(false);
            tv.athena.core.sly.Sly.postMessage(new PlayStateMessage(0L, IMusicStoreClient.PlayState.NORMAL));
            tv.athena.core.sly.Sly.postMessage(new FlagMessage(false));
            MusicReporter.reportTabView(musicFromPath, navInfo.typeid + "");
            MusicStoreCategoryActivity.start(this, 33, musicFromPath, recordDuration, navInfo);
        }


    }
}

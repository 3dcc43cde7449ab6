/*
 * Hosts the video-editing screen. It owns a preview child that plays a background video through an
 * effect filter, an input child whose changes rebuild the effect and audio, and a record child
 * that is shown for camera inputs. Options arrive as fragment arguments and go into an
 * activity-scoped VideoEditViewModel in onCreate; onActivityCreated then finds the children and
 * runs initializeEditor, which does camera, material, video, input and effect setup in a fixed
 * order. The preview's onPrepared sets previewReady and calls startPreviewEffect, which builds
 * filter settings maps from the effect paths and the play-info JSON. saveVideo hands the filter
 * and an export bean to ExportVideoHandler and picks the audio from textEntryList, while record
 * starts arrive as Sly messages and effect game data collects in gameDataMap.
 */
package com.yy.bi.videoeditor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.user.UserHelper;
import c.k.b.util.DisplayUtil;
import c.k.b.util.FileUtil2;
import c.k.b.util.StringUtil;
import c.k.b.util.LogUtil;
import lib.media.mixer.AudioMixer;
import media.config.SDKCommonCfg;
import app.venus.wrapper.frame.FrameState;
import app.filter.params.FilterParamKeys;
import app.media.filter.session.VideoFilterWrapper;
import app.media.video.VideoFilter;
import app.play.list.PlayListSerializer;
import app.video.edit.preview.CameraViewModel;
import app.videoedit.preview.TextEntryList;
import app.videoedit.preview.VeBaseFragment;
import app.videoedit.preview.VideoEditViewModel;
import app.video.edit.preview.event.RecordFinishedEvent;
import app.video.edit.preview.event.RecordStartEvent;
import video.export.ExportObserver;
import app.videoedit.preview.util.ConfigParser;
import app.transcode.FileUtils2;
import app.transcode.TimeFormatter;

import com.ai.nuwa.common.api.bean.InputBean;
import com.ai.nuwa.common.api.bean.InputMultiBean;
import com.dralavo.mediaprocessing.bean.VideoEditException;
import com.bi.basesdk.Constant;
import com.bi.baseui.dialog.VeLoadingDialog;
import com.bi.baseui.widget.TranslucentRoundView;
import com.zalsaza.api.videorecord.IMediaInfoRequireListener;
import com.zalsaza.ymrmodel.MediaSampleExtraInfo;
import com.yy.bi.videoeditor.bean.MusicEffectConfig;
import com.yy.bi.videoeditor.bean.VideoEditBean;
import com.yy.bi.videoeditor.bean.VideoEditOptions;
import com.yy.bi.videoeditor.bean.VideoEffectConfig;
import com.yy.bi.videoeditor.bean.VideoExportBean;
import com.yy.bi.videoeditor.bean.VideoTransitionBean;
import com.yy.bi.videoeditor.bean.VideoUIInfoConfig;
import com.yy.bi.videoeditor.callback.BaseVideoHolder;
import com.yy.bi.videoeditor.callback.MediaCallback;
import com.yy.bi.videoeditor.export.ExportVideoHandler;
import com.yy.bi.videoeditor.orangefilter.OFEventCallBackManager;
import com.yy.bi.videoeditor.orangefilter.OFEventCallback;
import com.yy.bi.videoeditor.orangefilter.PlayinfoUtil;
import com.yy.bi.videoeditor.record.EditLayoutProxy;
import com.yy.bi.videoeditor.record.EffectRecordFragment;
import com.yy.bi.videoeditor.record.EffectRecordModel;
import com.yy.bi.videoeditor.report.VESrvMgr;
import app.prefs.CommonPrefs;
import app.video.editor.core.weather.WeatherManager;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.media.common.util.FileSuffixUtil;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import tv.athena.annotation.Subscribe;
import tv.athena.core.sly.Sly;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tv.athena.klog.api.KLog;

/**
 * UI编辑界面主Fragment,包含：
 * 1.视频播放
 * 2.用户图片、视频输入框
 * 3.用户照相
 */
public class VideoEditFragment extends VeBaseFragment implements MediaCallback, BaseVideoHolder,
        EffectRecordFragment.EffectRecordListener {

    private static final String TAG = "VideoEditFragment";

    /**
     * 视频播放
     */
    public VideoPreviewFragment previewFragment = null;

    /**
     * 用户输入
     */
    public UserInputFragment userInputFragment;

    /**
     * 录制拍照
     */
    public EffectRecordFragment effectRecordFragment;

    /**
     * Built in onActivityCreated from the play id and resource path, and released in onDestroy;
     * getPlayInfoJson depends on it, so effects cannot be built before it exists.
     */
    public PlayinfoUtil playinfoUtil;
    /**
     * Disposed in onDestroy so that a late weather result cannot rebuild the effect on a destroyed
     * fragment.
     */
    public Disposable weatherDisposable;

    /**
     * The preview child's container view, found in onViewCreated; used for the on-screen check and
     * as the Context for filters and cache paths.
     */
    public View previewView;

    public OnPreviewListener previewListener;

    /**
     * Created in setupBackgroundVideo. saveVideo returns without exporting while it is null, and
     * onResume does not play while it reports an export in progress.
     */
    public ExportVideoHandler exportVideoHandler;
    /**
     * Path of the last export. It is null until the first save and is deleted at the start of the
     * next save, so only the latest output is kept.
     */
    public String exportPath;

    public EffectRecordModel effectRecordModel;
    public CameraViewModel cameraViewModel;
    public VideoEditViewModel videoEditViewModel;
    public EditLayoutProxy editLayoutProxy;

    public Context appContext;

    /**
     * Audio entries (path, start, end) currently mixed into the preview. setupVideoFilter clears
     * the list, setupVideoFilter and resetMagicAudio refill it, and getSingleEffectPath reads it
     * at export time.
     */
    public TextEntryList textEntryList = new TextEntryList();

    /**
     * Game-data JSON keyed by effect id. ofEventListener fills it, attachEventCallback clears it
     * when a new effect is attached, and it is handed to the save callback with the export result.
     */
    public Map<String, String> gameDataMap = new HashMap<>();

    /**
     * Set in onPrepared; until then the pause/resume hooks and the weather callback leave the
     * preview alone.
     */
    public boolean previewReady = false;
    /**
     * Set only when onPause actually paused a playing preview, so that onResume restarts it;
     * onResume clears it.
     */
    public boolean resumeAfterPause = false;

    /**
     * Cleared by layoutCameraViews so that the next record start event is skipped once.
     */
    public boolean handleNextRecordStart = true;

    /**
     * The options travel as a Serializable argument under KEY_OPTIONS, and onCreate reads them
     * back; onCreate throws when the arguments bundle is missing.
     */
    public static VideoEditFragment newInstance(VideoEditOptions videoEditOptions) {
        Bundle args = new Bundle();
        args.putSerializable("KEY_OPTIONS", videoEditOptions);

        VideoEditFragment videoEditFragment = new VideoEditFragment();
        videoEditFragment.setArguments(args);
        return videoEditFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = getActivity();
        // Without an activity nothing below runs, so the view models and the layout proxy stay
        // null.
        if (activity == null) {
            return;
        }
        appContext = activity.getApplicationContext();
        // Paired with Sly.unSubscribe in onDestroy; RecordStartEvent messages reach onRecordStart
        // through VideoEditFragment$$SlyBinder.
        Sly.subscribe(this);
        Bundle args = getArguments();
        VideoEditOptions videoEditOptions;
        if (args != null) {
            videoEditOptions = (VideoEditOptions) args.getSerializable("KEY_OPTIONS");
        } else {
            throw new RuntimeException("onCreate(): get VideoEditOptions from arguments failed. null");
        }
        // The providers are scoped to the activity, so these view models are shared with other
        // fragments of the same activity and outlive this fragment while the activity lives.
        videoEditViewModel = new ViewModelProvider(activity).get(VideoEditViewModel.class);
        videoEditViewModel.setOptions(videoEditOptions);

        effectRecordModel = new ViewModelProvider(activity).get(EffectRecordModel.class);
        cameraViewModel = new ViewModelProvider(activity).get(CameraViewModel.class);

        editLayoutProxy = new EditLayoutProxy(activity, videoEditOptions);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        View v;
        v = inflater.inflate(editLayoutProxy.getLayoutRes(), container, false);
        // roundView stays null when the proxy gives no round-background id; layoutCameraViews
        // draws on it for camera inputs.
        if (editLayoutProxy.getRoundBgId() != null) {
            roundView = v.findViewById(editLayoutProxy.getRoundBgId());
        }
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        VideoEditOptions videoEditOptions = videoEditViewModel.getVideoEditOptions();
        // The report, stat and toast service classes and the material info are pushed into the
        // VESrvMgr singleton before any step below reports through it; onDestroy releases them.
        VESrvMgr.getInstance().setReportEventSrvClass(videoEditOptions.reportEventClass);
        VESrvMgr.getInstance().setStatSrvClass(videoEditOptions.statSrvClass);
        VESrvMgr.getInstance().setIVEToastSrv(videoEditOptions.toastSrvClass);
        VESrvMgr.getInstance().setMaterialId(videoEditOptions.materialId);
        VESrvMgr.getInstance().setMaterialName(videoEditOptions.materialName);
        FragmentManager fragmentManager = getChildFragmentManager();
        //noinspection ConstantConditions
        previewFragment = (VideoPreviewFragment) fragmentManager.findFragmentByTag("video_preview_fragment");
        userInputFragment = (UserInputFragment) fragmentManager.findFragmentByTag("user_input_fragment");
        effectRecordFragment = (EffectRecordFragment) fragmentManager.findFragmentByTag("tag_record_fragment");
        previewFragment.setOperatorHidden(videoEditOptions.disableControlButtons);
        playinfoUtil = new PlayinfoUtil(videoEditOptions.playid, videoEditOptions.inputResourcePath);
        // The effect's message carries the place and its weather: read off the main thread, then
        // the effect is rebuilt with them once the preview runs it.
        weatherDisposable = Single.fromCallable(WeatherManager.INSTANCE::update).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(hasPlace -> {
                    if (hasPlace && previewReady) {
                        startPreviewEffect(false);
                    }
                }, e -> KLog.e(TAG, "weather update failed", e));

        initializeEditor();
    }

    /**
     * Runs setup in dependency order. The version check comes first and a low version stops
     * everything. Camera, font and video-info steps follow, then the background video (which
     * creates the export handler, the filter and the audio), then user input.
     * applyEffectMappingDuration runs last because it reads image and video counts from the input
     * fragment.
     */
    public final void initializeEditor() {
        boolean success = checkOrangeFilterVersion();
        if (!success) {
            return;
        }
        setupCameraInput();
        refreshMaterialData();
        refreshEditData();
        setupBackgroundVideo();
        setupUserInput();

        // Without auto-play, the preview that setupBackgroundVideo started is stopped again at
        // once.
        if (!videoEditViewModel.getVideoEditOptions().isAutoPlay) {
            stopPreview();
        }

        loadEditData();
        applyEffectMappingDuration();
    }

    /**
     * 用户输入
     */
    public final void setupUserInput() {
        // Any VideoEditException during input setup is shown as a toast and reported, and the
        // remaining steps (listener, params, preview callback) are skipped.
        try {
            userInputFragment.setMaterialInfo(videoEditViewModel.getVideoEditOptions().materialId,
                    videoEditViewModel.getVideoEditOptions().materialName);
            userInputFragment.setInputBeanList(videoEditViewModel.getVideoEditOptions().inputBeanList);
            userInputFragment.setInputResourcePath(videoEditViewModel.getVideoEditOptions().inputResourcePath);
            userInputFragment.createMediaPicker();

            userInputFragment.setUiChangedListener(new OnUIChangedListener() {
                @Override
                public void preChanged() {
                    // Called before an input change, so the preview is paused while the inputs are
                    // replaced.
                    pausePreview();
                }

                @Override
                public void onChanged(@Nullable String videoPath) {
                    // Rebuilds everything that depends on the inputs: extend info, an optional new
                    // source video, the mapping duration, video info, the filter and music, and
                    // the extra audio tracks.
                    SDKCommonCfg.disableMemoryMode();
                    loadEditData();

                    boolean hasNewVideo = false;
                    // A non-empty path replaces the source video only if the resolved file exists;
                    // otherwise a toast names the missing path and the old video stays.
                    if (!TextUtils.isEmpty(videoPath)) {
                        String realPath = videoEditViewModel.resolvePath(videoPath);
                        if (new File(realPath).exists()) {
                            hasNewVideo = true;

                            videoEditViewModel.getVideoEditBean().srcVideoPath = realPath;

                            previewFragment.loadVideo(realPath);
                        } else {
                            VESrvMgr.getInstance().getToastSrv().error(getContext(), getString(R.string.video_ex_video_no_find, videoPath));
                        }
                    }
                    // Transition videos are always reloaded from srcVideoPath, even when no new
                    // path was given.
                    if (videoEditViewModel.getVideoEditBean().videoPlayInfo.type ==
                            VideoEditBean.VideoType.TRANSITION_VIDEO) {
                        hasNewVideo = true;
                        previewFragment.loadVideo(videoEditViewModel.getVideoEditBean().srcVideoPath);
                    }
                    applyEffectMappingDuration();
                    refreshEditData();

                    // setupVideoFilter clears textEntryList before resetMagicAudio adds to it, so
                    // this order keeps the list in step with the tracks that are actually playing.
                    setupVideoFilter(previewView.getContext());

                    resetMagicAudio();

                    // When no video was reloaded, the effect is rebuilt here directly with true,
                    // so playback restarts if the preview is on screen or rewinds to 0 if it is
                    // not.
                    if (!hasNewVideo) {
                        startPreviewEffect(true);
                    }
                }
            });

            Map<String, Object> params = new HashMap<>();
            params.put("DATA_VIDEO_VIEW", previewFragment.getVideoView());
            userInputFragment.setParams(params);
            userInputFragment.initComponents();

            if (previewListener != null) {
                // validateUserInput is called with isSaved false here, unlike saveVideo, which
                // passes true.
                previewListener.onStartPreview(validateUserInput(false));
            }
        } catch (VideoEditException exception) {
            exception.printStackTrace();
            VESrvMgr.getInstance().getToastSrv().error(getContext(), exception.getUiTips());
            VESrvMgr.getInstance().getStatSrv().onEvent("MaterialLocalVideoInputComponentFail", exception.toString());
            VESrvMgr.getInstance().getReportEventSrv().onReportEvent("素材本地化视频制作UI输入器操作",
                    VESrvMgr.getInstance().getMaterialName(), exception.toString());
            return;
        }
    }

    public final void setupBackgroundVideo() {
        // The export handler is recreated on every call, including the calls from reloadEditor.
        exportVideoHandler = new ExportVideoHandler(appContext);
        SDKCommonCfg.disableMemoryMode();
        previewFragment.setLoopPlay(true);
        // Removing first keeps this fragment registered once when reloadEditor runs this method
        // again.
        previewFragment.removeVideoListener(this);
        previewFragment.addVideoListener(this);
        previewFragment.setErrorListener(null);
        previewFragment.setRotateEnabled(true);

        // The resolved background path is stored as srcVideoPath; onChanged may later replace it
        // with a user video.
        String bgVideo = videoEditViewModel.resolvePath(videoEditViewModel.getVideoEditOptions().videoInputBean.videoPath);
        videoEditViewModel.getVideoEditBean().srcVideoPath = bgVideo;
        String coverUrl = videoEditViewModel.getVideoEditOptions().coverUrl;
        // The cover is the cover URL when one is given; otherwise it is the background video
        // itself.
        previewFragment.loadCover(TextUtils.isEmpty(coverUrl) ? bgVideo : coverUrl);
        KLog.i(TAG, "bgVideo = " + bgVideo);

        // A missing background file is only reported; loading still goes ahead with the same path.
        if (!new File(bgVideo).exists()) {
            KLog.i(TAG, "bgVideo = is not exists");
            VideoEditException ex = new VideoEditException(getString(R.string.bg_video_is_none_find),
                    new Exception("bg video is not find!"));
            VESrvMgr.getInstance().getReportEventSrv().onReportEvent("素材本地化视频制作",
                    VESrvMgr.getInstance().getMaterialName(), ex.toString());
        }
        previewFragment.loadVideo(bgVideo);
        previewFragment.start();

        // setupVideoFilter must run before resetMagicAudio, because it clears textEntryList, which
        // resetMagicAudio then adds to.
        setupVideoFilter(previewView.getContext());

        resetMagicAudio();
    }

    public final void refreshEditData() {
        videoEditViewModel.initVideoInfo();
    }

    /**
     * Resumes only when the preview is on screen and not already playing; errors from the player
     * are logged and ignored.
     */
    public final void resumePreviewIfVisible() {
        if (isScrollVisibleRect(new Rect())) {
            try {
                if (!isPlaying()) {
                    resumePreview();
                }
            } catch (Exception e) {
                KLog.d(TAG, e.toString());
            }
        }
    }

    @Override
    public boolean isPlaying() {
        return previewFragment.isPlaying();
    }

    /**
     * Called by the preview child when the video is ready. The frequency listener is attached
     * first, then previewReady lets the weather callback and the lifecycle hooks act, and the
     * effect is built without the restart step. Playback starts only for modeling or auto-play
     * materials, and only when there is no camera input.
     */
    @Override
    public void onPrepared() {
        setupFrequencyListener();
        previewReady = true;
        startPreviewEffect(false);
        if ((videoEditViewModel.getVideoEditBean().needModeling || videoEditViewModel.getVideoEditOptions().isAutoPlay)
                && !videoEditViewModel.getVideoEditOptions().containCameraType()) {
            startPreview();
        }
    }

    @Override
    public void faceMeshAvatarLoaded() {
        // Closes the loading dialog that the face-mesh branch of startPreviewEffect opens.
        dismissLoading();
    }

    @Override
    public void onDestroy() {
        // Releases the export handler, play info, weather lookup and input listener before
        // clearing the VESrvMgr singleton and leaving the Sly bus.
        if (exportVideoHandler != null) {
            exportVideoHandler.dispose();
        }
        if (playinfoUtil != null) {
            playinfoUtil.release();
        }
        if (weatherDisposable != null) {
            weatherDisposable.dispose();
        }
        if (userInputFragment != null) {
            userInputFragment.setUiChangedListener(null);
        }
        VESrvMgr.getInstance().release();
        Sly.unSubscribe(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (previewReady && isPlaying()) {
            pausePreview();
            resumeAfterPause = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only a ready preview that is not playing. It never resumes while the record
        // child is attached, only when onPause paused it or auto-play is on, and not during an
        // export. Once the preview is ready, the flag is cleared in every branch.
        if (previewReady && !isPlaying()) {
            Fragment f = effectRecordFragment;
            if (f != null && f.isAdded()) {
                KLog.w(TAG, "record fragment is showing, don't resume preview");
            } else if (resumeAfterPause || videoEditViewModel.getVideoEditOptions().isAutoPlay) {
                if (exportVideoHandler == null || !exportVideoHandler.isExporting()) {
                    playPreview();
                }
            }
            resumeAfterPause = false;
        }
    }

    @Override
    public void onProgress(long position, long duration) {

    }

    @Override
    public void cancelSave() {
        // The export handler is disposed after the preview resumes; in this class only
        // setupBackgroundVideo creates a handler again.
        KLog.i(TAG, "cancelSave");
        resumePreviewIfVisible();

        if (exportVideoHandler != null) {
            exportVideoHandler.dispose();
        }
    }

    @Override
    public void onStartPlay() {

    }

    @Override
    public void onStopPlay() {

    }

    @Override
    public boolean isScrollVisibleRect(Rect rect) {
        // True when the preview view exists, some part of it is on screen, and the fragment is
        // visible. getGlobalVisibleRect also writes the on-screen bounds into rect.
        return previewView != null && previewView.getGlobalVisibleRect(rect) && isVisible();
    }

    @Override
    public void onRenderStart() {

    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs before onActivityCreated in the fragment lifecycle, so previewView is
        // already set when setupBackgroundVideo uses its Context.
        previewView = view.findViewById(R.id.video_preview_fragment);
    }

    @Override
    public void saveVideo(boolean addWatermark, ExportObserver<String> callback) {
        // A one-shot debug switch: when it is set, the callback fails at once and the flag is
        // cleared, so the next save runs normally.
        if (CommonPrefs.getInstance().getBoolean(Constant.SIMULATE_SAVE_VIDEO_ERROR, false)) {
            if (callback != null) {
                callback.onFailure(new Throwable("Simulated Save Video Error"));
            }
            CommonPrefs.getInstance().putBoolean(Constant.SIMULATE_SAVE_VIDEO_ERROR, false);
            return;
        }

        // Save-time validation of the inputs; when it fails, the method returns without calling
        // the callback.
        boolean success = validateUserInput(true);
        if (!success) {
            return;
        }

        if (exportVideoHandler == null) {
            return;
        }

        if (previewFragment != null) {
            previewFragment.stopRepeatRender();
        }

        /*
         * 每次生成前，都先删除上一次的视频文件
         */
        deleteExportVideo(exportPath);
        final VideoExportBean videoExportBean = new VideoExportBean();
        FileUtils2.makeDirectory(videoEditViewModel.getVideoEditOptions().outputVideoPath);

        // outputVideoPath is joined without a separator, so it must already end with one; the file
        // name is the formatted current time plus .mp4.
        exportPath = videoEditViewModel.getVideoEditOptions().outputVideoPath + TimeFormatter.formatNow() + ".mp4";
        videoExportBean.dstPath = exportPath;
        videoExportBean.videoDuration = previewFragment.getDuration();
        videoExportBean.videoEditBean = videoEditViewModel.getVideoEditBean();
        if (addWatermark) {
            // Only the value 1 is set here; without a watermark the bean keeps its default.
            videoExportBean.watermark = 1;
        }
        if (UserHelper.INSTANCE.isLogin()) {
            videoExportBean.userId = UserHelper.INSTANCE.getUid();
        }
        if (videoEditViewModel.getVideoEditOptions().videoOutputBean != null) {
            videoExportBean.setVideoBitrate(videoEditViewModel.getVideoEditOptions().videoOutputBean.bps);
        }

        // Wraps the caller's observer. On success it passes gameDataMap along and records a
        // success stat; on failure it resumes the preview and reports the error. With a null
        // callback only the forwarding is lost.
        ExportObserver<String> callbackObserver = new ExportObserver<String>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                if (callback != null) {
                    callback.onSubscribe(disposable);
                }
            }

            @Override
            public void emitValue(String v) {
                if (callback != null) {
                    // A null result is passed on as an empty string.
                    callback.onValueWithExtras(v == null ? "" : v, gameDataMap);
                }
                VESrvMgr.getInstance().getStatSrv().onEvent("MaterialLocalVideoEditResultSuccess", VESrvMgr.getInstance().getMaterialName());
            }

            @Override
            public void onProgressValue(int progress) {
                if (callback != null) {
                    callback.onProgressValue(progress);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                KLog.e(TAG, "saveVideo onFailure", e);
                resumePreviewIfVisible();
                if (callback != null) {
                    callback.onFailure(e);
                }

                VESrvMgr.getInstance().getStatSrv().onEvent("MaterialLocalVideoEditResultFail", videoEditViewModel.getVideoEditOptions().materialName);
                VESrvMgr.getInstance().getReportEventSrv().onReportEvent("素材本地化视频制作",
                        VESrvMgr.getInstance().getMaterialName(), "生成视频失败，错误：" + e.toString());
            }
        };
        KLog.i(TAG, "saveVideo videoExportBean=%s", videoExportBean.toString());
        exportVideoHandler.exportVideo(previewFragment.getVideoFilterWrapper(), videoExportBean,
                callbackObserver, new ExportVideoHandler.ProcessAudioFileCallback() {
                    @Override
                    public void onProcessAudioFile(VideoExportBean videoExportBean) {
                        // Runs when the export handler processes audio. If one entry covers the
                        // whole video, that file becomes the background music; otherwise the
                        // preview's mixed magic-audio file is used, provided the preview is still
                        // attached.
                        String bgMusic = getSingleEffectPath();
                        if (bgMusic.length() > 0) {
                            KLog.i(TAG, "close mix audio, use background music");
                            videoExportBean.videoEditBean.bgMusicPath = bgMusic;
                        } else {
                            if (previewFragment != null && !previewFragment.isDetached() && videoExportBean != null) {
                                videoExportBean.magicAudioFilePath = previewFragment.getAudioFilePath();
                            }
                        }
                    }
                });
    }

    @Override
    public void setOnPreviewListener(OnPreviewListener listener) {
        this.previewListener = listener;
    }

    /**
     * Delegates the touch check to the input fragment and returns false while none exists.
     */
    public boolean checkTouchEvent(MotionEvent ev) {
        if (userInputFragment == null) {
            return false;
        } else {
            return userInputFragment.checkTouchEvent(ev);
        }
    }

    @Override
    public void startPreview() {
        if (previewFragment != null) {
            previewFragment.forceStart();
        }
    }

    @Override
    public void pausePreview() {
        if (previewFragment != null) {
            previewFragment.pause();
        }
    }

    @Override
    public void resumePreview() {
        if (previewFragment != null) {
            previewFragment.resume();
        }
    }

    /**
     * Re-runs the data and video steps of initializeEditor but not the camera or user-input setup.
     * It always stops the preview afterwards, whatever the auto-play setting, and does nothing
     * while the fragment is not attached.
     */
    public void reloadEditor() {
        if (isAdded()) {
            previewFragment.stopRepeatRender();
            refreshMaterialData();
            refreshEditData();
            setupBackgroundVideo();
            stopPreview();
            loadEditData();
            applyEffectMappingDuration();
        }
    }

    public void stopPreview() {
        if (previewFragment != null) {
            previewFragment.stop();
        }
    }

    /**
     * For MultiMapping Only
     * Change global duration when effect is different
     */
    public final void applyEffectMappingDuration() {
        // Each mapping entry that matches the current image and video counts sets the loop
        // duration and the bean duration from its effect JSON's duration field (0 when the field
        // is absent). There is no break, so with several matches the last one parsed wins; a parse
        // error is printed and that entry is skipped. For example, 2 images and 0 videos pick the
        // entry with imageCount 2 and videoCount 0.
        if (videoEditViewModel.getVideoEditBean().useEffectMapping) {
            int imageCount = userInputFragment.getImageCount();
            int videoCount = userInputFragment.getVideoCount();
            for (VideoEditBean.MultiMappingModel model : videoEditViewModel.getVideoEditBean().multiMapping) {
                if (model.imageCount == imageCount && model.videoCount == videoCount) {
                    String effectPath = videoEditViewModel.resolvePath(model.effectPath);
                    try {
                        JSONObject jsonObject = ConfigParser.parseJsonObject(effectPath);
                        long duration = jsonObject.optLong("duration");
                        previewFragment.setLoopDuration(duration);
                        videoEditViewModel.getVideoEditBean().videoDuration = duration;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public final void resetMagicAudio() {
        try {
            // Tracks added by the previous call are removed and the id list emptied, so repeated
            // calls do not stack audio.
            if (videoEditViewModel.getVideoEditBean().magicAudioIds != null) {
                for (Integer id : videoEditViewModel.getVideoEditBean().magicAudioIds) {
                    previewFragment.removeAudio(id, true);
                }
                videoEditViewModel.getVideoEditBean().magicAudioIds.clear();
            } else {
                videoEditViewModel.getVideoEditBean().magicAudioIds = new ArrayList<>();
            }
            previewFragment.disableMagicAudioCache();
            // uiinfo.conf is optional. Each named music entry is played from its begin time with
            // end 10000000, recorded in both magicAudioIds and textEntryList, and given the volume
            // the view model returns for its name.
            String uiInfoPath = videoEditViewModel.resolvePath("uiinfo.conf");

            if (new File(uiInfoPath).exists()) {
                List<MusicEffectConfig> musicEntries = ConfigParser.parseMusicConfigs(uiInfoPath);
                if (musicEntries != null && musicEntries.size() > 0) {
                    for (MusicEffectConfig entry : musicEntries) {
                        if (entry.name != null && entry.name.length() > 0) {
                            String audioPath = videoEditViewModel.resolvePath(entry.name);
                            int trackId = previewFragment.addAudioFileToPlay(audioPath, 0, 10000000,
                                    false, entry.beginTime);
                            textEntryList.addEntry(audioPath, entry.beginTime, 10000000);
                            videoEditViewModel.getVideoEditBean().magicAudioIds.add(trackId);
                            previewFragment.setAudioVolume(trackId, videoEditViewModel.getBgMusicVolume(entry.name));
                        }
                    }
                }
            }

            //视频带音量处理，只取视频的音乐部分
            AudioMixer audioMixer = new AudioMixer();
            // The audio of each audio-enabled video is extracted into a new .wav beside it, named
            // from the video path without its suffix plus the current millis. Only if that file
            // appears is it added as a track, at volume 0.7 when hasVideoInput accepts the video
            // path.
            for (VideoEffectConfig videoEffectConfig : videoEditViewModel.getVideoEditBean().videoPlayInfo.videoList) {
                if (videoEffectConfig.audioEnable) {
                    File videoFile = new File(videoEffectConfig.videoPath);
                    String path = videoFile.getPath();
                    String dstPath = path.substring(0, path.length() - FileSuffixUtil.getSuffix(path).length()) + System.currentTimeMillis() + ".wav";
                    audioMixer.mixAudio(videoFile.getPath(), dstPath);
                    if (new File(dstPath).exists()) {
                        int trackId = previewFragment.addAudioFileToPlay(dstPath, 0, 10000000,
                                false, videoEffectConfig.startTime);
                        textEntryList.addEntry(dstPath, (int) videoEffectConfig.startTime, 10000000);
                        videoEditViewModel.getVideoEditBean().magicAudioIds.add(trackId);
                        if (videoEditViewModel.hasVideoInput(videoEffectConfig.videoPath)) {
                            previewFragment.setAudioVolume(trackId, 0.7f);
                        }
                    }
                }
            }

        } catch (Exception e) {
            VideoEditException veException = new VideoEditException(getString(R.string.video_ex_init_tts_fail), e.getMessage());
            VESrvMgr.getInstance().getReportEventSrv().onReportEvent("素材本地化视频制作",
                    VESrvMgr.getInstance().getMaterialName(), "初始化音效失败，错误：" + veException.toString());
            KLog.e(TAG, "resetMagicAudio Failed!", veException);
        }
    }

    /**
     * Returns the only audio entry if it starts at 0 and covers the whole duration, else an empty string.
     */
    public final String getSingleEffectPath() {
        // Example: with duration 15000 and a single entry from setupVideoFilter (bgMusicPath, 0,
        // 10000000), the result is bgMusicPath. Once resetMagicAudio adds a second entry, the size
        // test fails and the result is empty.
        int duration = previewFragment.getDuration();
        if (textEntryList.entries.size() == 1) {
            TextEntryList.TextEntry entry = textEntryList.entries.get(0);
            if (entry.start == 0 && entry.end >= duration) {
                return entry.text;
            }
        }
        return "";
    }

    /**
     * A version that is too low is reported, and when an activity exists a dialog is shown. Both
     * buttons finish the activity, and confirm first asks the listener to upgrade. The result is
     * false either way, so initializeEditor stops.
     */
    public final boolean checkOrangeFilterVersion() {
        boolean versionOk = videoEditViewModel.isEffectVersionValid();
        if (versionOk) {
            return true;
        }
        VideoEditException exception = new VideoEditException(getString(R.string.orange_filter_effect),
                new Exception("orange filter version is low to effect version"));
        VESrvMgr.getInstance().getReportEventSrv().onReportEvent("素材本地化视频制作",
                VESrvMgr.getInstance().getMaterialName(), exception.toString());

        //要求升级
        Activity activity = getActivity();
        if (activity == null) return false;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Theme_AppCompat_Light_Dialog);
        builder.setMessage(R.string.orange_filter_version);
        builder.setNegativeButton(R.string.cancel, ((dialog, which) -> {
            activity.finish();
        }));
        builder.setPositiveButton(R.string.confirm, (((dialog, which) -> {
            if (previewListener != null) {
                previewListener.onCallUpgrade();
            }
            activity.finish();
            activity.finish();
        })));
        builder.show();

        return false;
    }

    /**
     * Collects every user input path: multi-image and multi-video inputs add each of their paths,
     * inputs with a null type are skipped, and any other type adds its single path. PlayinfoUtil
     * turns these, the resource path and the face-detect files into the JSON sent as the effect
     * message.
     */
    public final String getPlayInfoJson() {
        List<String> userInputPaths = new ArrayList<>();
        for (InputBean inputBean : videoEditViewModel.getVideoEditOptions().inputBeanList) {
            if (inputBean.type == null) {
                continue;
            }
            switch (inputBean.type) {
                case "multi_image":
                case "multi_video":
                    for (InputMultiBean inputMultiBean : inputBean.getMultiPath()) {
                        userInputPaths.add(inputMultiBean.path);
                    }
                    break;
                default:
                    userInputPaths.add(inputBean.path);
                    break;
            }
        }

        return playinfoUtil.buildPlayInfo(videoEditViewModel.getVideoEditOptions().inputResourcePath, userInputPaths,
                videoEditViewModel.getVideoEditBean().faceDetectFiles);
    }

    @Override
    public void onRecordFinished(int resultCode, @Nullable String recordPath) {
        Intent intent = new Intent();
        // The recorded file's path goes to the input fragment as result_path; resultCode is passed
        // in the request-code slot, and RESULT_OK is given as the result.
        intent.putExtra("result_path", recordPath);
        userInputFragment.onActivityResult(resultCode, Activity.RESULT_OK, intent);
        effectRecordFragment.setRecordListener(null);
        // commitAllowingStateLoss lets the removal go through even after the activity has saved
        // its state.
        getChildFragmentManager().beginTransaction().remove(effectRecordFragment).commitAllowingStateLoss();
        Sly.postMessage(new RecordFinishedEvent(recordPath));
        // layoutCameraViews hides the preview view for camera inputs, so it is shown again here.
        if (videoEditViewModel.getVideoEditOptions().containCameraType()) {
            if (previewFragment.getView() != null) {
                previewFragment.getView().setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * When handleNextRecordStart is false, this event is dropped and the flag is set back to true,
     * so only one event is skipped.
     */
    @Subscribe
    public void onRecordStart(RecordStartEvent recordStartEvent) {
        if (!handleNextRecordStart) {
            handleNextRecordStart = true;
            return;
        }
        // Only materials with a camera input react; for all others the event is ignored.
        if (!videoEditViewModel.getVideoEditOptions().containCameraType()) {
            return;
        }
        effectRecordModel.reset();
        previewFragment.pause();
        // A new record child is added only while this fragment is attached and no record child is
        // showing, so repeated events reuse the current one.
        if (isAdded() && (effectRecordFragment == null || !effectRecordFragment.isAdded())) {
            effectRecordFragment = new EffectRecordFragment();
            effectRecordFragment.setEffectName("3");
            effectRecordFragment.setRecordListener(this);
            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.video_record_fragment, effectRecordFragment, "tag_record_fragment")
                    .commitAllowingStateLoss();
        }
        if (recordStartEvent.shouldStartRecord()) {
            effectRecordFragment.tryStartRecord();
        }
    }

    /**
     * The same teardown as onRecordFinished, but it forwards no result and posts no
     * RecordFinishedEvent; a missing or detached record child makes it a no-op.
     */
    public void removeRecordFragment() {
        Fragment f = effectRecordFragment;
        if (f == null || !f.isAdded()) {
            return;
        }
        effectRecordFragment.setRecordListener(null);
        getChildFragmentManager().beginTransaction().remove(effectRecordFragment).commitAllowingStateLoss();
        if (videoEditViewModel.getVideoEditOptions().containCameraType()) {
            if (previewFragment.getView() != null) {
                previewFragment.getView().setVisibility(View.VISIBLE);
            }
        }
    }

    public void seekPreview(int position) {
        if (previewFragment != null) {
            previewFragment.seekTo(position);
        }
    }

    /**
     * Uses forceResume, while resumePreview uses resume; onResume goes through this method.
     */
    public void playPreview() {
        VideoPreviewFragment f = previewFragment;
        if (f != null) {
            f.forceResume();
        }
    }

    /**
     * Returns false until the input fragment exists; isSaved is true from saveVideo and false from
     * the preview callback in setupUserInput.
     */
    public boolean validateUserInput(boolean isSaved) {
        if (userInputFragment == null) {
            return false;
        }
        return userInputFragment.canLeave(isSaved);
    }

    /**
     * Each camera input bean is passed to the record model with index 0 selected, and then
     * reloadEditor rebuilds the editor with the new options.
     */
    public void updateOptions(VideoEditOptions videoEditOptions) {
        videoEditViewModel.setOptions(videoEditOptions);
        for (InputBean inputBean : videoEditViewModel.getVideoEditOptions().inputBeanList) {
            if (inputBean.type.equals("camera")) {
                effectRecordModel.setInputBean(inputBean);
                effectRecordModel.selectIndex(0);
            }
        }
        reloadEditor();
    }

    @Override
    public void setWatermarkBtnVisible(boolean visible, View.OnClickListener listener) {
        if (previewFragment != null) {
            previewFragment.setWatermarkBtnVisible(visible, listener);
        }
    }

    /**
     * The deletion runs on the io scheduler and its errors are swallowed; an empty or null path,
     * as on the first save, does nothing.
     */
    public final void deleteExportVideo(String videoPath) {
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        io.reactivex.Observable.just(videoPath)
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnNext(s -> {
                    if (!TextUtils.isEmpty(s)) {
                        KLog.i(TAG, "deleteLastExportVideo exportVideoPath=" + videoPath);
                        FileUtils2.deleteFile(new File(s));
                    }
                })
                .subscribe(s -> {
                }, throwable -> {
                });
    }

    /**
     * Attached by setupFrequencyListener. Each request for sample info fills in the current audio
     * spectrum; the timestamp is only logged.
     */
    public class RhythmInfoListener implements IMediaInfoRequireListener {

        @Override
        public void onRequireMediaInfo(MediaSampleExtraInfo sampleInfo) {
            onRequireMediaInfo(sampleInfo, previewFragment.getCurrentVideoPosition());
        }

        @Override
        public void onRequireMediaInfo(MediaSampleExtraInfo sampleInfo, long ptsMs) {
            LogUtil.debug(TAG, "sample deltaMS " + ptsMs);
            fillRhythmFrequency(sampleInfo);
        }
    }

    public void fillRhythmFrequency(MediaSampleExtraInfo sampleInfo) {
        if (previewFragment != null && sampleInfo != null) {
            // 512 spectrum values in 0..1 are scaled by 255 and truncated into bytes, which keep
            // the low 8 bits: 0.5 gives 127, and 1.0 gives 255, stored as 0xFF.
            float[] freqData = new float[512];
            byte[] freq = new byte[freqData.length];
            previewFragment.audioFrequencyData(freqData, 512);
            for (int i = 0; i < freqData.length; i++) {
                freq[i] = (byte) (255 * freqData[i]);
            }
            sampleInfo.setRhythmFrequencyData(freq);
        }
    }

    /**
     * For camera materials, the record model gets the resource path as its music path, the camera
     * input bean and its id, which must parse as an integer; the last camera bean wins. Changes to
     * camera info or camera id re-run layoutCameraViews, tied to this fragment's lifecycle.
     */
    public final void setupCameraInput() {
        if (videoEditViewModel.getVideoEditOptions().containCameraType()) {
            effectRecordModel.setMusicPath(videoEditViewModel.getVideoEditOptions().inputResourcePath);
            int activeCamera = 0;
            for (InputBean inputBean : videoEditViewModel.getVideoEditOptions().inputBeanList) {
                if (inputBean.type.equals("camera")) {
                    effectRecordModel.setInputBean(inputBean);
                    activeCamera = Integer.parseInt(inputBean.id);
                }
            }
            effectRecordModel.selectIndex(0);
            effectRecordModel.setInputId(activeCamera);
            //noinspection ConstantConditions
            if (previewFragment != null && previewFragment.getView() != null) {
                effectRecordModel.getCameraInfo().observe(this, curved -> {
                    layoutCameraViews(null);
                });
                cameraViewModel.getCameraIdLiveData().observe(this, cameraId -> {
                    layoutCameraViews(null);
                });
            }
        }
    }

    public final void loadEditData() {
        videoEditViewModel.initExtendInfo();
    }

    public final void refreshMaterialData() {
        videoEditViewModel.copyFonts();
    }

    public final void setupFrequencyListener() {
        // Spectrum calculation and the rhythm listener are turned on only for materials that need
        // frequency data; onPrepared calls this method.
        if (videoEditViewModel.getVideoEditBean().needFrequency) {
            previewFragment.enableAudioFrequencyCalculate(true);
            previewFragment.setMediaInfoRequireListener(new RhythmInfoListener());
        }
    }

    /**
     * Rebuilds the effect from collectEffectPaths. The first path is the main effect, and for
     * transition videos the second path is added as a second filter. Nothing is built when the
     * preview has no filter wrapper or when there are no effect paths.
     */
    public final synchronized void startPreviewEffect(boolean isAutoPlayWithStart) {
        KLog.i(TAG, "startPreviewEffect isAutoPlayWithStart=%d", isAutoPlayWithStart ? 1 : 0);
        VideoFilterWrapper filterWrapper = previewFragment.getVideoFilterWrapper();
        if (filterWrapper == null) {
            return;
        }
        // The reset comes before the empty-path check, so with no effect paths the old effect is
        // removed and nothing replaces it.
        filterWrapper.reset();

        int duration = previewFragment.getDuration();
        List<String> effectPaths = collectEffectPaths();
        if (effectPaths.size() <= 0) {
            return;
        }

        String effectPath = effectPaths.get(0);
        VideoEditBean.VideoType playInfoType = videoEditViewModel.getVideoEditBean().videoPlayInfo.type;
        if (playInfoType == VideoEditBean.VideoType.TRANSITION_VIDEO) {
            // Transition videos switch to the export session and pass the compositor and
            // transition settings, plus the first configured video under key 128.
            SDKCommonCfg.setUseMediaExportSession(true);
            Map<Integer, Object> map = new HashMap<>();
            map.put(1, effectPath);
            List<VideoUIInfoConfig> srcPathInfoConfigs = videoEditViewModel.getVideoEditBean().videoConfig.videos;
            if (srcPathInfoConfigs.size() > 0) {
                VideoUIInfoConfig config = srcPathInfoConfigs.get(0);
                String videoPath = videoEditViewModel.resolvePath(config.filePath);
                map.put(128, videoPath);
            }
            putTransitionSettings(map);
            int filterId = filterWrapper.addFilter(23, "-1");
            filterWrapper.applyFilter(filterId, map);

            if (effectPaths.size() > 1) {
                String effectPath2 = effectPaths.get(1);
                Map<Integer, Object> map2 = new HashMap<>();
                map2.put(1, effectPath2);
                Map<String, Object> param = new HashMap<>();
                Map<String, Object> messageMap = new HashMap<>();
                messageMap.put(FilterParamKeys.filterMessagePtsms, 0L);
                messageMap.put(FilterParamKeys.filterMessage, getPlayInfoJson());

                // The second effect gets the range {0, 999999} under key 64 and the play-info JSON
                // as its message at time 0; its filter type depends on needFrequency.
                map2.put(64, new long[]{0L, 999999L});
                map2.put(2, param);
                map2.put(8, messageMap);
                int filterId2 = videoEditViewModel.getVideoEditBean().needFrequency ?
                        filterWrapper.addFilter(8, "-1") :
                        filterWrapper.addFilter(14, "-1");
                filterWrapper.applyFilter(filterId2, map2);
            }
        } else {
            if (videoEditViewModel.getVideoEditBean().needModeling) {
                KLog.i(TAG, "startPreviewEffect needModeling");
                // The face-mesh avatar effect is built only on the restart path; the loading
                // dialog shown here is closed by faceMeshAvatarLoaded.
                if (isAutoPlayWithStart) {
                    showLoadingDelayed(0, (VeLoadingDialog.IVeLoadingCancelListener) null);
                    int filterId = filterWrapper.addFilter(8, "-1");
                    String avatarModelPath = videoEditViewModel.getVideoEditOptions().inputResourcePath + "/model/fitfacemesh";
                    String dstPath = videoEditViewModel.resolvePath("avatar.jpg");
                    File dst = new File(dstPath);
                    // avatar.jpg is copied to a new file in the resource directory named with the
                    // current millis, so each build points the effect at a fresh image path.
                    String resName = String.format(Locale.US, "%s%savatar%d.jpg", videoEditViewModel.getVideoEditOptions().inputResourcePath,
                            File.separator, System.currentTimeMillis());
                    FileUtils2.copyFileByPath(dst.getPath(), resName);

                    Map<String, Object> messageMap = new HashMap<>();
                    messageMap.put("mFaceMeshAvatarImagePath", resName);
                    messageMap.put("mFaceMeshAvatarModelPath", avatarModelPath);

                    // The output directory in the cache is emptied and recreated before each
                    // build, and the effect writes under its out prefix there.
                    File outDir = new File(String.format(Locale.US, "%s%s%s", FileUtils2.getCacheDirectory(previewView.getContext()).getPath(),
                            File.separator, "avataroutfile"));
                    if (outDir.exists()) {
                        File[] files = outDir.listFiles();
                        for (File file : files) {
                            FileUtil2.deleteFile(file);
                        }
                        FileUtil2.deleteFile(outDir);
                    }
                    outDir.mkdirs();
                    messageMap.put("mFaceMeshAvatarOutPutFile", outDir + File.separator + "out");

                    Map<Integer, Object> map = new HashMap<>();
                    map.put(1, effectPath);
                    map.put(8, messageMap);
                    filterWrapper.applyFilter(filterId, map);
                }
            } else {//普通效果
                Map<Integer, Object> map = new HashMap<>();
                map.put(1, effectPath);

                Map<String, Object> param = new HashMap<>();
                List<String> randomParamNames = videoEditViewModel.getVideoEditBean().randomFilterParams;
                if (randomParamNames.size() > 0) {
                    KLog.i(TAG, " load randomFilterParam:" + randomParamNames);
                    // One random integer from 0 to 99 (Math.random in [0,1) times 100, truncated)
                    // is shared by every named parameter; for example, 0.734 gives 73 for all of
                    // them.
                    int randomValue = (int) (Math.random() * 100);
                    for (String name : randomParamNames) {
                        param.put(name, randomValue);
                    }
                }

                Map<String, Object> messageMap = new HashMap<>();
                // A face-detect file, joined to the resource path by plain concatenation, adds the
                // detected frame state to the message when detection returns one.
                if (videoEditViewModel.getVideoEditBean().faceDetectFile.length() > 0) {
                    FrameState frameState = FaceDetectUtils.detectFaceInfo(String.format(Locale.US, "%s%s",
                            videoEditViewModel.getVideoEditOptions().inputResourcePath, videoEditViewModel.getVideoEditBean().faceDetectFile));
                    if (frameState != null) {
                        messageMap.put(FilterParamKeys.dataDetection, frameState);
                    }
                }

                // The filter type and key 64 depend on the play info. Merged videos serialize the
                // list and use 21. A non-empty video list is serialized with the default 20.
                // Frequency materials pass the duration with 8. With no face-detect files the
                // range {0, duration}, for example {0, 15000}, is used with 14. Otherwise an empty
                // serialized list goes with 20.
                int type = 20;
                List<VideoEffectConfig> effectConfigs = videoEditViewModel.getVideoEditBean().videoPlayInfo.videoList;
                if (playInfoType == VideoEditBean.VideoType.MERGED_VIDEO) {
                    String playListValue = new PlayListSerializer().serialize(effectConfigs);
                    map.put(64, playListValue);
                    type = 21;
                } else if (playInfoType == VideoEditBean.VideoType.VIDEO_LIST
                        && effectConfigs.size() > 0) {
                    String playListValue = new PlayListSerializer().serialize(effectConfigs);
                    map.put(64, playListValue);
                } else if (videoEditViewModel.getVideoEditBean().needFrequency) {//频率
                    map.put(64, duration);
                    type = 8;
                } else if (videoEditViewModel.getVideoEditBean().faceDetectFile.length() <= 0
                        && (videoEditViewModel.getVideoEditBean().faceDetectFiles == null
                        || videoEditViewModel.getVideoEditBean().faceDetectFiles.size() <= 0)) {
                    map.put(64, new long[]{0L, duration});
                    type = 14;
                } else {
                    String emptyPlayList = new PlayListSerializer().serialize(new ArrayList<>());
                    map.put(64, emptyPlayList);
                }

                map.put(2, param);
                messageMap.put(FilterParamKeys.filterMessagePtsms, 0L);
                messageMap.put(FilterParamKeys.filterMessage, getPlayInfoJson());
                map.put(8, messageMap);

                int filterId = filterWrapper.addFilter(type, "-1");
                // The event callback goes into the settings before applyFilter, and gameDataMap is
                // cleared, so collected game data belongs to this effect only.
                attachEventCallback(filterId, map);
                filterWrapper.applyFilter(filterId, map);
            }
        }

        // On screen, the restart path pauses and then restarts playback. Off screen, playback is
        // always paused, and the restart path also rewinds to 0.
        if (isScrollVisibleRect(new Rect())) {
            if (isAutoPlayWithStart) {
                pausePreview();
                startPreview();
            }
        } else {
            pausePreview();
            if (isAutoPlayWithStart) {
                seekPreview(0);
            }
        }
    }

    /**
     * Set in onCreateView when the layout proxy names a round background; layoutCameraViews sets
     * its ratio and padding from the first camera info.
     */
    public TranslucentRoundView roundView;

    /**
     * For each camera input that has camera info, the preview view is sized to the screen width
     * minus 20dp and to a height of the screen height minus its window top minus 130dp. Example: a
     * 2000 px screen, a view top at 200 px and 130dp = 390 px at density 3 give 1410 px.
     */
    public final void layoutCameraViews(Bundle savedInstanceState) {
        List<InputBean> inputBeans = videoEditViewModel.getVideoEditOptions().inputBeanList;
        View view = previewFragment.getView();
        for (InputBean inputBean : inputBeans) {
            if (!inputBean.type.endsWith("camera")) {
                continue;
            }
            int[] location = new int[2];
            view.getLocationInWindow(location);

            int height = DisplayUtil.screenHeight();
            int width = DisplayUtil.screenWidth() - DisplayUtil.dpToPx(20);

            List<InputBean.CameraInfo> multiCameraInfos = inputBean.multiCameraInfo;
            if (multiCameraInfos == null || multiCameraInfos.size() < 1) {
                continue;
            }
            ConstraintLayout.LayoutParams layoutParams =
                    (ConstraintLayout.LayoutParams) view.getLayoutParams();
            height -= location[1] + DisplayUtil.dpToPx(130);
            layoutParams.width = width;
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);

            InputBean.CameraInfo cameraInfo = inputBean.multiCameraInfo.get(0);

            // The ratio is output width over output height, for example 720 / 1280 = 0.5625; the
            // padding is the first camera's previewPadding, converted from dp.
            roundView.setSrcRatio(cameraInfo.outputWidth * 1.0f / cameraInfo.outputHeight);
            int previewPadding = DisplayUtil.dpToPx(inputBean.multiCameraInfo.get(0).previewPadding);
            roundView.setPadding(previewPadding, previewPadding, previewPadding, previewPadding);

            // With saved state and no restored record child, the round view is hidden and the next
            // record start is skipped once. The calls in setupCameraInput pass null, so they take
            // the else branch and hide the preview view, which onRecordFinished and
            // removeRecordFragment show again.
            if (savedInstanceState != null &&
                    getChildFragmentManager().findFragmentByTag("tag_record_fragment") == null) {
                roundView.setVisibility(View.INVISIBLE);
                handleNextRecordStart = false;
            } else {
                view.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Clears textEntryList, reuses the preview's VideoFilter or creates one, then loads music
     * info. An existing background music file is mixed in with the stored video and music volume
     * rates and recorded as a whole-length entry. A missing file keeps only the volume settings
     * and shows and reports an error, and no music sets the volumes only.
     */
    public final void setupVideoFilter(Context context) {
        textEntryList.clear();
        VideoFilter backgroundMixFilter = previewFragment.getVideoFilter();
        if (backgroundMixFilter == null) {
            backgroundMixFilter = new VideoFilter(context);
            previewFragment.setVideoFilter(backgroundMixFilter);
        }
        videoEditViewModel.initMusicInfo();
        String bgMusicPath = videoEditViewModel.getVideoEditBean().bgMusicPath;
        if (!TextUtils.isEmpty(bgMusicPath)) {
            if (new File(bgMusicPath).exists()) {
                backgroundMixFilter.setMusic(bgMusicPath, videoEditViewModel.getVideoEditBean().bgVideoVolRate,
                        videoEditViewModel.getVideoEditBean().bgMusicVolRate, 0);
                previewFragment.setVideoFilter(backgroundMixFilter);

                textEntryList.addEntry(bgMusicPath, 0, 10000000);
            } else {
                backgroundMixFilter.setMusicVolume(videoEditViewModel.getVideoEditBean().bgMusicVolRate);
                backgroundMixFilter.setVideoVolume(videoEditViewModel.getVideoEditBean().bgVideoVolRate);
                previewFragment.setVideoFilter(backgroundMixFilter);

                VideoEditException exception = new VideoEditException(bgMusicPath + " 音乐文件不存在，请检查素材包", new Exception("bg music is not find!"));
                VESrvMgr.getInstance().getToastSrv().error(getContext(), exception.getUiTips());
                VESrvMgr.getInstance().getReportEventSrv().onReportEvent("素材本地化视频制作",
                        VESrvMgr.getInstance().getMaterialName(), exception.toString());
            }
        } else {
            backgroundMixFilter.setMusicVolume(videoEditViewModel.getVideoEditBean().bgMusicVolRate);
            backgroundMixFilter.setVideoVolume(videoEditViewModel.getVideoEditBean().bgVideoVolRate);
            previewFragment.setVideoFilter(backgroundMixFilter);
        }
    }

    /**
     * Starts with the main effect, if it is not blank, followed by each multi effect in order.
     * With effect mapping, the first entry that matches the current image and video counts
     * replaces them all, and no match leaves the list as built. An empty list makes
     * startPreviewEffect stop.
     */
    public final List<String> collectEffectPaths() {
        List<String> effectPaths = new ArrayList<>();
        if (!StringUtil.isBlank(videoEditViewModel.getVideoEditOptions().videoInputBean.videoEffect)) {
            effectPaths.add(videoEditViewModel.resolvePath(videoEditViewModel.getVideoEditOptions().videoInputBean.videoEffect));
        }
        if (videoEditViewModel.getVideoEditOptions().videoInputBean.multiVideoEffect != null) {
            for (String singleEffect : videoEditViewModel.getVideoEditOptions().videoInputBean.multiVideoEffect) {
                effectPaths.add(videoEditViewModel.resolvePath(singleEffect));
            }
        }

        if (videoEditViewModel.getVideoEditBean().useEffectMapping) {
            int imageCount = userInputFragment.getImageCount();
            int videoCount = userInputFragment.getVideoCount();
            for (VideoEditBean.MultiMappingModel model : videoEditViewModel.getVideoEditBean().multiMapping) {
                if (model.imageCount == imageCount && model.videoCount == videoCount) {
                    String effectPath = videoEditViewModel.resolvePath(model.effectPath);
                    effectPaths.clear();
                    effectPaths.add(effectPath);
                    break;
                }
            }
        }
        return effectPaths;
    }

    /**
     * A fresh callback manager bound to the filter id goes under key 16, so that ofEventListener
     * receives this effect's events.
     */
    public final void attachEventCallback(int filterId, Map<Integer, Object> settings) {
        OFEventCallBackManager manager = new OFEventCallBackManager();
        manager.setEffectID(filterId);
        manager.setListener(ofEventListener);
        settings.put(16, manager);
        gameDataMap.clear();
    }

    /**
     * Key 32 gets the compositor JSON. Key 512 gets {"gl_functions": [...]}, with each
     * transition's file content at its own index, read from its path or, when the path is empty,
     * from its resolved name. Blank content leaves its index unset, which org.json pads with null:
     * three transitions with a blank second one give [c0, null, c2]. A JSONException is logged,
     * and key 512 is then left out.
     */
    public final void putTransitionSettings(Map<Integer, Object> map) {
        String transitionJson = videoEditViewModel.getVideoEditBean().videoConfig.
                getCompositorJson(videoEditViewModel.getVideoEditOptions().inputResourcePath);
        map.put(32, transitionJson);
        KLog.i(TAG, "transitionJson = " + transitionJson);
        //转场滤镜中的自定义文件
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            List<VideoTransitionBean.GLTransition> glTransitions = videoEditViewModel.getVideoEditBean().videoConfig.transitions;
            for (int i = 0; i < glTransitions.size(); i++) {
                VideoTransitionBean.GLTransition transition = glTransitions.get(i);
                String path;
                if (transition.path == null || transition.path.isEmpty()) {
                    path = videoEditViewModel.resolvePath(transition.name);
                } else {
                    path = transition.path;
                }
                String content = FileUtils2.readFile(path);
                if (!StringUtil.isBlank(content)) {
                    jsonArray.put(i, content);
                }
            }
            jsonObject.put("gl_functions", jsonArray);
            map.put(512, jsonObject.toString());
        } catch (JSONException e) {
            KLog.e(TAG, "videoTransitionSetting crash " + e.toString());
        }
    }

    /**
     * Keeps only game-data events, stored as JSON under the effect id as a string; a later event
     * for the same id replaces the earlier one.
     */
    public OFEventCallBackManager.OFEventCallBackListener ofEventListener = new OFEventCallBackManager.OFEventCallBackListener() {

        @Override
        public void onEvent(int effectId, int what, String json) {
            if (what == OFEventCallback.OFEventCallBack_OF_GAME_DATA) { //process game user data
                gameDataMap.put(effectId + "", json);
            }
        }
    };
}

/*
 * Lets the user pick a time range, and optionally a rectangular region, of a local video, then
 * hands the choice back to the caller through the activity result. A CropConfig arrives in the
 * launching Intent and is validated in setupViews; onResume then starts a metadata task whose
 * result in onMetadataReady clamps the durations, configures the seek bar and thumbnails, lays out
 * the clip frame and starts playback. While the preview plays, a delayed handler message set to
 * the range length seeks back to the range start, so the selection loops. When a region is chosen,
 * MyVideoCropper writes a new file, and its onEnd or onError callback finishes or resumes the
 * page.
 */
package com.duowan.bi.videocropper;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import androidx.annotation.Nullable;

import app.log.Logger;
import common.video.cropper.util.FrameThumbAdapter;
import common.video.cropper.util.StorageUtils;
import common.video.cropper.util.meta.VideoInfo;

import com.bi.baseui.dialog.VeLoadingDialog;
import com.dralavo.mediaprocessing.bean.VideoCropResult;
import com.duowan.bi.videocropper.media.FrameExtractor;
import com.duowan.bi.videocropper.task.FakeProgressTask;
import com.duowan.bi.videocropper.task.GetVideoMetadataTask;
import com.duowan.bi.videocropper.view.ClipView;
import com.duowan.bi.videocropper.view.HorizontalListView;
import com.duowan.bi.videocropper.view.VideoSliceSeekBar;
import com.yy.bi.videocropper.R;

import java.io.File;
import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.SoftReference;

import org.jetbrains.annotations.NotNull;

import tv.athena.klog.api.KLog;

/**
 * 视频裁剪页面
 */
public class VideoCropActivity extends VCBaseActivity implements View.OnClickListener,
        VideoSliceSeekBar.SeekBarChangeListener, MyVideoCropper.CropperListener, FakeProgressTask.OnFakeProgressListener {

    /**
     * Message id of the single delayed loop message; when it fires, playback jumps back to
     * startTimeMs.
     */
    private static final int WHAT_PROGRESS_END_REPEAT = 0x003;

    private String inputPath;
    private String outputPath;
    /**
     * When true, the selection length is fixed at outputDurationMs and only its position moves;
     * when false it can vary between minDurationMs and maxDurationMs.
     */
    private boolean fixProgress;

    // 视频裁剪所需参数
    private long outputDurationMs; // 输出时长（单位：毫秒)
    private long minDurationMs;     // 输出的最小时长（单位：毫秒)
    private long maxDurationMs;     // 输出的最大时长（单位：毫秒)
    private int outputWidth;        // 输出视频宽度
    private int outputHeight;       // 输出视频高度
    /**
     * 0 means time range only; 1, 2 and 3 choose how the clip frame is sized in layoutClipView,
     * and 1 and 3 also fix the output size.
     */
    private int cropType;
    /**
     * A value of 0 or less is replaced by the source bitrate once metadata is loaded.
     */
    private int bitrate;

    private boolean timeRangeEnabled; // 是否能够进行视频剪切时长
    private boolean clipMode;         // 是否能够区域剪切
    private FrameExtractor frameExtractor; // 视频图像提取器

    private CropConfig config; // 视频裁剪配置信息

    /**
     * Set while a crop runs, so repeated taps are rejected and onResume does not restart the
     * preview.
     */
    private boolean cropping;

    private VideoView videoView;

    private int videoDurationMs; // 视频时长(毫秒)

    private int startTimeMs; // 开始剪切的位置（毫秒)
    private int endTimeMs;   // 结束剪切的位置（毫秒)

    private float videoWidth;  // 视频原始宽度
    private float videoHeight; // 视频原始高度

    private VeLoadingDialog loadingDialog;
    private AlertDialog currentDialog;
    private TextView sliderTime;

    /**
     * Created in loadData; every schedule and cancel call relies on it being non-null by then.
     */
    private Handler handler;

    private FrameThumbAdapter thumbAdapter;
    private MyVideoCropper cropper;
    private VideoSliceSeekBar seekBar;
    private ClipView clipView;

    private TextView trimTv;
    private View backView;
    private HorizontalListView thumbList;

    /**
     * Non-null only while a request is in flight; both result callbacks reset it to null.
     */
    private GetVideoMetadataTask metadataTask;


    @Override
    public void onResume() {
        super.onResume();
        // Restarts the preview and re-arms the loop timer for the time left before endTimeMs.
        startVideoIfIdle();
        // Requests the metadata only while it has not been requested or loaded yet, so
        // onMetadataReady does not run again when the page is resumed.
        if (metadataTask == null && thumbAdapter == null) {
            loadMetadata(inputPath);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing also drops the pending loop message, so nothing fires while the page is in the
        // background.
        pauseVideoAndCancel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the loop message first, so the handler cannot touch the view that is released
        // below.
        cancelProgressMessages();
        if (videoView != null) {
            videoView.stopPlayback();
            videoView = null;
        }
        if (cropper != null) {
            cropper.cancel();
            cropper.release();
        }
        // Stops a metadata request that is still running, so its result is not delivered to a
        // destroyed page.
        if (metadataTask != null && !metadataTask.isCancelled()) {
            metadataTask.cancel(true);
        }
    }

    @Override
    public void onBackPressed() {
        // Back always asks for confirmation instead of closing at once.
        showExitDialog();
    }

    @Override
    public void onClick(View v) {
        if (trimTv == v) {
            // Without region cropping or a time range there is nothing to produce, so confirming
            // just closes the page.
            if (!clipMode && !timeRangeEnabled) {
                finish();
            } else {
                cancelProgressMessages();
                startCrop();
            }
        } else if (backView == v) {
            showExitDialog();
        }
    }

    @Override
    public void loadData(@Nullable Bundle data) {
        // The soft reference keeps the delayed loop message from holding the activity strongly.
        handler = new ActivityHandler(new SoftReference<>(this));
        trimTv.setOnClickListener(this);
        backView.setOnClickListener(this);
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // At the end of the file playback restarts from the range start instead of
                // stopping, and the loop timer is re-armed.
                if (videoView != null && startTimeMs >= 0) {
                    videoView.seekTo(startTimeMs);
                    videoView.start();
                    scheduleProgressUpdate(endTimeMs - startTimeMs);
                }
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                Logger.tag("VideoCropActivity").e("onError:what " + what + ",extra" + extra);
                // Returning false leaves the error to VideoView's own default handling.
                return false;
            }
        });
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                if (videoView != null) {
                    // setVideoPath starts at position 0, so once prepared the player jumps to the
                    // selected start before the loop timer is set.
                    videoView.seekTo(startTimeMs);
                    videoView.start();
                    scheduleProgressUpdate(endTimeMs - startTimeMs);
                }
            }
        });
    }

    @Override
    public boolean checkArguments(@Nullable Bundle data) {
        // Binds every view used later; loadData and setupViews dereference these fields without
        // null checks.
        setContentView(R.layout.vc_activity_video_crop);
        clipView = findViewById(R.id.clip_view);
        videoView = findViewById(R.id.video_player);
        trimTv = findViewById(R.id.trim_tv);
        sliderTime = findViewById(R.id.slider_time);
        thumbList = findViewById(R.id.video_tailor_image_list);
        seekBar = findViewById(R.id.slice_seek_bar);
        seekBar.setSeekBarChangeListener(this);
        backView = findViewById(R.id.back_iv);
        clipView.setClipStrokeColor(Color.WHITE);
        return true;
    }

    @Override
    public void setupViews(@Nullable Bundle data) {
        Intent intent = getIntent();
        // The config is read from the "CONFIG" extra that launch and launchFromFragment put in the
        // Intent.
        config = intent == null ? null : (CropConfig) intent.getSerializableExtra("CONFIG");
        if (config == null) {
            showToast(R.string.video_crop_ex_param_error);
            finish();
            return;
        }
        inputPath = config.getInputVideoPath();
        outputDurationMs = config.getOutputVideoDurationMs();
        minDurationMs = config.getMinOutputVideoDurationMs();
        maxDurationMs = config.getMaxOutputVideoDurationMs();
        outputWidth = config.getOutputVideoWidth();
        outputHeight = config.getOutputVideoHeight();
        cropType = config.getCropType();
        bitrate = config.getOutputBitrate();
        outputPath = config.getOutputVideoPath();
        fixProgress = config.isFixProgress();

        // A missing path or file ends the page at once with a toast naming the path.
        if (inputPath == null || !new File(inputPath).exists()) {
            showToast(String.format(getString(R.string.video_crop_ex_video_no_find), inputPath));
            finish();
            return;
        }

        // In variable mode, reversed bounds are swapped and a negative minimum becomes 0; for
        // example, min 10000 and max 3000 become 3000 to 10000.
        if (!fixProgress) {
            if (minDurationMs > maxDurationMs) {
                long tmpDuration = minDurationMs;
                minDurationMs = maxDurationMs;
                maxDurationMs = tmpDuration;
            }
            if (minDurationMs < 0) {
                minDurationMs = 0;
            }
        }
        // Variable mode always allows a time range; fixed mode allows one only with a positive
        // output duration.
        timeRangeEnabled = !fixProgress || outputDurationMs > 0;

        if (!timeRangeEnabled) {
            showToast(R.string.video_crop_ex_all_params_error);
            finish();
            return;
        }

        // Any cropType other than 0 turns on region cropping; otherwise the clip frame is hidden.
        clipMode = cropType != 0;
        if (!clipMode) {
            clipView.setVisibility(View.GONE);
        }

        // The same extractor is later handed to the thumbnail adapter to draw frames for the
        // thumbnail strip.
        frameExtractor = new FrameExtractor();
        frameExtractor.setDataSource(inputPath);
    }

    private void loadMetadata(String videoPath) {
        metadataTask = new GetVideoMetadataTask(new GetVideoMetadataTask.OnTaskResultListener() {
            @Override
            public void onPostResult(VideoInfo videoMeta) {
                KLog.i("VideoCropActivity", "onPostResult metadata=%s", videoMeta.toString());

                // Cleared before the lifecycle check, so onResume can request again if this result
                // is dropped.
                metadataTask = null;
                // The task can finish after the page has closed; the result is then ignored.
                if (!isDestroyed() && !isFinishing()) {
                    // 显示图像
                    onMetadataReady(videoMeta);
                }
            }

            @Override
            public void onPostError(Exception e) {
                KLog.e("VideoCropActivity", "onPostError", e);

                metadataTask = null;
                // Without metadata no range can be set up, so the page closes.
                finish();
            }
        });
        metadataTask.execute(videoPath);
    }

    /**
     * Must run on the UI thread, because it configures views and starts playback.
     */
    public void onMetadataReady(VideoInfo videoMeta) {

        KLog.i("VideoCropActivity", "onGetVideoMetaSuccess videoMeta=" + videoMeta.toString());

        videoWidth = videoMeta.getWidth();
        videoHeight = videoMeta.getHeight();

        if (timeRangeEnabled) {
            if (fixProgress) {
                // A fixed length longer than the video is shortened to the video length.
                if (outputDurationMs > videoMeta.durationMs) {
                    outputDurationMs = videoMeta.durationMs;
                }
            } else {
                if (maxDurationMs > videoMeta.durationMs) {
                    maxDurationMs = videoMeta.durationMs;
                }

                // A video shorter than the minimum length cannot satisfy the config, so the page
                // closes after a toast.
                if (minDurationMs > videoMeta.durationMs) {
                    //剪切的最小时长 大于当前视频时长 提示用户视频不符合最低要求
                    Toast.makeText(this, R.string.video_crop_too_short, Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
            }
            // All later range math uses this int copy of the duration.
            videoDurationMs = (int) videoMeta.durationMs;

            if (fixProgress) {
                startTimeMs = (int) config.getOutputStartTimeMs();
                endTimeMs = startTimeMs + (int) outputDurationMs;
                // The minimum thumb gap is the fixed length as a fraction of the video; for
                // example, 5000 of 20000 ms gives 0.25.
                seekBar.setProgressMinDiff((float) outputDurationMs / videoDurationMs); //设置seekBar 对应时间段的最小差值
                seekBar.setFixProgress(true);
                updateSelectionLabel((int) outputDurationMs);
            } else {
                // 校准裁剪范围
                if (config.getOutputStartTimeMs() + minDurationMs > videoDurationMs) {
                    // startTime + minDuration > videoDuration, 使startTimeMs + minDurationMs = videoDuration
                    startTimeMs = (int) Math.max(0, videoDurationMs - minDurationMs);
                    // The range is pushed back so it still covers the minimum length; for example,
                    // a 10000 ms video with min 3000 and start 8000 gives 7000 to 10000.
                    endTimeMs = videoDurationMs;
                } else if (config.getOutputStartTimeMs() + maxDurationMs > videoDurationMs) {
                    // 校准剪切范围
                    //剪切的最大时长 大于当前视频时长
                    startTimeMs = (int) config.getOutputStartTimeMs();
                    // The maximum would run past the end, so the range ends at the video end; for
                    // example, start 50000 and max 15000 in a 60000 ms video gives 50000 to 60000.
                    endTimeMs = videoDurationMs;
                } else {
                    startTimeMs = (int) config.getOutputStartTimeMs();
                    // The whole maximum fits; for example, start 5000 and max 15000 gives 5000 to
                    // 20000.
                    endTimeMs = startTimeMs + (int) maxDurationMs;
                }
                // The seek bar works in fractions of the video, so every bound is divided by the
                // duration.
                seekBar.setProgressMinDiff(minDurationMs * 1f / videoDurationMs); //设置seekBar 对应时间段的最小差值
                seekBar.setProgressMaxDiff(maxDurationMs * 1f / videoDurationMs);
                seekBar.setProgress(startTimeMs * 1f / videoDurationMs, endTimeMs * 1f / videoDurationMs);
                seekBar.setFixProgress(false);
                updateSelectionLabel(endTimeMs - startTimeMs);
            }
            // In fixed mode this is the only call that places the thumbs, and it is skipped when
            // the start is 0.
            if (startTimeMs != 0) {
                seekBar.setProgress(startTimeMs * 1f / videoMeta.durationMs, endTimeMs * 1f / videoMeta.durationMs);
            }
        } else {
            // 隐藏进度条
            seekBar.setVisibility(View.INVISIBLE);
        }

        // With no configured bitrate the source bitrate is used for the output.
        if (this.bitrate <= 0) {
            this.bitrate = (int) videoMeta.bitrate;
        }

        //设置缩略图列表显示适配器
        thumbAdapter = new FrameThumbAdapter(this, (int) videoMeta.durationMs, frameExtractor);
        // The thumbnail strip spans the whole video duration.
        thumbList.setAdapter(thumbAdapter);

        // Checked again before layout and playback, so a closing page does not start the player.
        if (!isDestroyed() && !isFinishing()) {
            layoutClipView();
            playVideo();
        }
    }

    private void playVideo() {
        try {
            // Playback begins at 0; onPrepared moves it to the selected start.
            videoView.setVideoPath(inputPath);
            videoView.start();
        } catch (Exception e) {
            KLog.e("VideoCropActivity", "playVideo error", e);
            showToast(R.string.video_crop_ex_video_player_error);
        }
    }

    private void startCrop() {
        // A second tap during a crop only shows a hint.
        if (cropping) {
            //裁剪中...
            showToast(R.string.video_crop_ing_tips);
            return;
        }
        if (!clipMode) {
            // Without region cropping no file is written here: the result carries the source size,
            // the chosen range and the configured output path, and the page closes with RESULT_OK.
            VideoCropResult result = new VideoCropResult();
            result.width = (int) videoWidth;
            result.height = (int) videoHeight;
            result.durationMs = endTimeMs - startTimeMs;
            result.outputPath = outputPath;

            Intent intent = new Intent();
            intent.putExtra("key_crop_result", result);
            setResult(RESULT_OK, intent);
            finish();
            return;
        }

        // Shows the no-space dialog when StorageUtils.getAvailableSpace reports less than 50.
        if (StorageUtils.getAvailableSpace(this) < 50) {
            showNoSpaceDialog();
            return;
        }
        // A zero size would make the view-to-video ratio below infinite or zero.
        if (videoWidth == 0 || videoHeight == 0 || videoView.getWidth() == 0 || videoView.getHeight() == 0) {
            showToast(R.string.video_crop_param_error);
            return;
        }

        // The parent folder is created if needed; if that fails, the canWrite check below rejects
        // the path.
        File outputFile = new File(outputPath);
        if (!outputFile.getParentFile().exists()) {
            outputFile.getParentFile().mkdirs();
        }
        if (!outputFile.getParentFile().canWrite()) {
            showToast(R.string.video_crop_ex_video_path_invalid);
            return;
        }

        // Set only after every pre-check has passed, so a rejected attempt never leaves it set.
        // onEnd or onError clears it.
        cropping = true;

        // Created on the first crop and reused; its callbacks come back to this activity.
        if (cropper == null) {
            cropper = new MyVideoCropper();
            cropper.setListener(this);
        }

        KLog.i("VideoCropActivity", "ffmpeg startTime: " + startTimeMs + ", endTime:" + endTimeMs);
        if (clipMode) {
            Rect cropRect = clipView.getClipRect();
            // 转成相对视频大小的裁剪区域
            float ratio = videoWidth / videoView.getWidth();
            int x = (int) (cropRect.left * ratio);
            int y = (int) (cropRect.top * ratio);
            int w = (int) (cropRect.width() * ratio);
            int h = (int) (cropRect.height() * ratio);
            cropRect = new Rect(x, y, x + w, y + h);

            // By default the output size is the mapped crop size.
            int outW = w;
            int outH = h;

            // 类型 1 和 3 使用配置的输出尺寸，其余取偶数的裁剪尺寸
            if (cropType == 1 || cropType == 3) {
                // For types 1 and 3 the configured size is used; layoutClipView has already
                // rounded it to even values for type 1.
                outW = this.outputWidth;
                outH = this.outputHeight;
            } else {
                // Odd sizes are rounded down to even; for example, 611 by 345 becomes 610 by 344.
                if (outW % 2 == 1) {
                    outW -= 1;
                }
                if (outH % 2 == 1) {
                    outH -= 1;
                }
            }


            // Times are passed in seconds as floats, so a start of 2500 ms becomes 2.5.
            if (timeRangeEnabled) {
                // 裁剪区域和截取时长
                cropper.trimAndCrop(inputPath, startTimeMs / 1000.0f, (endTimeMs - startTimeMs) / 1000.0f, cropRect, outW, outH, bitrate, outputPath);
            } else {
                // 仅裁剪区域
                cropper.crop(inputPath, cropRect, outputWidth, outputHeight, bitrate, outputPath);
            }
        } else {
            // 仅截取时长
            cropper.trim(inputPath, startTimeMs / 1000, (endTimeMs - startTimeMs) / 1000, bitrate, outputPath);
        }
        // 显示进度条
        showCropLoading();
    }

    /**
     * Builds "selected" text from minutes and seconds, dropping a zero minute part and a zero
     * second part unless both are zero; for example, 125000 ms gives 2 min 5 s, 120000 gives 2
     * min, 0 gives 0 s.
     */
    private void updateSelectionLabel(int totalTimeMs) {
        if (totalTimeMs > videoDurationMs) {
            totalTimeMs = videoDurationMs;
        }
        int totalTime = totalTimeMs / 1000;

        String textTotal = getString(R.string.video_crop_ex_had_select) +
                (totalTime / 60 > 0 ? ((totalTime / 60) + getString(R.string.video_crop_ex_min)) : "") +
                ((totalTime % 60 > 0 || (((totalTime / 60) == 0) && (totalTime % 60) == 0)) ? ((totalTime % 60) + getString(R.string.video_crop_ex_second)) : "");

        sliderTime.setText(textTotal);
    }

    @Override
    public void onSeekBarValueChanged(float leftPinValue, float rightPinValue, int which) {
        // 剪切时长改变事件
        startTimeMs = (int) (leftPinValue * videoDurationMs);
        // Thumb fractions become milliseconds; for example, 0.25 and 0.5 on a 40000 ms video give
        // 10000 to 20000.
        endTimeMs = (int) (rightPinValue * videoDurationMs);

        Log.e("VideoCropActivity", "onSeekBarValueChanged start=" + startTimeMs + ",end=" + endTimeMs + ",total=" + (endTimeMs - startTimeMs));

        // In fixed mode the range is cut back to exactly the fixed length after the thumbs move.
        if (fixProgress && (endTimeMs - startTimeMs) > outputDurationMs) {
            endTimeMs = (int) (startTimeMs + outputDurationMs);
        }

        // The label shows the length after the fixed-mode cap.
        updateSelectionLabel(Math.round(endTimeMs - startTimeMs));
    }

    @Override
    public void onSeekBarThumbTouchUp(VideoSliceSeekBar.DraggingStatus status) {
        // Only after a thumb is released does playback restart from the new start, with a fresh
        // loop timer.
        if (status == VideoSliceSeekBar.DraggingStatus.NONE) {
            videoView.seekTo(startTimeMs);
            videoView.start();
            scheduleProgressUpdate(endTimeMs - startTimeMs);
        }
    }

    @Override
    public void onProgress(float progress) {

    }

    @Override
    public void onExtraInfo(int what, String data) {
    }

    @Override
    public void onFakeProgress(int progress, int stage, int max) {
        // Fake progress values go to the same handler as real progress.
        onProgress(progress);
    }

    @Override
    public void onEnd() {
        // The body updates views and dialogs, so it runs on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A missing output file counts as a failure: the flag is cleared, loading is
                // hidden and the preview resumes.
                if (outputPath == null || !new File(outputPath).exists()) {
                    showToast(getString(R.string.video_crop_ex_crop_fail));
                    cropping = false;
                    hideLoadingDialog();
                    resumeVideo();
                    return;
                }
                cropping = false;
                onProgress(100);
                dismissDialog();
                hideLoadingDialog();

                // On success the caller gets the source video size and the selected length, not
                // the output frame size.
                VideoCropResult result = new VideoCropResult();
                result.width = (int) videoWidth;
                result.height = (int) videoHeight;
                result.durationMs = endTimeMs - startTimeMs;
                result.outputPath = outputPath;

                Intent intent = new Intent();
                intent.putExtra("key_crop_result", result);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Like onEnd, the state reset and the toast are done on the UI thread; the toast shows the
     * error code and data.
     */
    @Override
    public void onError(int what, final String data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                cropping = false;
                showToast(getString(R.string.video_crop_ex_crop_fail) + ":" + what + ", " + data);
                dismissDialog();
                hideLoadingDialog();
                resumeVideo();
            }
        });
    }

    /**
     * The loading dialog is hidden rather than released, so showCropLoading can reuse the same
     * instance.
     */
    private void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.hide();
        }
    }

    /**
     * Confirming closes the page without calling setResult, so the caller sees RESULT_CANCELED.
     */
    private void showExitDialog() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.video_crop_exit_tips)
                .setPositiveButton(R.string.video_crop_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setNegativeButton(R.string.video_crop_exit_cancel, null)
                .show();
    }

    /**
     * The loading dialog is built once, then shown for each crop while the preview is paused.
     */
    private void showCropLoading() {
        if (loadingDialog == null) {
            loadingDialog = new VeLoadingDialog();
            loadingDialog.setCancelListener(new VeLoadingDialog.IVeLoadingCancelListener() {
                @Override
                public void onDismiss(@NotNull VeLoadingDialog dialog) {
                }
            });
        }
        loadingDialog.showLoading(this, "crop video loading progress");
        pauseVideo();
    }

    /**
     * Cannot be dismissed by tapping outside; only the OK button closes it.
     */
    private void showNoSpaceDialog() {
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setMessage(getString(R.string.video_crop_not_enough_space_tips))
                .setPositiveButton(R.string.video_crop_permission_ok, null)
                .show();
    }

    /**
     * The loop message is dropped first, so the paused preview is not seeked by the handler.
     */
    private void pauseVideo() {
        cancelProgressMessages();
        if (videoView != null) {
            videoView.pause();
        }
    }

    private void resumeVideo() {
        if (videoView != null) {
            videoView.resume();
            // The loop timer covers only the time left; for example, end 20000 at position 14000
            // fires after 6000 ms.
            scheduleProgressUpdate(endTimeMs - videoView.getCurrentPosition());
        }
    }

    /**
     * Same effect as pauseVideo, but it does nothing at all when the view has been released.
     */
    private void pauseVideoAndCancel() {
        if (videoView != null) {
            videoView.pause();
            cancelProgressMessages();
        }
    }

    /**
     * During a crop the preview stays paused even when the page resumes.
     */
    private void startVideoIfIdle() {
        if (!cropping) {
            if (videoView != null) {
                videoView.start();
                scheduleProgressUpdate(endTimeMs - videoView.getCurrentPosition());
            }
        }
    }

    private void scheduleProgressUpdate(long delayMillis) {
        // Removing before sending keeps at most one loop message pending.
        handler.removeMessages(WHAT_PROGRESS_END_REPEAT);
        handler.sendEmptyMessageDelayed(WHAT_PROGRESS_END_REPEAT, delayMillis);
    }

    private void cancelProgressMessages() {
        handler.removeMessages(WHAT_PROGRESS_END_REPEAT);
    }

    private void dismissDialog() {
        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
        }
    }

    /**
     * The video view and an overlay of the same size are fitted to the parent while keeping the
     * video aspect ratio, and the clip frame is then sized according to cropType.
     */
    private void layoutClipView() {
        RelativeLayout.LayoutParams videoParam = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
        RelativeLayout.LayoutParams clipParam = new RelativeLayout.LayoutParams(videoParam.width, videoParam.height);
        // Landscape and square videos fill the parent width; portrait videos fill its height.
        boolean horizontal = videoWidth >= videoHeight;
        if (horizontal) {
            // For example, a 1920x1080 video in a 1080 px wide parent gets a 1080x607 view.
            videoParam.width = clipParam.width = ((ViewGroup) videoView.getParent()).getWidth();
            videoParam.height = clipParam.height = (int) (videoParam.width * videoHeight / videoWidth);
            clipParam.addRule(RelativeLayout.CENTER_VERTICAL);
            videoParam.addRule(RelativeLayout.CENTER_VERTICAL);
        } else {
            // For example, a 720x1280 video in a 1500 px tall parent gets an 843x1500 view.
            videoParam.height = clipParam.height = ((ViewGroup) videoView.getParent()).getHeight();
            videoParam.width = clipParam.width = (int) (videoParam.height * videoWidth / videoHeight);
            clipParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
            videoParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }
        videoView.setLayoutParams(videoParam);
        clipView.setLayoutParams(clipParam);

        if (clipMode) {
            if (cropType == 1) {
                // 裁剪区域比例固定
                if (outputWidth <= 0 || outputHeight <= 0) {
                    outputWidth = (int) videoWidth;
                    outputHeight = (int) videoHeight;
                }
                // Odd output sizes are rounded down to even before they set the frame ratio.
                if (outputWidth % 2 == 1) {
                    outputWidth -= 1;
                }
                if (outputHeight % 2 == 1) {
                    outputHeight -= 1;
                }
                // View pixels per video pixel; for example, a 1080 px view of a 1920 video gives
                // 0.5625, so a 1280x720 output becomes a 720x405 frame.
                float ratio = (float) clipParam.width / videoWidth;
                int w = (int) (outputWidth * ratio);
                int h = (int) (outputHeight * ratio);

                clipView.setRatio(w, h);
                clipView.setRatioMode(0);
            } else if(cropType == 3 || cropType == 2) {
                // 边框跟随裁剪区域比例
                int w, h;
                // 90%的空间放边框
                if (clipParam.width * 0.9 * 1.0 / outputWidth <= clipParam.height * 0.9 * 1.0 / outputHeight) {
                    // 长边定为9/10
                    w = (int) (clipParam.width * 0.9);
                    // The frame takes 90 percent of whichever side limits it, and the other side
                    // follows the output aspect ratio.
                    h = (int) (w * 1.0 * outputHeight / outputWidth);
                } else {
                    // For example, in a 1080x607 view with a 720x1280 output, the height limits
                    // it: h = 546 and w = 546*720/1280 = 307.
                    h = (int) (clipParam.height * 0.9);
                    w = (int) (h * 1.0 * outputWidth / outputHeight);
                }
                clipView.setRatio(w, h);
                clipView.setRatioMode(1);
            } else {
                // 仅有区域可调，无比例约束
                int w = (int) (clipParam.width * 0.9);
                // Free mode starts with a frame of 90 percent of each side and no fixed ratio.
                int h = (int) (clipParam.height * 0.9);
                clipView.setRatio(w, h);
                clipView.setRatioMode(2);
            }
        } else {
            // Region cropping is off, so the overlay is hidden even after it has been sized.
            clipView.setVisibility(View.GONE);
        }
    }

    /*-------------------------------------
     *   预览 Seek
     *===============================*/
    private void seekToStartIfPlaying() {
        // Runs when the loop message fires: a playing preview jumps back to the start and the
        // timer is re-armed for another pass, while a paused one is left alone.
        if (videoView != null && videoView.isPlaying()) {
            Logger.tag("HHHH").e("shouldSeekToStartPosition.mStartPositionMs" + startTimeMs);
            videoView.seekTo(startTimeMs);
            videoView.start();
            scheduleProgressUpdate(endTimeMs - startTimeMs);
        }
    }

    /**
     * 启动视频裁剪页面
     *
     * @param activity    上下文
     * @param config      裁剪配置
     * @param requestCode 请求码
     */
    public static void launch(Activity activity, CropConfig config, int requestCode) {
        // The config travels as a Serializable extra under "CONFIG", which setupViews reads back.
        Intent intent = new Intent(activity, VideoCropActivity.class);
        intent.putExtra("CONFIG", config);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 从 Fragment 启动视频裁剪页面
     *
     * @param fragment    启动的页面
     * @param config      裁剪配置
     * @param requestCode 请求码
     */
    public static void launchFromFragment(Fragment fragment, CropConfig config, int requestCode) {
        // Starts the page through the fragment, so the result is delivered to that fragment.
        Intent intent = new Intent(fragment.getContext(), VideoCropActivity.class);
        intent.putExtra("CONFIG", config);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Returns null unless the result is RESULT_OK and carries a VideoCropResult under
     * "key_crop_result"; requestCode is not checked.
     */
    @Nullable
    public static VideoCropResult parseCropResult(int requestCode, int resultCode, Intent data) {
        VideoCropResult result = null;
        if (resultCode == RESULT_OK && data != null) {
            Serializable serializable = data.getSerializableExtra("key_crop_result");
            if (serializable instanceof VideoCropResult) {
                result = (VideoCropResult) serializable;
            }
        }
        return result;
    }

    /**
     * Static, so a queued message keeps no implicit reference to the activity.
     */
    private static class ActivityHandler extends Handler {

        SoftReference<VideoCropActivity> activityRef;

        ActivityHandler(SoftReference<VideoCropActivity> activityRef) {
            this.activityRef = activityRef;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A collected or finishing activity makes the message a no-op.
            VideoCropActivity activity = activityRef != null ? activityRef.get() : null;
            if (activity == null || activity.isFinishing()) {
                return;
            }
            activity.seekToStartIfPlaying();
        }
    }

    /**
     * Has no members, and with SOURCE retention it is dropped at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CropType {
    }

}

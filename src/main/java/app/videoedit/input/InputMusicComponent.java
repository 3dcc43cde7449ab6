/*
 * Form component for a template's music input: it shows the current track, lets the user pick a
 * new one, and can return to the template's default track. Tapping the row first backs up the
 * default music, lyric file and segment file, then opens the music picker. onActivityResult copies
 * the picked clip to a fixed wav path, updates the title and fetches lyrics. The clear button
 * reverses this by pointing convertedPath at the backup and copying the .bak files back. lyricPath
 * and lyricBackupPath swap to hide or show lyrics, and completeHandling runs after restoring,
 * toggling lyrics, a clip's lyric download and a successful crop.
 */
package app.videoedit.input;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import c.k.b.util.DisplayUtil;
import c.k.b.util.StringUtil;
import c.k.b.util.LogUtil;
import statistic.wellato.StatisticManager;
import c.k.b.util.FileUtil2;

import com.ai.nuwa.common.api.bean.InputBean;
import com.dralavo.mediaprocessing.bean.MusicBean;
import com.yy.bi.videoeditor.R;
import com.yy.bi.videoeditor.bean.VideoEditOptions;
import com.yy.bi.videoeditor.lrc.LyricUtils;
import com.yy.bi.videoeditor.report.VESrvMgr;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class InputMusicComponent extends BaseEditComponent<MusicBean> {

    private static final String TAG = "InputMusicComponent";

    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * 根布局
     */
    public View rootView;

    /**
     * 歌曲名
     */
    public TextView titleView;

    /**
     * 清除钮
     */
    public TextView clearView;

    /**
     * 编辑区图标
     */
    public ImageView chooseIcon;

    /**
     * 显示/隐藏歌词按钮
     */
    public TextView lyricButton;

    /**
     * 已经选择的歌曲(原始)
     */
    public String selectedPath;
    /**
     * 选择并且格式转后后的播放歌曲
     */
    public String convertedPath;

    /**
     * 默认歌曲备份路径
     */
    public String backupPath;

    /**
     * Currently chosen track; stays null until a MusicBean is bound or a picked clip is accepted.
     */
    public MusicBean music;

    /**
     * Lyric file in use; an empty string means no lyrics are shown.
     */
    public String lyricPath = "";

    /**
     * Set in bindData from whether the template's lyric file exists; refreshLyricButton shows the
     * button only when this is true and lyricPath is not blank.
     */
    public boolean hasLyric = false;

    /**
     * Holds the lyric path while lyrics are hidden and is empty while they are shown.
     */
    public String lyricBackupPath = "";

    public InputMusicComponent(@NonNull Context context, @NonNull ViewGroup root, int viewKey) {
        super(context, root, viewKey);
    }

    /**
     * 备份/恢复音乐分段(音乐拖拽弹窗的分段内容)
     *
     * @param isResume true->恢复分段信息 , false->备份分段信息
     */
    public final void bakOrResumeSegments(boolean isResume) {
        // The backup sits beside the segments file with a ".bak" suffix. Like bakOrResumeLyric,
        // an existing .bak is never overwritten.
        String segmentsPath = getSegmentsPath();
        String segmentsBak = segmentsPath + ".bak";
        // Resuming copies the backup over the segments file but leaves the .bak in place, so the
        // default can be restored again later.
        if (isResume) {
            if (FileUtil2.isFileExist(segmentsBak)) {//恢复分段信息
                FileUtil2.copyFile(segmentsBak, segmentsPath);
            } else {
                LogUtil.error(TAG, "bakOrResumeMusicSegments fail: bak not found");
            }
        } else {
            if (FileUtil2.isFileExist(segmentsPath) && !FileUtil2.isFileExist(segmentsBak)) {//备份分段信息
                FileUtil2.copyFile(segmentsPath, segmentsBak);
            } else {
                // Reached both when the segments file is missing and when a backup already exists.
                LogUtil.error(TAG, "bakOrResumeMusicSegments fail: segmentsPath not found");
            }
        }
    }

    /**
     * 显示/隐藏歌词
     *
     * @param isClose true -> 恢复显示歌词，false->隐藏歌词
     */
    public final void closeLyric(boolean isClose) {
        // true moves the saved path back into lyricPath and false moves lyricPath into the backup.
        // Example: with lyricPath "a.lrc", false gives lyricPath "" and backup "a.lrc", and a
        // second false only logs a warning.
        if (isClose) {
            if (!StringUtil.isBlank(lyricBackupPath)) {
                lyricPath = lyricBackupPath;//恢复歌词文件
                lyricBackupPath = "";//清空备份
            } else {
                LogUtil.warn(TAG, "close music lyric fail: lrcBakFile not found");
            }

        } else {
            if (!StringUtil.isBlank(lyricPath)) {
                lyricBackupPath = lyricPath;//备份歌词文件
                lyricPath = "";//清空歌词文件
            } else {
                LogUtil.warn(TAG, "close music lyric fail: lrcFile not found");
            }
        }
        // Runs on every branch, including when nothing was swapped.
        completeHandling();//完成后交互处理逻辑
    }

    /**
     * 获取根布局
     */
    @Override
    public View getView() {
        return rootView;
    }

    /**
     * 备份默认音乐
     */
    public final void backupDefaultMusic() {
        // Once backupPath is set, later calls return at once, so the first backup is kept.
        if (backupPath != null) {
            return;
        }
        InputBean bean = getInputBean();
        // The template's relative music path is resolved under the input key; the backup name is
        // built from the input's type and id, the same name bindData looks for.
        String absMusicPath = VideoEditOptions.getResAbsolutePath(getInputKey(), bean.path);
        File backupFile = new File(getInputKey(),
                "backup_original_music_" + bean.type + "_" + bean.id + ".wav");
        backupPath = backupFile.getAbsolutePath();
        try {
            FileUtil2.copyFile(new File(absMusicPath), backupFile);
        } catch (Exception e) {
            e.printStackTrace();
            VESrvMgr.getInstance().getToastSrv().error(getContext2(), "failed to backup music file");
            LogUtil.error(TAG, "backupDefaultMusic copyFile error, cause=%s, message=%s", e, e.getCause(), e.getMessage());
            // Reset to null on failure so the next pick tries the backup again.
            backupPath = null;
        }
    }

    /**
     * 获取音乐歌词路径
     */
    public final String getMusicLyricPath() {
        InputBean bean = getInputBean();
        String absLyricPath = bean.getMusicLyric(getInputKey());//获取音乐歌词路径
        return absLyricPath;
    }

    /**
     * 获取音乐分段路径
     */
    public final String getSegmentsPath() {
        InputBean bean = getInputBean();
        String segmentsRelativePath = bean.segmentRelativePath;
        // Joined by plain concatenation with no separator added, so the relative path must carry
        // its own leading separator or the key its trailing one.
        String segmentsPath = getInputKey() + segmentsRelativePath;//音乐分段路径
        return segmentsPath;
    }

    public String getCachedLyricPath() {
        return lyricPath;
    }

    public String getSelectedPath() {
        return selectedPath;
    }

    public MusicBean getMusic() {
        return music;
    }

    public String getConvertedPath() {
        return convertedPath;
    }

    /**
     * 清除按钮是否可见
     *
     * @return true: 可见 false: 不可见
     */
    public boolean isClearVisible() {
        return clearView.getVisibility() == View.VISIBLE;
    }

    /**
     * 设置歌词按钮状态(显示/隐藏)
     */
    public final void refreshLyricButton() {
        if (hasLyric && !StringUtil.isBlank(lyricPath)) {
            // Tag 0 marks lyrics as shown, with the button offering to hide them; the click
            // handler set up in createView reads this tag.
            lyricButton.setTag(0);
            lyricButton.setText(R.string.hide_lyric);
            lyricButton.setVisibility(View.VISIBLE);
            chooseIcon.setVisibility(View.GONE);
        } else {
            // Without lyrics, the choose icon takes the button's place.
            lyricButton.setVisibility(View.GONE);
            chooseIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 刷新标题
     */
    public final void refreshTitle() {
        // Three cases: a named track shows its name, an unnamed one with a path shows its file
        // name, and with no track the template title shows with clear hidden; if none applies, the
        // views are left as they were.
        if (music != null && music.name != null && music.name.length() > 0) {
            titleView.setText(music.name);
            clearView.setVisibility(View.VISIBLE);
        } else if (music != null && music.path != null) {
            File file = new File(music.path);
            // Reached only when the name is null or empty, so the file name is always used here.
            titleView.setText(TextUtils.isEmpty(music.name) ? file.getName() : music.name);
            clearView.setVisibility(View.VISIBLE);
        } else if (getInputBean() != null) {
            titleView.setText(getInputBean().title);
            clearView.setVisibility(View.GONE);
        }
        if (clearView.getVisibility() == View.VISIBLE) {//不是默认音乐的时候,才显示歌词按钮
            refreshLyricButton();
        } else {//当为恢复默认音乐的时候，默认音乐不需要歌词
            lyricButton.setVisibility(View.GONE);
            chooseIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 恢复默认音乐
     */
    public final void restoreDefaultMusic() {
        // If no backup was made, backupPath is still null and convertedPath becomes null too.
        convertedPath = backupPath;//使用备份的默认音乐
        lyricPath = "";//清除歌词
        // Copies the backed-up lyric and segment files back to their original locations, keeping
        // the .bak files.
        bakOrResumeLyric(true);//恢复歌词文件
        bakOrResumeSegments(true);//恢复分段信息
        lyricButton.setVisibility(View.GONE);//设置歌词隐藏
        chooseIcon.setVisibility(View.VISIBLE);//设置更多图标显示
        completeHandling();//完成后交互处理逻辑
    }

    /**
     * 创建视图
     */
    @Override
    public void createView(@NonNull Context context, @NonNull ViewGroup root) {
        // Inflated with attachToRoot false, so root only supplies layout parameters.
        rootView = LayoutInflater.from(context).inflate(R.layout.ve_input_music, root, false);
        titleView = rootView.findViewById(R.id.title_tv);
        clearView = rootView.findViewById(R.id.clear_tv);
        chooseIcon = rootView.findViewById(R.id.choose_image);
        lyricButton = rootView.findViewById(R.id.lyric_btn);
        // Title width is capped at the screen width minus 160 dp.
        titleView.setMaxWidth(DisplayUtil.screenWidth() - DisplayUtil.dpToPixels(160.0F));

        lyricButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tag of 1 means lyrics are hidden, so the tap shows them; a null or 0 tag takes
                // the hide branch. Example: after refreshLyricButton sets 0, the first tap sets 1
                // and calls closeLyric(false).
                if (lyricButton.getTag() != null && (Integer) lyricButton.getTag() == 1) {//显示歌词
                    lyricButton.setTag(0);
                    lyricButton.setText(R.string.hide_lyric);
                    closeLyric(true);
                } else {//隐藏歌词
                    lyricButton.setTag(1);
                    lyricButton.setText(R.string.show_lyric);
                    closeLyric(false);
                }
            }
        });
    }

    /**
     * 备份/恢复音乐歌词文件
     *
     * @param isResume true->恢复歌词文件 , false->备份歌词文件
     */
    public final void bakOrResumeLyric(boolean isResume) {
        String lrcFile = getMusicLyricPath();//获取音乐歌词路径
        // Same scheme as the segments: the backup is the lyric path plus ".bak", it is made only
        // if none exists, and restoring keeps it.
        String lrcBakFile = lrcFile + ".bak";
        if (isResume) { // true->恢复歌词文件
            if (FileUtil2.isFileExist(lrcBakFile)) {
                FileUtil2.copyFile(lrcBakFile, lrcFile);
            } else {
                LogUtil.error(TAG, "bakOrResumeMusicLyric fail: lrcBakFile not found");
            }
        } else { //false->备份歌词文件
            if (FileUtil2.isFileExist(lrcFile) && !FileUtil2.isFileExist(lrcBakFile)) {
                FileUtil2.copyFile(lrcFile, lrcBakFile);
            } else {
                LogUtil.error(TAG, "bakOrResumeMusicLyric fail: lrcFile not found | lrcBak is exist");
            }
        }
    }

    /**
     * 根据组件需要的context初始化
     */
    @Override
    public void initWithContext(@NonNull Context context) {
        // Backups are taken before the picker opens, so the clear button can bring back the
        // template's original music, lyrics and segments.
        View.OnClickListener onClickStartSelectMusic = v -> {
            backupDefaultMusic();//备份默认音乐
            bakOrResumeLyric(false);//备份音乐的歌词文件
            bakOrResumeSegments(false);//备份分段信息的文件
            Bundle extras = new Bundle();
            // The component id travels with the picker request as "position_in_form_list";
            // onActivityResult sets the same extra before parsing.
            extras.putInt("position_in_form_list", getComponentId());
            getMediaPicker().setExtras(extras);
            // Only mp3 and aac files are offered, limited by the input's maxLength; the result
            // comes back under the first request code.
            getMediaPicker().startMusicPickerForResult(getFragment(), getInputBean().maxLength,
                    new String[]{"mp3", "aac"}, getFirstRequestCode());

            VESrvMgr.getInstance().getStatSrv().onEvent("MaterialLocalVideoSelectMusic", VESrvMgr.getInstance().getMaterialId());
            // 选择音乐
            StatisticManager.INSTANCE.onEvent("50000", "0004");
        };
        titleView.setOnClickListener(onClickStartSelectMusic);
        chooseIcon.setOnClickListener(onClickStartSelectMusic);
        rootView.setOnClickListener(onClickStartSelectMusic);
        titleView.setOnClickListener(onClickStartSelectMusic);
        // Clear resets the title to the template's own and restores the default music and its
        // files.
        clearView.setOnClickListener(v -> {
            clearView.setVisibility(View.GONE);
            titleView.setText(getInputBean().title);
            restoreDefaultMusic();
            VESrvMgr.getInstance().getStatSrv().onEvent("MaterialLocalVideoRestoreDefaultMusic", VESrvMgr.getInstance().getMaterialId());
        });
    }

    /**
     * 绑定/显示视图
     */
    @Override
    public void bindData(@NonNull InputBean data) {
        // Restores state from a previously selected MusicBean: convertedPath gets the same fixed
        // wav name used after a pick, and a backup file already on disk is reused so
        // backupDefaultMusic does not copy again.
        if (data.selectData instanceof MusicBean) {
            music = (MusicBean) data.selectData;

            convertedPath = VideoEditOptions.getResAbsolutePath(getInputKey(),
                    "music_wtp_" + data.type + "_" + data.id + ".wav");
            File file = new File(getInputKey(),
                    "backup_original_music_" + data.type + "_" + data.id + ".wav");
            if (file.exists()) {
                backupPath = file.getAbsolutePath();
            }
        }
        // hasLyric reflects the template's lyric file, not the picked track's; refreshTitle then
        // decides whether the button shows.
        hasLyric = FileUtil2.isFileExist(getInputBean().getMusicLyric(getInputKey()));//音乐歌词文件是否存在
        refreshTitle();
    }

    /**
     * 输入框返回结果
     *
     * @param requestCode 请求code
     * @param resultCode  返回结果code
     * @param data        返回结果数据
     * @return true-处理, false-Activity转发
     */
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {//加载选择歌曲
        if (requestCode != getFirstRequestCode() && requestCode != getSecondRequestCode()) {
            // 不处理
            return false;
        }
        LogUtil.info(TAG, "onActivityResult==");
        // The first request code carries the music picker's result; the other accepted code
        // carries the crop screen's.
        if (requestCode == getFirstRequestCode()) {
            Bundle extras = new Bundle();
            extras.putInt("position_in_form_list", getComponentId());
            getMediaPicker().setExtras(extras);

            final MusicBean result = getMediaPicker().parseMusicResult(requestCode, resultCode, data);
            LogUtil.info(TAG, "result==" + result);
            // Empty or missing results are ignored, but the method still returns true.
            if (result != null && result.path != null && result.path.length() > 0) {
                File file = new File(result.path);
                if (file.exists() && file.isFile()) {
                    selectedPath = result.path;
                    // Drops the previous track's lyrics before the new track's lyrics arrive.
                    lyricPath = "";
                    // With a clip path, the clip file becomes the new music; without one, only the
                    // lyrics are fetched, and music, convertedPath and completeHandling are left
                    // untouched.
                    if (!TextUtils.isEmpty(result.clipPath)) {
                        File clipFile = new File(result.clipPath);
                        if (clipFile.exists() && clipFile.isFile()) {
                            music = result;

                            setSelectData(result);

                            // Example: an input with type 3 and id 7 writes to music_wtp_3_7.wav
                            // under the input key, the same name bindData computes.
                            convertedPath = VideoEditOptions.getResAbsolutePath(getInputKey(),
                                    "music_wtp_" + getInputBean().type + "_" + getInputBean().id + ".wav");
                            // 复制到目标目录
                            FileInputStream fis = null;
                            FileOutputStream fos = null;
                            try {
                                // A copy failure shows an error and falls back to the default
                                // music.
                                fos = new FileOutputStream(convertedPath);
                                fis = new FileInputStream(clipFile);
                                FileUtil2.copyStream(fis, fos);
                            } catch (Exception e) {
                                e.printStackTrace();
                                VESrvMgr.getInstance().getToastSrv().error(getContext2(), "failed to copy music file");
                                clearView.setVisibility(View.GONE);
                                titleView.setText(getInputBean().title);
                                restoreDefaultMusic();
                                return true;
                            } finally {
                                FileUtil2.closeQuietly(fos);
                                FileUtil2.closeQuietly(fis);
                            }
                            // Title and lyric button update now; completeHandling waits for the
                            // lyric download callback.
                            refreshTitle();
                            LyricUtils.getInstance().download(result.lyricUrl, new LyricUtils.DownloadLyricListener() {
                                @Override
                                public void onComplate(String lrcPath) {
                                    lyricPath = lrcPath;
                                    refreshLyricButton();//显示隐藏歌词按钮
                                    LogUtil.info(TAG, "download Lyric complate");
                                    completeHandling();
                                }
                            });
                        } else {
                            // The clip path is set but the file is missing or is not a regular
                            // file.
                            VESrvMgr.getInstance().getToastSrv().error(getContext2(),
                                    getContext2().getString(R.string.video_ex_music_path_error, result.path));
                        }
                    } else {
                        LyricUtils.getInstance().download(result.lyricUrl, new LyricUtils.DownloadLyricListener() {
                            @Override
                            public void onComplate(String lrcPath) {
                                lyricPath = lrcPath;
                                refreshLyricButton();
                                LogUtil.info(TAG, "download Lyric complate(1)");
                            }
                        });
                    }
                } else {
                    // The picked file is missing or is not a regular file.
                    VESrvMgr.getInstance().getToastSrv().error(getContext2(),
                            getContext2().getString(R.string.video_ex_music_path_error, result.path));
                }
            }

        } else {//剪切音乐返回
            // For a crop result, only RESULT_OK refreshes and notifies; any other state changes
            // nothing.
            int state = getMediaPicker().parseMusicCropResult(requestCode, resultCode, data);
            if (state == Activity.RESULT_OK) {
                refreshTitle();
                completeHandling();//完成后交互处理逻辑
            }
        }

        // Both accepted request codes count as handled, whatever the outcome.
        return true;
    }

    /**
     * 校验输入合法性
     *
     * @param isComplete 是否点了完成
     * @return 是否合法, false 不合法; true 合法
     */
    @Override
    public boolean validate(boolean isComplete) {
        // Every state counts as valid, whether or not the user pressed complete.
        return true;
    }
}

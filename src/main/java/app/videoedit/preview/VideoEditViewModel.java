/*
 * Holds the edit options and fills a VideoEditBean from the template's uiinfo.conf, the input
 * beans and the music settings. setOptions must be called first, because most methods dereference
 * videoEditOptions without a null check. initVideoInfo sets the play type, merged video and effect
 * list and refreshes the debug flags. initExtendInfo reads modeling, mapping, face-detect and
 * filter settings and needs the play type that initVideoInfo sets. initMusicInfo sets the
 * background music path and clamped volumes, and copyFonts copies fonts into the resource tree.
 * The config readers log their failures instead of throwing, so fields set before an error stay in
 * the bean.
 */
package app.videoedit.preview;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import c.k.b.util.LogUtil;
import app.support.util.JsonUtils;
import app.videoedit.preview.util.ConfigParser;
import app.transcode.FileUtils2;
import app.transcode.Version;

import com.ai.nuwa.common.api.bean.InputBean;
import com.ai.nuwa.common.api.bean.VideoInputBean;
import com.dralavo.mediaprocessing.bean.VideoEditException;
import com.yy.bi.videoeditor.R;
import com.yy.bi.videoeditor.bean.VideoEditBean;
import com.yy.bi.videoeditor.bean.VideoEditOptions;
import com.yy.bi.videoeditor.bean.VideoEffectConfig;
import com.yy.bi.videoeditor.bean.VideoTransitionBean;
import com.yy.bi.videoeditor.util.OrangeFilterUtil;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoEditViewModel extends AndroidViewModel {
    public VideoEditOptions videoEditOptions;
    public final Context context;

    /**
     * Created with the model and filled in place by the init methods, so a bean already returned
     * by getVideoEditBean shows later updates.
     */
    public VideoEditBean videoEditBean = new VideoEditBean();

    public VideoEditViewModel(@NonNull Application application) {
        super(application);
        context = application;
    }

    public void setOptions(VideoEditOptions options) {
        this.videoEditOptions = options;
    }

    /**
     * Matches by substring: the track's file name must occur anywhere in bgMusic.path. For
     * example, track /a/song.mp3 matches path music/song.mp3, and vol 80 returns 0.8. The volume
     * is not clamped here, so vol 150 returns 1.5.
     */
    public float getBgMusicVolume(String currentMusicTrackName) {
        String currentFileName = new File(currentMusicTrackName).getName();
        VideoInputBean.VideoMusicBean videoMusic = videoEditOptions.videoInputBean.videoMusic;
        if (videoMusic == null || videoMusic.bgMusic == null || videoMusic.bgMusic.path == null) {
            return 1.0f;
        }
        VideoInputBean.BgMusicBean bgMusicBean = videoMusic.bgMusic;
        if (bgMusicBean.path.indexOf(currentFileName) >= 0) {
            // 背景乐名字一致
            return bgMusicBean.vol / 100.0f;
        }
        return 1.0f; // 没有音量设置时默认是1.0
    }

    public String resolvePath(String relativePath) {
        return videoEditOptions.getResAbsolutePath(relativePath);
    }

    public VideoEditBean getVideoEditBean() {
        return videoEditBean;
    }

    public VideoEditOptions getVideoEditOptions() {
        return videoEditOptions;
    }

    public void initExtendInfo() {
        try {
            // A missing config is not treated as an error; the method returns and leaves the bean
            // unchanged.
            String configPath = videoEditOptions.getResAbsolutePath("uiinfo.conf");
            if (configPath == null || !new File(configPath).exists()) {
                return;
            }

            JSONObject js = ConfigParser.readJson(configPath);
            // The lists are cleared before parsing, so repeated calls do not append duplicates;
            // when the file is missing they keep their old contents.
            this.videoEditBean.faceDetectFiles.clear();
            this.videoEditBean.multiMapping.clear();
            this.videoEditBean.randomFilterParams.clear();
            if (js.has("needModeling")) {
                this.videoEditBean.needModeling = js.getBoolean("needModeling");
            }
            // useEffectMapping is read only when multiMapping is also present. A non-object array
            // item gives null, so the next line throws and the catch ends the parse.
            if (js.has("useEffectMapping") && js.has("multiMapping")) {
                this.videoEditBean.useEffectMapping = js.getBoolean("useEffectMapping");
                JSONArray jsonArray = js.getJSONArray("multiMapping");
                for (int i=0;i<jsonArray.length();i++) {
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    VideoEditBean.MultiMappingModel multiMappingModel = new VideoEditBean.MultiMappingModel();
                    multiMappingModel.imageCount = jsonObject.optInt("imageCount");
                    multiMappingModel.videoCount = jsonObject.optInt("videoCount");
                    multiMappingModel.effectPath = jsonObject.optString("effectPath");
                    this.videoEditBean.multiMapping.add(multiMappingModel);
                }
            }
            if (js.has("needFrequency")) {
                this.videoEditBean.needFrequency = js.getBoolean("needFrequency");
            }
            if (js.has("faceDetectFile")) {
                this.videoEditBean.faceDetectFile = js.getString("faceDetectFile");
            }
            if (js.has("faceDetectFiles")) {
                JSONArray jsonArray = js.getJSONArray("faceDetectFiles");
                for (int i=0;i<jsonArray.length();i++) {
                    this.videoEditBean.faceDetectFiles.add(jsonArray.optString(i));
                }
            }
            // The single and the array forms both feed randomFilterParams, single first:
            // randomFilterParam a with randomFilterParams [b, c] gives [a, b, c].
            if (js.has("randomFilterParam")) {
                this.videoEditBean.randomFilterParams.add(js.getString("randomFilterParam"));
            }
            if (js.has("randomFilterParams")) {
                JSONArray jsonArray = js.getJSONArray("randomFilterParams");
                for (int i=0;i<jsonArray.length();i++) {
                    this.videoEditBean.randomFilterParams.add(jsonArray.getString(i));
                }
            }

            // When parsing yields null, a default bean replaces it, so the videos list below is
            // read from an object.
            this.videoEditBean.videoConfig = JsonUtils.fromJson(js.optString("videoConfig"), VideoTransitionBean.class);
            if (videoEditBean.videoConfig == null) {
                videoEditBean.videoConfig = new VideoTransitionBean();
            }
            // Relies on videoPlayInfo.type from initVideoInfo; the first configured video becomes
            // srcVideoPath only for TRANSITION_VIDEO.
            if (videoEditBean.videoConfig.videos.size() > 0 && videoEditBean.videoPlayInfo.type == VideoEditBean.VideoType.TRANSITION_VIDEO) {
                videoEditBean.srcVideoPath = videoEditOptions.getResAbsolutePath(videoEditBean.videoConfig.videos.get(0).filePath);
            }
        } catch (Exception e) {
            LogUtil.error("VideoEditFragment", "initExtendInfo Failed!", e);
        }
    }

    /**
     * Skips beans missing either fontPath or fontName. For the others it copies
     * getFontPath(fontName) to fontPath inside the resource tree. A missing source or a failed
     * copy is printed, and the loop goes on.
     */
    public void copyFonts() {
        for (InputBean bean : videoEditOptions.inputBeanList) {
            if (TextUtils.isEmpty(bean.fontPath) || TextUtils.isEmpty(bean.fontName)) {
                continue;
            }

            File destFile = new File(videoEditOptions.getResAbsolutePath(bean.fontPath));
            File srcFile = new File(videoEditOptions.getFontPath(bean.fontName));
            if (srcFile.exists()) {
                try {
                     FileUtils2.copyFile(srcFile, destFile);
                } catch (IOException e) {
                     // The exception is built only to print its trace; nothing reaches the caller.
                     new VideoEditException(context.getString(R.string.video_ex_copy_font_fail), e).printStackTrace();
                }
            } else {
                new VideoEditException(context.getString(R.string.video_ex_copy_font_error_no_find), "copy font file failed:" + srcFile + " is not exist.").printStackTrace();
            }
        }
    }

    public void initVideoInfo() {
        LogUtil.info("VideoEditFragment", "initVideoInfo Options:" + videoEditOptions.toString());

        String configPath = videoEditOptions.getResAbsolutePath("uiinfo.conf");
        if (configPath == null || !new File(configPath).exists()) {
            LogUtil.error("VideoEditFragment", "initVideoInfo filepath not exists");
            return;
        }

        try {
            // Play info is reset here, so a repeated call rebuilds it; a missing config returns
            // before this point and keeps the old info.
            this.videoEditBean.videoPlayInfo.clear();
            this.videoEditBean.videoPlayInfo.videoList.clear();
            // Refreshes the debug flags from this template's type and the lower-effect option
            // before the play type is read.
            VeDebugFragment.loadDebugSettings(configPath);
            VeDebugFragment.setLowerEffectSetting(videoEditOptions.isLowerEffect);
            this.videoEditBean.videoPlayInfo.type = ConfigParser.readVideoType(configPath);
            if (this.videoEditBean.videoPlayInfo.type == VideoEditBean.VideoType.MERGED_VIDEO) {
                this.videoEditBean.videoPlayInfo.mergedVideo = ConfigParser.readMergedVideo(configPath);
            }

            List<VideoEffectConfig> videoEffectConfigs = ConfigParser.readEffectConfigs(configPath);
            if (videoEffectConfigs != null && videoEffectConfigs.size() > 0) {
                String mainVideo = videoEditOptions.videoInputBean.videoPath;
                mainVideo = videoEditOptions.getResAbsolutePath(mainVideo);
                // Resolves each effect path, then drops effects that resolve to null or match the
                // main video ignoring case. With main bg.mp4 and effects [bg.mp4, light.mp4],
                // [light.mp4] remains. A matched path is non-null, so at most one remove runs per
                // item.
                Iterator<VideoEffectConfig> itr = videoEffectConfigs.iterator();
                while (itr.hasNext()) {
                    VideoEffectConfig config = itr.next();
                    config.videoPath = videoEditOptions.getResAbsolutePath(config.videoPath);
                    if (config.videoPath != null && config.videoPath.equalsIgnoreCase(mainVideo)) {
                        itr.remove();
                    }

                    if (config.videoPath == null) {
                        itr.remove();
                    }
                }
                // 剔除掉和主视频用一个视频文件的光效
                if (videoEffectConfigs.size() > 0) {
                    this.videoEditBean.videoPlayInfo.videoList.addAll(videoEffectConfigs);
                }
            }
        } catch (Exception e) {
            LogUtil.error("VideoEditFragment", "initVideoInfo Failed!", e);
        }
    }

    public void initMusicInfo() {
        videoEditBean.bgMusicPath = null;
        VideoInputBean.VideoMusicBean videoMusic = videoEditOptions.videoInputBean.videoMusic;
        if (videoMusic != null) {
            if (videoMusic.bgMusic != null) {
                // Volume is clamped to 0..100 and then scaled: 130 gives 1.0, -5 gives 0.0 and 50
                // gives 0.5.
                int volRate = Math.max(0, Math.min(videoMusic.bgMusic.vol, 100));
                videoEditBean.bgMusicVolRate = volRate / 100.0f;
                if (!TextUtils.isEmpty(videoMusic.bgMusic.path)) {
                    String bgMusic = videoEditOptions.getResAbsolutePath(videoMusic.bgMusic.path);
                    // bgMusicPath stays null, as reset above, when the path is empty or the file
                    // does not exist.
                    if (new File(bgMusic).exists()) {
                        videoEditBean.bgMusicPath = bgMusic;
                    }
                }
            }

            if (videoMusic.originalMusic != null) {
                int volRate = Math.max(0, Math.min(videoMusic.originalMusic.vol, 100));
                videoEditBean.bgVideoVolRate = volRate / 100.0f;
            }
        }
    }

    /**
     * Reads the required version from the effect file named by videoEffect and accepts it when the
     * installed filter version compares equal or greater.
     */
    public boolean isEffectVersionValid() {
        VideoEditOptions optionsForConfirm = videoEditOptions;
        String videoFilterPath = optionsForConfirm.getResAbsolutePath(optionsForConfirm.videoInputBean.videoEffect);
        Version needVersion = new Version(ConfigParser.readVersionString(videoFilterPath));

        Version currentVersion = new Version(OrangeFilterUtil.getOrangeFilterVersion(context));
        if (currentVersion.compareTo(needVersion) >= 0) {
            return  true;
        } else {
            return  false;
        }
    }

    /**
     * True when any bean of type video has a path containing the filter's file name; each bean's
     * type and path must be non-null.
     */
    public boolean hasVideoInput(String filterPath) {
        String currentFileName = new File(filterPath).getName();
        for (InputBean bean : videoEditOptions.inputBeanList) {
            if (bean.type.equals("video") && bean.path.indexOf(currentFileName) >= 0) {
                return true;
            }
        }
        return false;
    }
}

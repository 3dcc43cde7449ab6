package app.videoedit.preview.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yy.bi.videoeditor.bean.MergedVideoConfig;
import com.yy.bi.videoeditor.bean.MusicEffectConfig;
import com.yy.bi.videoeditor.bean.VideoEditBean;
import com.yy.bi.videoeditor.bean.VideoEffectConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a template's uiinfo.conf and effect files (JSON). uiinfo.conf keys: "videoConfig"
 * ("mergedVideo" {"url"} or "videos" for a transition video), "videoList" (effect videos:
 * videoPath, startTime, audioEnable), "music" (name, beginTime). An effect file carries "version".
 */
public class ConfigParser {

    public static JSONObject readJson(String file) throws IOException, JSONException {
        return new JSONObject(new String(Files.readAllBytes(new File(file).toPath()), StandardCharsets.UTF_8));
    }

    /** The whole file as a JSON object, or null when it cannot be read or parsed. */
    public static JSONObject parseJsonObject(String file) {
        try {
            return readJson(file);
        } catch (Exception e) {
            return null;
        }
    }

    public static VideoEditBean.VideoType readVideoType(String file) throws IOException, JSONException {
        JSONObject videoConfig = readJson(file).optJSONObject("videoConfig");
        if (videoConfig == null) {
            return VideoEditBean.VideoType.VIDEO_LIST;
        }
        if (videoConfig.has("mergedVideo")) {
            return VideoEditBean.VideoType.MERGED_VIDEO;
        }
        JSONArray videos = videoConfig.optJSONArray("videos");
        return videos != null && videos.length() > 0 ? VideoEditBean.VideoType.TRANSITION_VIDEO : VideoEditBean.VideoType.VIDEO_LIST;
    }

    /** The merged video's path relative to the resource folder. */
    public static MergedVideoConfig readMergedVideo(String file) throws IOException, JSONException {
        MergedVideoConfig config = new MergedVideoConfig();
        config.videoPath = readJson(file).getJSONObject("videoConfig").getJSONObject("mergedVideo").getString("url");
        return config;
    }

    public static List<VideoEffectConfig> readEffectConfigs(String file) throws IOException, JSONException {
        JSONArray list = readJson(file).optJSONArray("videoList");
        if (list == null) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(list.toString(), new TypeToken<List<VideoEffectConfig>>() {}.getType());
    }

    public static List<MusicEffectConfig> parseMusicConfigs(String file) {
        JSONObject json = parseJsonObject(file);
        JSONArray list = json == null ? null : json.optJSONArray("music");
        if (list == null) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(list.toString(), new TypeToken<List<MusicEffectConfig>>() {}.getType());
    }

    /** The "version" an effect file needs, "0" when it names none or cannot be read. */
    public static String readVersionString(String effectFile) {
        JSONObject json = parseJsonObject(effectFile);
        return json == null ? "0" : json.optString("version", "0");
    }
}

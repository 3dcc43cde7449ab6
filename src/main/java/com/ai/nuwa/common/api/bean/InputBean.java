package com.ai.nuwa.common.api.bean;

import c.j.d.m.c_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Input slot of a material. Copies from clone() share the lists and nested objects with the
 * source, because super.clone copies fields shallowly.
 */
public class InputBean implements Serializable, Cloneable {

    public static final String TYPE_STRING = "string";
    public static final String TYPE_RESOURCE = "resource";
    public static final String TYPE_OPEN_CAMERA = "open_camera";
    public static final String TYPE_CAMERA = "camera";
    public static final String TYPE_VIDEO = "video";
    public static final String TYPE_HEAD_SEGMENT_IMAGE = "headsegmentimage";
    public static final String TYPE_SEGMENT_IMAGE = "segmentimage";
    public static final String TYPE_IMAGE = "image";
    public static final String TYPE_EFFECT = "effect";
    public static final String TYPE_MUSIC = "music";
    public static final String TYPE_LYRIC_STRING = "lyric";
    public static final String TYPE_MULTI_VIDEO = "multi_video";
    public static final String TYPE_MULTI_IMAGE = "multi_image";
    public static final String TYPE_SMART_VIDEO = "smart_video";

    public static final String ST_REGULAR = "regular";
    public static final String ST_NUMBER = "number";
    public static final String ST_ENGLISH = "english";
    public static final String ST_CHINESE = "chinese";
    public static final String ST_TIME = "time";
    public static final String ST_DATE = "date";

    public static final int MULTILINE_OFF = 0;
    public static final int MULTILINE_ON = 1;

    @c_2("id")
    public String id = "";
    @c_2("multi_dir")
    public String multiDir = "";
    @c_2("type")
    public String type = "";
    /**
     * 是否自动分割字符串
     */
    @c_2("auto_segmenting")
    public boolean autoSegmenting = false;
    @c_2("path")
    public String path = "";
    @c_2("multi_path")
    public List<String> oldMultiPath = new ArrayList<>();

    /**
     * Carries no annotation, so it starts empty and is built from oldMultiPath by getMultiPath().
     */
    public List<InputMultiBean> multiPath = new ArrayList<>();

    /**
     * Defaults to 1 and the tts values default to -1 when the data gives none.
     */
    @c_2("min_path_count")
    public int minPathCount = 1;
    @c_2("uiinfo_path")
    public String uiinfoPath = "";
    @c_2("tts_volume")
    public int ttsVolume = -1;
    @c_2("tts_speed")
    public int ttsSpeed = -1;
    @c_2("tts_pit")
    public int ttsPit = -1;
    @c_2("tts_path")
    public String ttsPath;
    @c_2("tts_name")
    public String ttsName;
    @c_2("font_path")
    public String fontPath;
    @c_2("font_name")
    public String fontName;
    @c_2("max_length")
    public int maxLength = 0;
    @c_2("random_text_from_file")
    public String randomTextFromFile = null;
    @c_2("title")
    public String title = "";

    @c_2("segments")
    public String segmentRelativePath;

    @c_2("tips")
    public String tips = "";

    @c_2("width")
    public int width = 0;

    @c_2("height")
    public int height = 0;

    @c_2("ignore_valid")
    public boolean ignoreValid = false;

    @c_2("string_type")
    public String stringType = TYPE_STRING;

    @c_2("aspectRatioType")
    public int aspectRatioType = 3;

    @c_2("multiline")
    public int multiline = MULTILINE_OFF;

    @c_2("auto_wrap_length")
    public int autoWrapLength = -1;

    @c_2("auto_scale_fit")
    public boolean autoScaleFit = false;

    @c_2("multi_camera_info")
    public List<CameraInfo> multiCameraInfo;

    @c_2("group")
    public String group;

    @c_2("dropdown")
    public List<Dropdown> dropdown;

    @c_2("keys")
    public List<Key> keys;

    @c_2("mask")
    public String mask;

    @c_2("mask_bg")
    public String maskBg;

    @c_2("clothes")
    public String clothes;

    @c_2("hair")
    public String hair;

    @c_2("sky")
    public String sky;

    @c_2("auto_transition")
    public boolean autoTransition = false;

    @c_2("need_face")
    public boolean needFace = false;

    @c_2("need_segment_mask")
    public boolean needSegmentMask;

    public Serializable selectData = null;
    @c_2("image_effect")
    public List<ImageEffect> imageEffect;

    @c_2("use_third_avatar")
    public int useThirdAvatar = 0;
    public static class ImageEffect implements Serializable {
        @c_2("locus_keyframe")
        public String locusKeyframe;
        @c_2("background_path")
        public String backgroundPath;
        @c_2("effectPath")
        public String effectPath;
        @c_2("image_path")
        public String imagePath;
    }

    public static class CameraInfo implements Serializable {
        public static final String NORMAL_EFFECT = "NORMAL_EFFECT";
        @c_2("speed")
        public float speed = 1.f;
        @c_2("front_camera")
        public boolean frontCamera = true;
        //是否可切换摄像头 默认可切换
        @c_2("switch_camera")
        public boolean switchCamera = true;

        @c_2("preview_padding")
        public int previewPadding;

        @c_2("need_alpha")
        public boolean needAlpha;

        @c_2("enable_shadow")
        public boolean enableShadow = true;

        @c_2("effect_path")
        public String effectPath;
        @c_2("background_music")
        public String backgroundMusic;
        @c_2("output_width")
        public int outputWidth;
        @c_2("output_height")
        public int outputHeight;

        @c_2("record_duration")
        public int recordDuration = 0;

        @c_2("count_down")
        public int countDown = 0;

        //拍摄结果输出目录 可以是图片也可以是视频
        @c_2("output_path")
        public String outputPath;

        /**
         * True only for an outputPath ending in "mp4" or "gif", case-sensitive; a null outputPath
         * counts as a photo.
         */
        public boolean isTakeVideo() {
            return outputPath != null && (outputPath.endsWith("mp4") || outputPath.endsWith("gif"));
        }
    }

    public static class Dropdown implements Serializable {
        @c_2("name")
        public String name;
        @c_2("video_path")
        public String videoPath;
        @c_2("path")
        public String path;
        @c_2("uiinfo_path")
        public String uiinfoPath;

        @c_2("random_text_from_file")
        public String randomTextFromFile = null;
    }

    public static class Key implements Serializable {
        @c_2("key")
        public String key;
        @c_2("replace_value")
        public String replaceValue;
        @c_2("start_index")
        public int startIndex;
        @c_2("end_index")
        public int endIndex;
    }

    public List<InputMultiBean> getMultiPath() {
        // Fills only while multiPath is empty, so repeated calls add no duplicates. Each entry
        // gets width 0, height 0, an empty mask and aspectRatioType 3, the same as the field
        // defaults.
        if (multiPath.size() <= 0 && oldMultiPath.size() >= 0) {
            for (String path : oldMultiPath) {
                multiPath.add(new InputMultiBean(path, 0,0, false, "", 0, 3));
            }
        }
        return multiPath;
    }

    /**
     * assetRoot is joined as is, so it must carry its own trailing separator. For example
     * "/assets/" and "song" give "/assets/song.oflrc".
     */
    public String getMusicLyric(String assetRoot) {
        return assetRoot + path + ".oflrc";
    }

    public String getMusicSegmentFilePath(String assetRoot) {
        return assetRoot + path + ".segments";
    }


    public String pathExtension = null;

    /**
     * @return 返回path的后缀，例如".png";
     */
    public String pathExtension() {
        // The result is cached, so changing path afterwards leaves the old extension in place. For
        // example "clip.mp4" gives ".mp4"; a path without a dot gives null and is checked again on
        // the next call.
        if (pathExtension == null) {
            if (this.path != null && this.path.length() > 0) {
                String[] strs = this.path.split("\\.");
                if (strs.length > 1) {
                    pathExtension = "." + strs[strs.length - 1];
                }
            }
        }
        return pathExtension;
    }

    @Override
    public InputBean clone() {
        try {
            // Object.clone copies fields shallowly, so lists and nested beans are shared.
            return (InputBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }
}

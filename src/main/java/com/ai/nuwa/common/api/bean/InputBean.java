/*
 * Describes one input slot of a material template, filled by Gson from JSON with defaults for
 * absent keys. Alongside a type string it carries nested option objects: camera settings, dropdown
 * choices, text keys and image effects. Legacy string paths in oldMultiPath become InputMultiBean
 * entries on demand through getMultiPath, and pathExtension() caches the suffix of path in a
 * public field. clone() gives a shallow copy, so nested lists stay shared.
 */
package com.ai.nuwa.common.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InputBean implements Serializable, Cloneable {

    /**
     * Values expected in the type field; MaterialItem.containCameraType compares against
     * TYPE_CAMERA exactly, so TYPE_OPEN_CAMERA does not count as a camera input there.
     */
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

    @SerializedName("id")
    public String id = "";
    @SerializedName("multi_dir")
    public String multiDir = "";
    @SerializedName("type")
    public String type = "";
    /**
     * 是否自动分割字符串
     */
    @SerializedName("auto_segmenting")
    public boolean autoSegmenting = false;
    @SerializedName("path")
    public String path = "";
    /**
     * Legacy JSON list of plain path strings; getMultiPath converts these into multiPath entries.
     */
    @SerializedName("multi_path")
    public List<String> oldMultiPath = new ArrayList<>();

    /**
     * Has no SerializedName, so Gson matches it only under the key multiPath; it starts empty and
     * getMultiPath appends converted legacy paths into this same list.
     */
    public List<InputMultiBean> multiPath = new ArrayList<>();

    @SerializedName("min_path_count")
    public int minPathCount = 1;
    @SerializedName("uiinfo_path")
    public String uiinfoPath = "";
    /**
     * The three TTS settings default to -1 when absent, so a 0 sent in JSON can be told apart from
     * a missing value.
     */
    @SerializedName("tts_volume")
    public int ttsVolume = -1;
    @SerializedName("tts_speed")
    public int ttsSpeed = -1;
    @SerializedName("tts_pit")
    public int ttsPit = -1;
    @SerializedName("tts_path")
    public String ttsPath;
    @SerializedName("tts_name")
    public String ttsName;
    @SerializedName("font_path")
    public String fontPath;
    @SerializedName("font_name")
    public String fontName;
    @SerializedName("max_length")
    public int maxLength = 0;
    @SerializedName("random_text_from_file")
    public String randomTextFromFile = null;
    @SerializedName("title")
    public String title = "";

    @SerializedName("segments")
    public String segmentRelativePath;

    @SerializedName("tips")
    public String tips = "";

    @SerializedName("width")
    public int width = 0;

    @SerializedName("height")
    public int height = 0;

    @SerializedName("ignore_valid")
    public boolean ignoreValid = false;

    /**
     * Defaults to TYPE_STRING rather than to one of the ST_ values.
     */
    @SerializedName("string_type")
    public String stringType = TYPE_STRING;

    /**
     * Defaults to 3; getMultiPath passes the same 3 for converted legacy paths, matching the
     * default in InputMultiBean.
     */
    @SerializedName("aspectRatioType")
    public int aspectRatioType = 3;

    @SerializedName("multiline")
    public int multiline = MULTILINE_OFF;

    @SerializedName("auto_wrap_length")
    public int autoWrapLength = -1;

    @SerializedName("auto_scale_fit")
    public boolean autoScaleFit = false;

    @SerializedName("multi_camera_info")
    public List<CameraInfo> multiCameraInfo;

    @SerializedName("group")
    public String group;

    @SerializedName("dropdown")
    public List<Dropdown> dropdown;

    @SerializedName("keys")
    public List<Key> keys;

    @SerializedName("mask")
    public String mask;

    @SerializedName("mask_bg")
    public String maskBg;

    @SerializedName("clothes")
    public String clothes;

    @SerializedName("hair")
    public String hair;

    @SerializedName("sky")
    public String sky;

    @SerializedName("auto_transition")
    public boolean autoTransition = false;

    @SerializedName("need_face")
    public boolean needFace = false;

    @SerializedName("need_segment_mask")
    public boolean needSegmentMask;

    /**
     * Starts null; because it is typed Serializable, whatever is stored here must itself be
     * serializable for the whole bean to serialize.
     */
    public Serializable selectData = null;
    @SerializedName("image_effect")
    public List<ImageEffect> imageEffect;

    @SerializedName("use_third_avatar")
    public int useThirdAvatar = 0;
    public static class ImageEffect implements Serializable {
        @SerializedName("locus_keyframe")
        public String locusKeyframe;
        @SerializedName("background_path")
        public String backgroundPath;
        @SerializedName("effectPath")
        public String effectPath;
        @SerializedName("image_path")
        public String imagePath;
    }

    /**
     * Camera capture settings; defaults are speed 1.0, front camera, switching allowed, shadow
     * enabled, and zero record duration and countdown.
     */
    public static class CameraInfo implements Serializable {
        public static final String NORMAL_EFFECT = "NORMAL_EFFECT";
        @SerializedName("speed")
        public float speed = 1.f;
        @SerializedName("front_camera")
        public boolean frontCamera = true;
        //是否可切换摄像头 默认可切换
        @SerializedName("switch_camera")
        public boolean switchCamera = true;

        @SerializedName("preview_padding")
        public int previewPadding;

        @SerializedName("need_alpha")
        public boolean needAlpha;

        @SerializedName("enable_shadow")
        public boolean enableShadow = true;

        @SerializedName("effect_path")
        public String effectPath;
        @SerializedName("background_music")
        public String backgroundMusic;
        @SerializedName("output_width")
        public int outputWidth;
        @SerializedName("output_height")
        public int outputHeight;

        @SerializedName("record_duration")
        public int recordDuration = 0;

        @SerializedName("count_down")
        public int countDown = 0;

        //拍摄结果输出目录 可以是图片也可以是视频
        @SerializedName("output_path")
        public String outputPath;

        /**
         * True only for a non-null outputPath ending in mp4 or gif, e.g. out/clip.mp4 gives true
         * while out/shot.jpg or null gives false.
         */
        public boolean isTakeVideo() {
            return outputPath != null && (outputPath.endsWith("mp4") || outputPath.endsWith("gif"));
        }
    }

    public static class Dropdown implements Serializable {
        @SerializedName("name")
        public String name;
        @SerializedName("video_path")
        public String videoPath;
        @SerializedName("path")
        public String path;
        @SerializedName("uiinfo_path")
        public String uiinfoPath;

        @SerializedName("random_text_from_file")
        public String randomTextFromFile = null;
    }

    public static class Key implements Serializable {
        @SerializedName("key")
        public String key;
        @SerializedName("replace_value")
        public String replaceValue;
        @SerializedName("start_index")
        public int startIndex;
        @SerializedName("end_index")
        public int endIndex;
    }

    /**
     * Converts legacy paths only while multiPath is empty: each string becomes an InputMultiBean
     * with width and height 0, autoScaleFit false, an empty mask, maxLength 0 and aspect type 3.
     * Once any entry exists, later calls return the same live list unchanged, so paths are not
     * appended twice. For example, oldMultiPath [a.png, b.png] yields two entries on the first
     * call and still two after a second call.
     */
    public List<InputMultiBean> getMultiPath() {
        if (multiPath.size() <= 0 && oldMultiPath.size() >= 0) {
            for (String path : oldMultiPath) {
                multiPath.add(new InputMultiBean(path, 0,0, false, "", 0, 3));
            }
        }
        return multiPath;
    }

    /**
     * Joins assetRoot, path and .oflrc with no separator added, e.g. /assets/ plus song gives
     * /assets/song.oflrc, so assetRoot must end with its own separator.
     */
    public String getMusicLyric(String assetRoot) {
        return assetRoot + path + ".oflrc";
    }

    /**
     * Same joining rule as getMusicLyric, with the .segments suffix.
     */
    public String getMusicSegmentFilePath(String assetRoot) {
        return assetRoot + path + ".segments";
    }


    /**
     * Cache for pathExtension(); null means not yet found. It is not reset when path changes, and
     * clone() copies it along.
     */
    public String pathExtension = null;

    /**
     * @return 返回path的后缀，例如".png";
     */
    public String pathExtension() {
        // Splits on literal dots and keeps the last piece: img/pic.png gives .png and a.tar.gz
        // gives .gz. A path with no dot, or one like file. whose trailing empty piece split drops,
        // leaves the cache null, so the work repeats on each call.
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

    /**
     * Shallow copy through Object.clone: primitives and string references are copied, but lists
     * and nested objects such as multiPath and multiCameraInfo are shared with the original.
     * Returns null only if the clone call throws.
     */
    @Override
    public InputBean clone() {
        try {
            return (InputBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }
}

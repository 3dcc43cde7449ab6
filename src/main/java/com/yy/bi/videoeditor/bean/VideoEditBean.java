/*
 * Serializable settings for one video edit: source and background-music paths with their volume
 * rates, modeling and mapping switches, face and filter parameters, and the transition config. The
 * nested VideoPlayInfo holds either a list of per-video configs or one merged-video config, chosen
 * by its type, and clear() returns it to an empty list state.
 */
package com.yy.bi.videoeditor.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VideoEditBean implements Serializable {
    public String srcVideoPath;
    public String bgMusicPath;
    public float bgMusicVolRate = 1.0f;         // 背景音量大小
    public float bgVideoVolRate = 1.0f;         // 背景视频音量大小
    public int bgMusicStartTime = 0;            // 背景音起始
    public long videoDuration = -1;
    /**
     * Final, so callers reset it with VideoPlayInfo.clear() instead of replacing it.
     */
    public final VideoPlayInfo videoPlayInfo = new VideoPlayInfo();
    public boolean needModeling = false;        // 是否需要进行算法建模
    public boolean useEffectMapping = false;    // 是否需要用目录下的映射文件进行算法建模
    public List<MultiMappingModel> multiMapping = new ArrayList<>();   // 多映射配置
    @Deprecated
    public String faceDetectFile = "";          // 是否需要使用人脸信息
    public List<String> faceDetectFiles = new ArrayList<>();
    @Deprecated
    public String randomFilterParam = "";       // 使用哪个随机滤镜
    public List<String> randomFilterParams = new ArrayList<>();       // 使用哪个随机滤镜
    public VideoTransitionBean videoConfig = new VideoTransitionBean();         // 过渡场景
    public ArrayList<Integer> magicAudioIds; // 变声模式多选
    /**
     * 算法模型建模使用，true 需要计算频次
     */
    public boolean needFrequency = false;

    public static class MultiMappingModel implements Serializable {
        public String effectPath;  // 特效目录
        public int imageCount;     // 图片个数
        public int videoCount;     // 视频个数
    }

    public static class VideoPlayInfo implements Serializable {
        public VideoType type = VideoType.VIDEO_LIST;        // 视频类型
        public List<VideoEffectConfig> videoList = new ArrayList<>();
        public MergedVideoConfig mergedVideo = null;

        public void clear() {
            videoList.clear();
            mergedVideo = null;
            type = VideoType.VIDEO_LIST;
        }
    }


    /**
     * MERGED_VIDEO and TRANSITION_VIDEO both carry 1, so number() alone cannot tell them apart;
     * compare the constants themselves.
     */
    public enum VideoType {
        VIDEO_LIST(0),
        MERGED_VIDEO(1),
        TRANSITION_VIDEO(1),
        NO_FOUND(99);

        public int number;

        VideoType(int number) {
            this.number = number;
        }

        public int number() {
            return number;
        }
    }
}

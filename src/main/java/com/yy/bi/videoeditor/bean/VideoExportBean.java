/*
 * Export settings for a finished edit: the source edit bean, filter, destination path, bitrate,
 * duration, watermark options and voice-change audio path.
 */
package com.yy.bi.videoeditor.bean;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class VideoExportBean implements Serializable {
    public VideoEditBean videoEditBean;
    public String filter = "";          // 滤镜
    public String dstPath = "";         // 视频导出路径

    public int videoBitrate;            // 导出视频码率

    public int videoDuration;

    public int watermark = 0;
    public long userId = 0L;
    /**
     * Starts as an immutable empty list, so callers assign a new list rather than adding to it.
     */
    public @NonNull List<Integer> watermarkEffectIds = Collections.emptyList();
    public String magicAudioFilePath = ""; // 变声音频文件路径

    // 根据源路径生成导出视频路径
    private String genExportPath(String srcPath) {
        // E.g. "/v/clip.mp4" gives extension ".mp4" and result "/v/clip_export.mp4".
        String ext = srcPath.substring(srcPath.lastIndexOf("."));
        return srcPath.replace(ext, "_export" + ext);
    }
    public int getVideoBitrate() {
        // Zero or negative means unset, so 1200 is returned instead.
        if (videoBitrate > 0) {
            return videoBitrate;
        }
        return 1200;
    }
    @Override
    public String toString() {
        return "VideoExportBean{" +
                "filter=" + filter +
                ", dstPath=" + dstPath +
                ", videoBitrate=" + videoBitrate +
                '}';
    }
    public void setVideoBitrate(int videoBitrate) {
        this.videoBitrate = videoBitrate;
    }
}

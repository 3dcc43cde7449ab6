package com.yy.bi.videoeditor.orangefilter;

import com.yy.bi.videoeditor.util.OrangeFilterUtil;

import java.util.List;

/**
 * The play info of one template (playid): the message its effect gets, as
 * OrangeFilterUtil.buildMessageJson builds it (user, date, weather, place, and one entry per
 * input file with the face data of those in faceDetectFiles).
 */
public class PlayinfoUtil {
    private String playid;
    private String inputResourcePath;

    public PlayinfoUtil(String playid, String inputResourcePath) {
        this.playid = playid;
        this.inputResourcePath = inputResourcePath;
    }

    /** Paths are relative to resPath. */
    public String buildPlayInfo(String resPath, List<String> userInputPaths, List<String> faceDetectFiles) {
        return OrangeFilterUtil.buildMessageJson(resPath != null ? resPath : inputResourcePath, userInputPaths, faceDetectFiles);
    }

    public void release() {
        playid = null;
        inputResourcePath = null;
    }
}

package com.yy.bi.videoeditor.orangefilter;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The play info of one template (playid): which of its input files the user has filled and the
 * face data found for them, as JSON for the effect.
 */
public class PlayinfoUtil {
    private String playid;
    private String inputResourcePath;

    public PlayinfoUtil(String playid, String inputResourcePath) {
        this.playid = playid;
        this.inputResourcePath = inputResourcePath;
    }

    /** Paths are relative to resPath; an input counts as filled when its file exists. */
    public String buildPlayInfo(String resPath, List<String> userInputPaths, List<String> faceDetectFiles) {
        String dir = resPath != null ? resPath : inputResourcePath;
        List<Map<String, Object>> inputs = new ArrayList<>();
        for (String path : userInputPaths) {
            Map<String, Object> input = new LinkedHashMap<>();
            input.put("path", path);
            input.put("filled", path != null && new File(dir, path).exists());
            inputs.add(input);
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("playid", playid == null ? "" : playid);
        info.put("inputs", inputs);
        info.put("faces", faceDetectFiles == null ? new ArrayList<String>() : faceDetectFiles);
        return new Gson().toJson(info);
    }

    public void release() {
        playid = null;
        inputResourcePath = null;
    }
}

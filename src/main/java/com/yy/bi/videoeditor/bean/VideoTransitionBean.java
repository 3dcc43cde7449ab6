/*
 * Describes a multi-clip transition composition: the clip list, per-gap GL transitions, clip
 * rectangles and an optional output size. getCompositorJson turns it into a hand-built JSON
 * string, normalizing the transition list to one entry per gap between clips, while getJson
 * serializes the whole bean with JsonUtils. @Keep stops code shrinkers from removing or renaming
 * these classes and their members.
 */
package com.yy.bi.videoeditor.bean;

import androidx.annotation.Keep;

import app.support.util.JsonUtils;
import c.k.b.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class VideoTransitionBean implements Serializable {
    public List<VideoUIInfoConfig> videos = new ArrayList<>();
    public int count = 0;
    public List<GLTransition> transitions = new ArrayList<>();
    public List<GLRect> cliprects = new ArrayList<>();
    public int outWidth = 0;
    public int outHeight = 0;

    public void clear() {
        videos.clear();
        count = 0;
        transitions.clear();
        cliprects.clear();
        outWidth = 0;
        outHeight = 0;
    }

    public String getCompositorJson(final String dir) {
        List<String> videoList = new ArrayList<>();
        for (VideoUIInfoConfig info: videos) {
            // Paths are joined by plain concatenation, so dir must end with a separator.
            videoList.add(dir + info.filePath);
        }

        boolean needTransitionHeadTail = false;
        // Forces the list to videos.size() - 1 entries and changes the field itself: with 3
        // videos, 4 transitions are cut to 2 and a single transition is padded with one empty
        // entry. With no videos the limit is -1, so the list is cut to empty.
        if (transitions.size() > videos.size() - 1) {
            transitions = transitions.subList(0, Math.max(0, videos.size() - 1));
        } else if (transitions.size() < videos.size() - 1) {
            // 转场不足时补齐空转场
            for (int i = transitions.size(); i < videos.size() - 1; i++) {
                transitions.add(GLTransition.empty());
            }
        }
        String transitionJson = "[";
        for (GLTransition item: transitions) {
            // A non-positive duration or a blank name is written as a placeholder with an empty
            // name and duration 0.
            if (item.duration <= 0 || StringUtil.isBlank(item.name)) {
                transitionJson += "{\"name\":\"\",\"duration\":0}";
            } else {
                String name = item.name;
                if (!StringUtil.isBlank(name)) {
                    // Keeps the text after the first "/" up to the next "." (or the end), e.g.
                    // "transitions/fade.glsl" becomes "fade".
                    int start = name.indexOf("/") + 1;
                    if (start < 0) start = 0;
                    int end = name.indexOf(".", start);
                    name = name.substring(start, end < 0 ? name.length() : end);
                }
                transitionJson += "{\"name\":\"" + name + "\",\"duration\":" + item.duration + "}";
                // Set only by a real transition; if every gap is a placeholder, the transitions
                // key is left out of the result.
                needTransitionHeadTail = true;
            }
            transitionJson += ",";
        }
        // Removes the trailing comma; with no transitions the text is just "[" and becomes "[]".
        if (transitionJson.length() > 3) transitionJson = transitionJson.substring(0, transitionJson.length() - 1);
        transitionJson += "]";
        String outSizeJson = "";
        // The output size is written only when both dimensions are positive.
        if (outWidth > 0 && outHeight > 0) {
            outSizeJson += "\"outWidth\":" + outWidth + ",";
            outSizeJson += "\"outHeight\":" + outHeight + ",";
        }
        String res = "{";
        res += "\"videos\":" + JsonUtils.toJson(videoList) + ",";
        res += "\"count\":" + count + ",";
        res += outSizeJson;
        res += needTransitionHeadTail ? "\"transitions\":" + transitionJson + "," : "";
        res += "\"cliprects\":" + JsonUtils.toJson(cliprects);
        res += "}";
        return res;
    }

    public String getJson() {
        String res;
        try {
            // If serialization throws, the JSON of a fresh empty bean is returned instead.
            res = JsonUtils.toJson(this);
        } catch (Exception e) {
            res = JsonUtils.toJson(new VideoTransitionBean());
        }
        return res;
    }

    @Keep
    public static class GLTransition implements Serializable {
        public String name = "", path = "";
        public long duration = 0;

        public GLTransition(String name, String path, long duration) {
            this.path = path;
            this.name = name;
            this.duration = duration;
        }

        public static GLTransition empty() {
            return new GLTransition("", "", 0);
        }

        public void setName(String name) {
            name.indexOf(".");
        }
    }

    @Keep
    public static class GLRect {
        public double left, top, right, bottom;

        public GLRect() {}

        public GLRect(double left, double top, double right, double bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        @Override
        public String toString() {
            return "{" +
                    "\"left\":" + left +
                    ",\"top\":" + top +
                    ",\"right\":" + right +
                    ",\"bottom\":" + bottom +
                    "}";
        }
    }
}

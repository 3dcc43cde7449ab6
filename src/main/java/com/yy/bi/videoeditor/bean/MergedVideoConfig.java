package com.yy.bi.videoeditor.bean;

import java.io.Serializable;

/** The "mergedVideo" object of uiinfo.conf: the one video that holds all effect videos. */
public class MergedVideoConfig implements Serializable {
    public String videoPath;
}

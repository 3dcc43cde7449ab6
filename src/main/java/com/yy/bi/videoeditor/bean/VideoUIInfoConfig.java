package com.yy.bi.videoeditor.bean;

import java.io.Serializable;

/** One clip of a transition video in uiinfo.conf: its path relative to the resource folder. */
public class VideoUIInfoConfig implements Serializable {
    public String filePath;
}

package com.yy.bi.videoeditor.bean;

import java.io.Serializable;

/** One sound of uiinfo.conf ("music"): a file relative to the resource folder and its start (ms). */
public class MusicEffectConfig implements Serializable {
    public String name;
    public int beginTime;
}

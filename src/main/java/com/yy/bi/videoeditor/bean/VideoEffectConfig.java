package com.yy.bi.videoeditor.bean;

import java.io.Serializable;

/**
 * One effect video of uiinfo.conf ("videoList"): its path (relative there, absolute once
 * VideoEditViewModel resolves it), where it starts in the preview (ms) and whether its sound plays.
 */
public class VideoEffectConfig implements Serializable {
    public String videoPath;
    public long startTime;
    public boolean audioEnable;
}

package com.bi.musicstore.music.repo;

import java.util.List;

/**
 * A song's beat model as read from its beat config file: the beats and the loudness samples
 * (MusicClipCompoent draws the wave from mPcmInfos).
 */
public class MusicBeatConfig {

    public final List<BeatInfo> mBeatInfos;
    public final List<PcmInfo> mPcmInfos;

    public MusicBeatConfig(List<BeatInfo> beatInfos, List<PcmInfo> pcmInfos) {
        this.mBeatInfos = beatInfos;
        this.mPcmInfos = pcmInfos;
    }
}

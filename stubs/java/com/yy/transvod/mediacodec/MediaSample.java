// Stand-in for the transvod player SDK's media sample (com.yy.transvod.mediacodec.MediaSample): the codec type,
// sequence number, timestamps and per-stage ticks of one frame, which the statistics stamp and report.
package com.yy.transvod.mediacodec;

public class MediaSample {
    public int codecType;
    public long seq;
    public long dts;
    public long pts;
    public long receiveTick;
    public long beforeDecodeTick;
    public long afterDecodeTick;
    public long beforePresentTick;
    public long afterPresentTick;

    public static MediaSample alloc(int codecType) {
        MediaSample sample = new MediaSample();
        sample.codecType = codecType;
        return sample;
    }
}

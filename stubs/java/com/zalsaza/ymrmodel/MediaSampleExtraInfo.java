// Stand-in for the media SDK's per-frame extra data (com.zalsaza.ymrmodel): holds the rhythm
// spectrum bytes a listener sets for one frame.
package com.zalsaza.ymrmodel;

public class MediaSampleExtraInfo {
    private byte[] rhythmFrequencyData;

    public void setRhythmFrequencyData(byte[] data) {
        rhythmFrequencyData = data;
    }

    public byte[] getRhythmFrequencyData() {
        return rhythmFrequencyData;
    }
}

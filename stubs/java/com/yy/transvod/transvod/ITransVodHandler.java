// Stand-in for the transvod player SDK's handler of streams and frames (com.yy.transvod.transvod.ITransVodHandler)
// that the proxy forwards the native player's output to.
package com.yy.transvod.transvod;

public interface ITransVodHandler {
    void onAVStream(String url, AVStream stream, boolean hasOpening);

    void onAudioFrameData(AVframe frame, boolean isExited);

    void onVideoFrameData(AVframe frame, boolean isExited, boolean isHwDecode);
}

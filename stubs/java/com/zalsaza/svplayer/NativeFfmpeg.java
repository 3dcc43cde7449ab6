// Stand-in for the media SDK's native ffmpeg bridge (com.zalsaza.svplayer.NativeFfmpeg): only its callback, told
// when the decoded picture format is known.
package com.zalsaza.svplayer;

public class NativeFfmpeg {
    public interface Callback {
        void onFormatChanged(MediaInfo info);
    }
}

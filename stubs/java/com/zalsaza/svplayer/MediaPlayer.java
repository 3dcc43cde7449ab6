// Stand-in for the media SDK's player (com.zalsaza.svplayer.MediaPlayer): only the error callback type
// that BaseVideoView hands out; the playing itself is BaseVideoView's stand-in clock.
package com.zalsaza.svplayer;

public class MediaPlayer {
    public interface OnErrorListener {
        boolean onError(MediaPlayer player, int what, int extra);
    }
}

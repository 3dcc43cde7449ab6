/*
 * Implements every PlayerCallback method with an empty body, so it can be passed wherever a
 * callback is required but no reaction is wanted. Because the class is not final, a subclass can
 * override only the events it needs and inherit no-ops for the rest. No state is kept and no
 * argument is checked or used.
 */
package app.player;

import androidx.annotation.Nullable;

import com.dralavo.yyvodplayer.PlayerCallback;

public class EmptyPlayerCallback implements PlayerCallback {

    @Override
    public void onVideoLoadStart() {

    }

    @Override
    public void onVideoLoadFinished() {

    }

    @Override
    public void onDuration(long value) {

    }

    @Override
    public void onVideoPlayStart() {

    }

    @Override
    public void onVideoStop() {

    }

    @Override
    public void onVideoPause() {

    }

    @Override
    public void onVideoResume() {

    }

    @Override
    public void onFirstFrameShow(long time1, long time2) {

    }

    @Override
    public void onBufferStart() {

    }

    @Override
    public void onBufferEnd() {

    }

    @Override
    public void onProgressUpdate(int alreadyPass, int bufferPos, int isBufferEnd) {

    }

    @Override
    public void onError(int errCode) {

    }

    /**
     * A null vid is accepted and ignored like any other value.
     */
    @Override
    public void onErrorRetry(@Nullable String vid) {

    }

    @Override
    public void onMetaInfoShow(String value) {

    }

    @Override
    public void onVideoWidthHeight(long value, long videoFlipRotae) {

    }

    @Override
    public void onChangeToSameUrl() {

    }

    @Override
    public void handleBuffering(long accuvid, String vid) {

    }

    @Override
    public void onRepeatlyPlayVideo(long sessid, long ssid, long yyuid) {

    }

    /**
     * Does nothing; like the other methods, it returns at once.
     */
    @Override
    public void onReachPrepareInternal() {

    }

}

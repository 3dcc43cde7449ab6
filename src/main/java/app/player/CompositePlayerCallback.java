/*
 * Fans out each player event to every callback in a public array, so several listeners can observe
 * one player through a single PlayerCallback. Each method checks that the array is non-null and
 * non-empty, then calls the same method with the same arguments on each element in array order,
 * skipping null slots. Nothing is returned or collected, and an exception thrown by one callback
 * ends delivery to the callbacks after it.
 */
package app.player;

import androidx.annotation.Nullable;

import com.dralavo.yyvodplayer.PlayerCallback;

public class CompositePlayerCallback implements PlayerCallback {


    /**
     * Listeners to forward to, in delivery order; the field is read again on every event, so
     * assigning a new array affects the next call. A null array or null entries are tolerated.
     */
    public PlayerCallback[] callbacks;

    @Override
    public void onVideoLoadStart() {
        // The null check prevents a NullPointerException on an unset array; the length check only
        // skips an empty loop.
        if (callbacks != null && callbacks.length > 0) {
            for (PlayerCallback callback : callbacks) {
                // A null slot is passed over rather than ending the loop, so later callbacks still
                // receive the event.
                if (callback != null) {
                    callback.onVideoLoadStart();
                }
            }
        }
    }

    @Override
    public void onVideoLoadFinished() {
        if (callbacks != null && callbacks.length > 0) {
            for (PlayerCallback callback : callbacks) {
                if (callback != null) {
                    callback.onVideoLoadFinished();
                }
            }
        }
    }

    @Override
    public void onDuration(long value) {
        if (callbacks != null && callbacks.length > 0) {
            for (PlayerCallback callback : callbacks) {
                if (callback != null) {
                    callback.onDuration(value);
                }
            }
        }
    }

    @Override
    public void onVideoPlayStart() {
        if (callbacks != null && callbacks.length > 0) {
            for (PlayerCallback callback : callbacks) {
                if (callback != null) {
                    callback.onVideoPlayStart();
                }
            }
        }
    }

    @Override
    public void onVideoStop() {
        if (callbacks != null && callbacks.length > 0) {
            for (PlayerCallback callback : callbacks) {
                if (callback != null) {
                    callback.onVideoStop();
                }
            }
        }
    }

    @Override
    public void onVideoPause() {
        if (callbacks != null && callbacks.length > 0) {
            for (PlayerCallback callback : callbacks) {
                if (callback != null) {
                    callback.onVideoPause();
                }
            }
        }
    }

    @Override
    public void onVideoResume() {
        if (callbacks != null && callbacks.length > 0) {
            for (PlayerCallback callback : callbacks) {
                if (callback != null) {
                    callback.onVideoResume();
                }
            }
        }
    }

    /**
     * Both time values reach every callback unchanged and in the same argument order.
     */
    @Override
    public void onFirstFrameShow(long time1, long time2) {
        if (callbacks != null && callbacks.length > 0) {
            for (PlayerCallback callback : callbacks) {
                if (callback != null) {
                    callback.onFirstFrameShow(time1, time2);
                }
            }
        }
    }

    @Override
    public void onBufferStart() {
        if (callbacks != null && callbacks.length > 0) {
            for (PlayerCallback callback : callbacks) {
                if (callback != null) {
                    callback.onBufferStart();
                }
            }
        }
    }

    @Override
    public void onBufferEnd() {
        if (callbacks != null && callbacks.length > 0) {
            for (PlayerCallback callback : callbacks) {
                if (callback != null) {
                    callback.onBufferEnd();
                }
            }
        }
    }

    /**
     * The three int values are copied into each call, so no callback can alter what a later one
     * receives.
     */
    @Override
    public void onProgressUpdate(int alreadyPass, int bufferPos, int isBufferEnd) {
        if (callbacks != null && callbacks.length > 0) {
            for (PlayerCallback callback : callbacks) {
                if (callback != null) {
                    callback.onProgressUpdate(alreadyPass, bufferPos, isBufferEnd);
                }
            }
        }
    }

    @Override
    public void onError(int errCode) {
        if (callbacks != null && callbacks.length > 0) {
            for (PlayerCallback callback : callbacks) {
                if (callback != null) {
                    callback.onError(errCode);
                }
            }
        }
    }

    /**
     * vid may be null, as annotated, and is forwarded as is without a check.
     */
    @Override
    public void onErrorRetry(@Nullable String vid) {
        if (callbacks != null && callbacks.length > 0) {
            for (PlayerCallback callback : callbacks) {
                if (callback != null) {
                    callback.onErrorRetry(vid);
                }
            }
        }
    }

    @Override
    public void onMetaInfoShow(String value) {
        if (callbacks != null && callbacks.length > 0) {
            for (PlayerCallback callback : callbacks) {
                if (callback != null) {
                    callback.onMetaInfoShow(value);
                }
            }
        }
    }

    /**
     * Both long values are passed through untouched; no unpacking of the first value happens here.
     */
    @Override
    public void onVideoWidthHeight(long value, long videoFlipRotae) {
        if (callbacks != null && callbacks.length > 0) {
            for (PlayerCallback callback : callbacks) {
                if (callback != null) {
                    callback.onVideoWidthHeight(value, videoFlipRotae);
                }
            }
        }
    }

    @Override
    public void onChangeToSameUrl() {
        if (callbacks != null && callbacks.length > 0) {
            for (PlayerCallback callback : callbacks) {
                if (callback != null) {
                    callback.onChangeToSameUrl();
                }
            }
        }
    }

    @Override
    public void handleBuffering(long accuvid, String vid) {
        if (callbacks != null && callbacks.length > 0) {
            for (PlayerCallback callback : callbacks) {
                if (callback != null) {
                    callback.handleBuffering(accuvid, vid);
                }
            }
        }
    }

    /**
     * The three ids keep their argument order for every callback.
     */
    @Override
    public void onRepeatlyPlayVideo(long sessid, long ssid, long yyuid) {
        if (callbacks != null && callbacks.length > 0) {
            for (PlayerCallback callback : callbacks) {
                if (callback != null) {
                    callback.onRepeatlyPlayVideo(sessid, ssid, yyuid);
                }
            }
        }
    }

    /**
     * Same guard and loop as the other events: a null or empty array means no callback runs.
     */
    @Override
    public void onReachPrepareInternal() {
        if (callbacks != null && callbacks.length > 0) {
            for (PlayerCallback callback : callbacks) {
                if (callback != null) {
                    callback.onReachPrepareInternal();
                }
            }
        }
    }
}

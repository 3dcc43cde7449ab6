/*
 * Bridges the Java player layer and a native VOD engine: the constructor hands device and config
 * strings to nativeSetup, the control methods forward to native calls, and native code calls back
 * into the private on* methods. An atomic state code gates data flow. play() sets it to 0, the
 * first onAVStream moves it to 2, and stop() sets it to 5. Audio and video frames and sample
 * reports pass only in state 2, and frames that are not delivered are freed here. Events and
 * statistics reach a weakly held IVodPlayer.Callback as Message objects, while streams and frames
 * go to a weakly held ITransVodHandler.
 */
package com.yy.transvod.transvod;

import android.content.Context;
import android.os.Build;
import android.os.Message;

import com.yy.transvod.api.IVodPlayer;
import com.yy.transvod.api.VodConst;
import com.yy.transvod.download.CronetConfig;
import com.yy.transvod.mediacodec.MediaSample;
import com.yy.transvod.utils.TLog;
import com.yy.transvod.utils.YYConfig;
import com.yy.transvod.yyplayer.UrlOption;
import com.yy.transvod.yyplayer.YYPlayerProtocol;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.concurrent.atomic.AtomicInteger;

public class TransVodProxy {

    /**
     * Seconds since the Unix epoch of a fixed instant, built by GregorianCalendar in the default
     * time zone; the division by 1000 drops the milliseconds.
     */
    public static final long STATISTIC_TIME_BASELINE = new GregorianCalendar(2010, Calendar.FEBRUARY, 1, 0, 0, 0).getTimeInMillis() / 1000;
    
    public long mNativeHandle = 0;
    /**
     * Both listeners are held weakly and may be gone by the time a callback runs. Every callback
     * checks get() for null and returns without forwarding.
     */
    public WeakReference<ITransVodHandler> mTransVodHandlerRef = new WeakReference<ITransVodHandler>(null);
    public WeakReference<IVodPlayer.Callback> mVodPlayerCallbackRef = new WeakReference<IVodPlayer.Callback>(null);
    public MediaSample lastSample = MediaSample.alloc(-1);
    /**
     * Player state code: 5 initially and after stop(), 0 after play(), 2 once native code delivers
     * a stream; when logged, the value indexes VodConst.PLAYER_STATE_TXT, so it must stay within
     * that array.
     */
    public AtomicInteger mCurrentState = new AtomicInteger(5);
    /**
     * Set only by release(); once true, play() logs and returns without reaching native code.
     */
    public boolean isQuit = false;
    public int mPlayerUID = 0;
    
    public static native void nativeClassInit();
    public static native  String nativeGetVersion();
    private native void nativeSetup(String deviceModel, String osVersion, String yyVersion, String uid, String GSLBAppId, String deviceId, String localize, String cacheDir, String cronetConfig);
    private native void nativeRelease();
    private native void native_play(byte[] url, byte[] UrlOptions, int spec);
    private native void native_resume();
    private native void native_pause();
    private native void native_stop();
    private native void native_pause_prepare_data(boolean way);
    private native void native_setNumberOfLoops(int loops);
    private native void native_networkChanged(int netType);
    private native void native_error(int errorCode);
    private native void native_setCacheTime(long time, long type);
    private native void native_report(MediaSample sample);
    private native void native_seekTo(float time);
    
    public TransVodProxy(Context context, int uid, YYPlayerProtocol.PlayerConfig config) {
        mPlayerUID = uid;
        // A null native version falls back to the version stored in YYConfig, so nativeSetup
        // always gets the value from one of the two sources.
        String version = nativeGetVersion();
        if (version == null) {
            version = YYConfig.getYyVersion();
        }
        // Spaces in the model become underscores, so a model "A B C" is sent as "A_B_C".
        String deviceModel = Build.MODEL.replace(' ', '_');
        // Joins release and SDK level with a dash, e.g. release "10" and SDK 29 give "10-29".
        String OSVersion = String.format("%s-%s", Build.VERSION.RELEASE, Build.VERSION.SDK_INT);

        String szUid = String.format("%d", uid);
        // A missing Cronet config is sent as an empty string rather than null.
        nativeSetup(deviceModel, OSVersion, version, szUid, config.mGslbAppId, config.mDeviceId, config.mLocalize, config.mCacheDir, config.mCronetConfig == null ? "" : config.mCronetConfig.toString());
    }
    
    public void setVodPlayerCallback(IVodPlayer.Callback callback) {
        mVodPlayerCallbackRef = new WeakReference<IVodPlayer.Callback>(callback);
    }
    
    public void registerHandler(ITransVodHandler handler) {
        mTransVodHandlerRef = new WeakReference<ITransVodHandler>(handler);
    }

    /**
     * Clears whichever handler is registered, whatever argument is passed.
     */
    public void unregissterHandler(ITransVodHandler handler) {
        mTransVodHandlerRef = new WeakReference<ITransVodHandler>(null);
    }

    public void play(String url, UrlOption option, int spec) {
        if (isQuit) {
            TLog.info(this, "play is already quit");
            return;
        }
        // State 0 is set before the native call so that a stream delivered during native_play is
        // accepted by onAVStream. The URL and options are sent as bytes in the platform default
        // charset.
        mCurrentState.set(0);
    	native_play(url.getBytes(), option.toString().getBytes(), spec);
    }
    public void stop() {
        // Leaving state 2 here makes onAudioFrameData and onVideoFrameData free, instead of
        // forward, any frame still arriving from native code.
        mCurrentState.set(5);
    	native_stop();
    }

    public void resume() {
    	native_resume();
    }

    public void pause() {
    	native_pause();
    }
    
    public void error(int err) {
        native_error(err);
    }

    public void setNumberOfLoops(int numberOfLoops) {
        native_setNumberOfLoops(numberOfLoops);
    }

    public void release() {
        TLog.info(this, "jdoe transVodProxy release");
        nativeRelease();
        // The flag is raised after nativeRelease returns, so play() is refused from then on.
        isQuit = true;
    }

    public void networkChanged(int netType) {
    	native_networkChanged(netType);
    }

    public void setCacheTime(long hassendtime, long nowtime) {
        // Both values are forwarded unchanged and in the same order.
        native_setCacheTime(hassendtime, nowtime);
    }

    public void seekTo(float time) {
        native_seekTo(time);
    }

    public void report(MediaSample sample) {
        // Samples reported outside state 2, including those sent by TransVodStatistic, are
        // silently discarded.
        if (mCurrentState.get() != 2) {
            return;
        }
        native_report(sample);
    }
    /**
     * Called from native code when an event happens; forwards it to the
     * registered player callback as a message carrying the source string.
     */
    private void onNativeCallback(String source, int what, int arg1, int arg2) {
        IVodPlayer.Callback callback = mVodPlayerCallbackRef.get();
        if (callback != null) {
            callback.handleMessage(Message.obtain(null, what, arg1, arg2, source));
        }
    }

    private void onNativeSpeedCallback(int what, boolean texpired, int arg1, int arg2) {
    	IVodPlayer.Callback callback = mVodPlayerCallbackRef.get();
        if (callback != null) {
            // The expiry flag travels boxed as the message's obj, next to arg1 and arg2.
            callback.handleMessage(Message.obtain(null, what, arg1, arg2, new Boolean(texpired)));
        }
    }
    
    private void onNativeCatonTimes(int what, int[] arr) {
        IVodPlayer.Callback callback = mVodPlayerCallbackRef.get();
        if (callback != null) {
            // The array becomes the message's obj; arg1 and arg2 are left at 0.
            callback.handleMessage(Message.obtain(null, what, arr));
        }
    }
    
    /**
     * Called from native code when an interesting event happens.
     */
    private void onAVStream(String url, AVStream stream, boolean hasopening) {

        int state = mCurrentState.get();
        ITransVodHandler handler = mTransVodHandlerRef.get();
        // Without a handler the state is left unchanged, so it stays at 0 and later frames are
        // freed.
        if (handler == null) {
            return;
        }

        // A stream is accepted only while playing starts (0) or is already under way (2); in any
        // other state it is logged and dropped.
        if (state != 0 && state != 2) {
            //error
            TLog.error(this, String.format("unexpected data. mCurrentState:%s, source:%s", VodConst.PLAYER_STATE_TXT[state], url));
        } else {

            // This is the only place the state becomes 2, which opens the gate for frames and
            // reports.
            mCurrentState.set(2);
            handler.onAVStream(url, stream, hasopening);
        }
    }

    /**
     * Called from native code when an interesting event happens.
     */
    private void onAudioFrameData(AVframe frame, boolean isexited) {
        
        int state = mCurrentState.get();
        ITransVodHandler handler = mTransVodHandlerRef.get();
        if (handler == null) {
            // The frame is freed whenever it is not handed on; on the forwarding path it is passed
            // to the handler without being freed here.
            frame.freeData();
            return;
        }

        if (state != 2) {
            // error
            frame.freeData();
            // The counter is shared with the video path, so a warning is logged on the 1st, 101st,
            // 201st and so on of all frames dropped for state.
            if (mLogCounter++ % 100 == 0) {
                TLog.warn(this, "mCurrentState:" + VodConst.PLAYER_STATE_TXT[state]);
            }
        } else {

            handler.onAudioFrameData(frame, isexited);
        }
    }

    /**
     * Counts frames dropped for state on both the audio and video paths, and only thins out
     * warnings.
     */
    public int mLogCounter = 0;

    /**
     * Called from native code when an interesting event happens.
     */
    private void onVideoFrameData(AVframe frame, boolean isexited, boolean isHwDecode) {
        int state = mCurrentState.get();
        ITransVodHandler handler = mTransVodHandlerRef.get();
        if (handler == null) {
            // As on the audio path, a frame is freed whenever it is not passed to the handler.
            frame.freeData();
            return;
        }

        if (state != 2) {
            // error
            frame.freeData();
            if (mLogCounter++ % 100 == 0) {
                TLog.warn(this, "mCurrentState:" + VodConst.PLAYER_STATE_TXT[state]);
            }

        } else {

            handler.onVideoFrameData(frame, isexited, isHwDecode);
        }
    }

    /**
     * Called from native code when an interesting event happens.
     */
    private void onStatics(byte[] statics) {
        IVodPlayer.Callback callback = mVodPlayerCallbackRef.get();
        if (callback != null) {
        	// The statistics bytes are decoded with the platform default charset and sent as the
        	// message's obj.
        	callback.handleMessage(Message.obtain(null, 5009, new String(statics)));
        }
    }
}

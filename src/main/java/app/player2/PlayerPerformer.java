/*
 * Drives one pooled player for a view. createPlayer borrows a player from PlayerPool and registers
 * this object as its message listener. playUrl loads or resumes urls and tells VideoPreparer which
 * url is now playing, and release detaches the view and returns the player to the pool. handleMsg
 * maps the player's numeric message types to the handle methods, which update errorState and
 * maxProgress and forward to the optional PlayerCallback. errorState decides whether playing the
 * same url again reloads it or only resumes it.
 */
package app.player2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import app.cache2.PlayerPool;
import app.cache2.VideoPreparer;

import com.dralavo.yyvodplayer.PlayerCallback;
import com.dralavo.yyvodplayer.config.IPlayerExtConfig;
import com.yy.transvod.yyplayer.MsgParamsEventArgs;
import com.yy.transvod.yyplayer.OnMessageListenerWrapper;
import com.yy.transvod.yyplayer.UrlOption;
import com.yy.transvod.yyplayer.YYPlayerProtocol;

import org.jetbrains.annotations.NotNull;

import tv.athena.klog.api.KLog;

/**
 * 播放器业务逻辑实现的父类
 */

public class PlayerPerformer implements OnMessageListenerWrapper {
    public YYPlayerProtocol player;
    public final UrlOption defaultUrlOption = new UrlOption(UrlOption.UrlProto.URL_PROTO_HTTP);
    /**
     * Highest playback position reported since the last url change, capped at the media length;
     * playUrl resets it to 0 when the url changes.
     */
    public int maxProgress;

    public PlayerCallback callback;
    // playUrl error
    public boolean errorState;
    // 为 true 时表示尚未取得播放器或已归还
    public boolean released = true;
    public Context context;
    public YYPlayerProtocol.PlayerConfig playerConfig;
    /**
     * Url last passed to playUrl or setCurrentUrl; playUrl and handleBuffering compare incoming
     * urls against it.
     */
    public String currentUrl;

    /**
     * Built during field initialization, so it exists before the constructor runs and is replaced
     * only when a non-null config is passed. It gives display mode 2 and cache time 500.
     */
    public IPlayerExtConfig extConfig = createDefaultConfig();
    public UrlOption urlOption = defaultUrlOption;

    public PlayerPerformer(Context context, YYPlayerProtocol.PlayerConfig playerConfig, IPlayerExtConfig config) {
        this.context = context;
        this.playerConfig = playerConfig;
        if (config != null)
            extConfig = config;
    }

    /**
     * Must run before isPlaying, playUrl, attachTo or detachPlayerView, which use player without a
     * null check. Clearing released lets release() return the player.
     */
    public void createPlayer() {
        // The pool may return a player that was used elsewhere, so the listener, display mode and
        // cache time are set again on every borrow.
        player = PlayerPool.getInstance().getPlayer(context, playerConfig);
        player.setOnMessageWrapperListener(this);
        player.setDisplayMode(extConfig.getDisplayMode());
        player.setCacheTime(extConfig.getCacheTime());
        released = false;
    }

    /**
     * 处理视频播放中
     */
    public final void handleProgress(int total, int current) {
        if (null == player) {
            KLog.i("YYPlayerPerformer", "handlePlayTimeChange mPlayer is null ");
            return;
        }
        int vodLen = (int) player.getLength();
        // Example: with length 30000, current 12000 raises maxProgress from 10000 to 12000; a
        // current of 31000 exceeds the length, so maxProgress is set to 30000.
        if (maxProgress < current) {
            maxProgress = current;
        }
        if (current > vodLen) {
            maxProgress = vodLen;
        }

        if (null != callback)
            callback.onProgressUpdate(vodLen, total, maxProgress);
    }

    /**
     * 处理播放出现问题的情况
     *
     * @param errorCode 错误码
     */
    public final void handleError(int errorCode) {
        KLog.i("YYPlayerPerformer", "handleOnError  mPlayerId=" + getPlayerId());
        errorState = true;
        // 错误码为 6 时清除该地址的预缓存
        if (errorCode == 6 && player != null) {
            // The url comes from the player, not from currentUrl, so it is the url the player
            // actually loaded.
            VideoPreparer.getInstance().clearCache(player.getPlayingUrl());
        }
        if (null != callback)
            callback.onError(errorCode);
    }

    /**
     * 处理播放停止的情况
     */
    public final void handleStop() {
        if (null == player) {
            return;
        }
        // Marking error state makes the next playUrl with the same url reload it instead of
        // calling play() on a stopped player.
        errorState = true;

        if (null != callback)
            callback.onVideoStop();
        if (null == player)
            KLog.i("YYPlayerPerformer", "handlePlayStop mPlayer is null ");
    }

    /**
     * 处理播放暂停的情况
     */
    public final void handlePause() {
        // A pause is not an error, so playUrl with the same url will resume with play().
        errorState = false;
        if (null != callback)
            callback.onVideoPause();
    }

    /**
     * 处理播放暂停后恢复播放的情况
     */
    public final void handleResume() {
        if (null != callback)
            callback.onVideoResume();
    }

    /**
     * 处理播放开始的情况
     */
    public final void handleStart() {
        errorState = false;
        if (null != callback) {
            callback.onVideoPlayStart();
        }
    }

    /**
     * 处理首帧数据到达的情况
     */
    public final void handleFirstFrame() {
        KLog.i("YYPlayerPerformer", "handleBuffering handleFirstFrameShow  getPlayerUID()=" + getPlayerId());
        if (null != callback) {
            long mediaLen = null != player ? player.getLength() : 0;
            // The first argument is always -1; the length is 0 when no player is held.
            callback.onFirstFrameShow(-1, mediaLen);
        }
    }

    public final long getPlayerId() {
        return null != player ? player.getPlayerUID() : 0;
    }

    /**
     * 处理缓冲进度
     */
    public final void handleBuffering(long percent,
                                 String url) {
        if (null != callback) {
            callback.handleBuffering(percent, url);
            // A percent of 0 marks the start of loading, so both the load-start and buffer-start
            // callbacks fire.
            if (percent == 0) {
                KLog.i("YYPlayerPerformer", "handleBuffering onVideoLoadStart");
                callback.onVideoLoadStart();
                callback.onBufferStart();
            }

            // Load-finished fires only above 99 and only for the url this performer is playing, so
            // buffering reports for other urls do not end its loading state.
            if (percent > 99 && url != null && url.equals(currentUrl)) {
                KLog.i("YYPlayerPerformer", "handleBuffering onVideoLoadFinished");
                callback.onVideoLoadFinished();
            }
        }
    }

    /**
     * 处理缓冲够了重新开始播放的情况
     */
    public final void handleBufferEnd(long percent) {
        if (percent > 99) {
            if (null != callback)
                callback.onBufferEnd();
        }
    }

    /**
     * 处理视频播放结束的情况
     *
     * @param currentPos 当前播放位置
     * @param length     视频总长度
     */
    public final void handlePlayEnd(long currentPos, long length) {
        if (isPlayEnd(currentPos, length)) {
            KLog.i("YYPlayerPerformer", "handlePlayEnd really end");
            if (null != callback)
                callback.onRepeatlyPlayVideo(-1, currentPos, length);
        }
    }

    /**
     * 判断是否是真的结束播放
     *
     * @param currentPos 当前播放位置
     * @return true表示真的播放完整了，false则表示还没
     */
    public final boolean isPlayEnd(long currentPos, long length) {
        long vodLen = length;
        long maxDiff;

        // The tolerance grows with length: up to 10000 allows 500, up to 60000 allows 5000, and
        // longer media allow 10000. Example: length 45000 at position 41000 leaves 4000, which is
        // below 5000, so it counts as ended.
        if (vodLen <= 60 * 1000) {
            if (vodLen > 10 * 1000)
                maxDiff = 5 * 1000;
            else
                maxDiff = 500;
        } else {
            maxDiff = 10 * 1000;
        }

        return ((vodLen - currentPos) < maxDiff);
    }


    public final void handleVideoSize(MsgParamsEventArgs args) {
        if (args == null) {
            return;
        }

        if (null != callback) {
            callback.onVideoWidthHeight(args.param1, args.param2);
        }
    }

    public final void handleDuration(MsgParamsEventArgs args) {
        if (null != callback) {
            callback.onDuration(null != args ? args.param1 : 0);
        }
    }

    @Override
    public void handleMsg(MsgParamsEventArgs msgParams) {
        if(msgParams == null){
            return;
        }

        // Message types are the player's numeric codes; case 5 carries the url in param3, and case
        // 25 carries the position and length in param1 and param2.
        switch (msgParams.type) {
            case 7: //播放出现问题
                handleError((int) msgParams.param1);
                break;
            case 1:
                handleStart();//开始播放
                break;
            case 3: //播放中
                handleProgress((int) msgParams.param1, (int) msgParams.param2);
                break;
            case 2: //播放停止
                handleStop();
                break;
            case 4:
                handlePause();
                break;
            case 15:
                //首帧数据到达
                handleFirstFrame();
                break;
            case 5:
                handleBuffering(msgParams.param1, msgParams.param3);
                break;
            case 21:
                handleBufferEnd(msgParams.param1);
                break;
            case 25:
                handlePlayEnd(msgParams.param1, msgParams.param2);
                break;
            case 19:
                if (null != callback) {
                    callback.onReachPrepareInternal();
                }
                break;
            case 9:
                handleResume();
                break;
            case 24:
                handleVideoSize(msgParams);
                break;
            case 20:
                if (null != callback) {
                    callback.onMetaInfoShow((String) msgParams.paramObj);
                }
                break;
            case 11:
                handleDuration(msgParams);
                break;
            default:
                break;
        }
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void pausePlayback() {
        if (player != null && player.isPlaying()) {
            player.pausePlay();
        }
    }

    @NotNull
    public final IPlayerExtConfig createDefaultConfig() {
        return new IPlayerExtConfig() {
            @Override
            public int getDisplayMode() {
                return 2;
            }

            @Override
            public int getCacheTime() {
                return 500;
            }

            @Override
            public boolean getFullViewMode() {
                return false;
            }
        };
    }

    public void replay() {
        if (player != null && !TextUtils.isEmpty(currentUrl)) {
            // Restores the default option if a previous playUrl stored null, then replays
            // currentUrl; playUrl reloads or only resumes depending on errorState.
            if (urlOption == null) {
                urlOption = defaultUrlOption;
            }
            playUrl(currentUrl, urlOption);
        }
    }

    public void detachPlayerView() {
        // Removes the player's view from whatever parent holds it, so a pooled player is not left
        // attached to this screen.
        if (player.getPlayerView() != null && player.getPlayerView() instanceof View) {
            View view = (View) player.getPlayerView();
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) parent;
                group.removeView(view);
            }
        }
    }

    public void release() {
        // released guards against returning the player twice, which would decrement the pool count
        // twice. The listener and callback are cleared first so the pooled player, once reused
        // elsewhere, no longer reports here.
        if (!released && player != null) {
            detachPlayerView();
            player.setOnMessageWrapperListener(null);
            callback = null;
            PlayerPool.getInstance().returnPlayer(player);
            released = true;
            // Error state makes a later playUrl with the same url, on a newly borrowed player,
            // load the url instead of only calling play().
            errorState = true;
        }
    }

    public void playUrl(String url) {
        playUrl(url, urlOption);
    }

    public void setCallback(PlayerCallback callback) {
        // The outgoing callback gets onVideoStop only when a different callback replaces it;
        // setting the same instance again sends nothing.
        if (null != this.callback && callback != this.callback)
            this.callback.onVideoStop();
        this.callback = callback;
    }

    public void attachTo(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
        if (player.getPlayerView() != null && player.getPlayerView() instanceof View) {
            View view = (View) player.getPlayerView();
            // A view already under this parent is left alone. Otherwise it is first removed from
            // its old parent, because an Android View can have only one parent and addView throws
            // if it already has one.
            int index = parent.indexOfChild(view);
            if (index < 0) {
                ViewParent oldParent = view.getParent();
                if (oldParent instanceof ViewGroup) {
                    ViewGroup group = (ViewGroup) oldParent;
                    group.removeView(view);
                }
                parent.addView(view, layoutParams);
            }
        }
    }

    public void playUrl(String url, UrlOption option) {
        // An empty url stops playback and leaves currentUrl and urlOption unchanged.
        if (TextUtils.isEmpty(url)) {
            player.isPlaying();
            player.stopPlay();
            return;
        }
        // Same url: in error state it reloads and reports onErrorRetry, otherwise it calls play()
        // only when not already playing.
        if (url.equals(currentUrl)) {
            if (errorState) {
                player.playUrl(url, option);
                if (null != callback)
                    callback.onErrorRetry(url);
            } else if (!player.isPlaying()) {
                player.play();
            }
        } else {
            // New url: the old frame is cleared, playback stopped and maxProgress reset before
            // loading. switchUrl then makes VideoPreparer stop the previous url's download and
            // leave this one alone.
            player.clearRender();
            player.stopPlay();
            maxProgress = 0;
            player.playUrl(url, option);
            VideoPreparer.getInstance().switchUrl(url);
        }
        // Stored after the call, so replay and the click handler reuse the last url and option.
        urlOption = option;
        currentUrl = url;
    }

    public void setCurrentUrl(String currentUrl) {
        // The player has not loaded this url, so error state forces the next playUrl with it to
        // load it instead of calling play().
        errorState = true;
        this.currentUrl = currentUrl;
    }
}

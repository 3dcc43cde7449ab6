// Stand-in for the transvod SDK's player interface (com.yy.transvod.yyplayer.YYPlayerProtocol): the members the app
// calls, its PlayerConfig and a Factory that makes a LocalFilePlayer (no decoder or renderer here).
package com.yy.transvod.yyplayer;

import android.content.Context;

import com.yy.transvod.download.CronetConfig;

public interface YYPlayerProtocol {
    int getPlayerUID();

    void setOnMessageWrapperListener(OnMessageListenerWrapper listener);

    void setDisplayMode(int mode);

    void setCacheTime(int cacheTimeMs);

    Object getPlayerView();

    void playUrl(String url, UrlOption option);

    void play();

    void pausePlay();

    void stopPlay();

    void clearRender();

    boolean isPlaying();

    long getLength();

    String getPlayingUrl();

    void releasePlayer();

    class PlayerConfig {
        public boolean mIsTextureView;
        public String mGslbAppId;
        public String mDeviceId;
        public String mLocalize;
        public String mCacheDir;
        public Object mExecutor;
        public CronetConfig mCronetConfig;
    }

    class Factory {
        public static YYPlayerProtocol createYYPlayer(Context context, Object unused, PlayerConfig config) {
            return new LocalFilePlayer(context, config);
        }
    }
}

/*
 * Collects player settings through chained setters that each return the same builder, then copies
 * them into a new YYPlayerProtocol.PlayerConfig on build. build also derives a cache directory
 * from the PlayerManager singleton and a cache id from VideoPreparer, and leaves it unset when no
 * manager or cache directory is available. Each build call creates a fresh config object.
 */
package app.player.config;

import app.player.PlayerManager;
import app.cache2.VideoPreparer;

import com.yy.transvod.download.CronetConfig;
import com.yy.transvod.yyplayer.YYPlayerProtocol;

import java.io.File;

public class PlayerConfigBuilder {

    public boolean textureView;
    public String gslbAppId;
    public String localize;
    public String deviceId;
    public CronetConfig cronetConfig;
    /**
     * No setter covers this field; build copies whatever was assigned directly, so it is null by
     * default.
     */
    public Object executor;

    public PlayerConfigBuilder() {
    }

    public PlayerConfigBuilder setTextureView(boolean textureView) {
        this.textureView = textureView;
        return this;
    }

    public PlayerConfigBuilder setGslbAppId(String gslbAppId) {
        this.gslbAppId = gslbAppId;
        return this;
    }

    public PlayerConfigBuilder setLocalize(String localize) {
        this.localize = localize;
        return this;
    }

    public PlayerConfigBuilder setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public PlayerConfigBuilder setCronetConfig(CronetConfig cronetConfig) {
        this.cronetConfig = cronetConfig;
        return this;
    }

    public YYPlayerProtocol.PlayerConfig build() {
        YYPlayerProtocol.PlayerConfig config = new YYPlayerProtocol.PlayerConfig();
        config.mIsTextureView = textureView;
        config.mGslbAppId = gslbAppId;
        config.mDeviceId = deviceId;
        config.mLocalize = localize;
        PlayerManager instance = PlayerManager.instance;
        // Example: with a cache directory of /data/cache and a generated id of abc, mCacheDir
        // becomes /data/cache/abc. A cache id is requested on every build that reaches this
        // branch.
        if (instance != null && instance.getCacheDir() != null) {
            config.mCacheDir = PlayerManager.instance.getCacheDir().getAbsolutePath() + File.separator + VideoPreparer.getInstance().generateCacheId();
        }
        config.mExecutor = executor;
        config.mCronetConfig = cronetConfig;
        return config;
    }
}

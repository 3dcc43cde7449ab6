/*
 * Static facade over the VideoConfig singleton and the static flags of ResolutionStrategy: most
 * setters log the request and write through, and getters read back the stored values. Apart from
 * the enabled field, no state is kept in this class, so the values live in VideoConfig and
 * ResolutionStrategy. The memory-mode methods are split: enable, disable and getMemoryMode act on
 * the audio flag, while isMemoryMode and applyMemoryFlag act on the watermark flag.
 */
package media.config;

import lib.media.api.settings.ResolutionStrategy;
import app.image.loader.VideoConfig;
import app.log.Logger;

public class SDKCommonCfg {
    public static boolean enabled;

    public static void setEnabled(boolean enabled) {
        SDKCommonCfg.enabled = enabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void disableMemoryMode() {
        Logger.log("SDKCommonCfg", "disableMemoryMode .");
        VideoConfig.getInstance().setAudioEnabled(false);
    }

    public static void enableMemoryMode() {
        Logger.log("SDKCommonCfg", "enableMemoryMode .");
        VideoConfig.getInstance().setAudioEnabled(true);
    }

    /**
     * Encodes the audio flag as an int: 1 when enabled, 0 otherwise.
     */
    public static int getMemoryMode() {
        return VideoConfig.getInstance().isAudioEnabled() ? 1 : 0;
    }

    public static void setUseMediaExportSession(boolean use_media_export_session) {
        Logger.log("SDKCommonCfg", "setUseMediaExportSession:" + use_media_export_session);
        VideoConfig.getInstance().getStrategy();
        ResolutionStrategy.mUseMediaExportSession = use_media_export_session;
    }

    /**
     * Calls getStrategy() and discards the result before reading the static flag, matching the
     * setter's order.
     */
    public static boolean getUseMediaExportSession() {
        VideoConfig.getInstance().getStrategy();
        return ResolutionStrategy.mUseMediaExportSession;
    }

    public static boolean isMemoryMode() {
        return VideoConfig.getInstance().isWatermarkEnabled();
    }

    public static void applyMemoryFlag(boolean enabled) {
        VideoConfig.getInstance().setWatermarkEnabled(enabled);
    }

    // Only logs the request and touches the strategy; the flag itself is not stored here.
    public static void setUseCpuSegmentMode(boolean useCpuSegmentMode) {
        Logger.log("SDKCommonCfg", "setUseCpuSegmentMode:" + useCpuSegmentMode);
        VideoConfig.getInstance().getStrategy();
    }

    public static boolean getCpuSegmentMode() {
        VideoConfig.getInstance().getStrategy();
        return ResolutionStrategy.mCpuSegementMode;
    }

}

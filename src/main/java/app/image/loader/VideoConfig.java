/*
 * Holds settings for a video job in one lazily created shared instance: feature flags, file paths,
 * and a resolution strategy picked from a resolution type. Callers fetch the instance, set values
 * through public fields or setters, and read them back through getters. Every caller of
 * getInstance sees the same object, so a value set in one place is what all later readers get.
 */
package app.image.loader;

import app.image.video.resolution.Res1080pStrategy;
import app.image.video.resolution.Res384x640Strategy;
import app.image.video.resolution.Res540pStrategy;
import app.image.video.resolution.Res540x720Strategy;
import app.image.video.resolution.Res576x1024Strategy;
import app.image.video.resolution.Res720pStrategy;
import app.image.video.resolution.Res720x960Strategy;
import app.image.video.resolution.ResolutionStrategy;

import com.zalsaza.api.config.ResolutionType;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Singleton class holding all static information for the current video.
 */
public class VideoConfig {
	public boolean hardwareEncode = true;
	public boolean audioEnabled = true;

	public boolean debugEnabled = false;
	public boolean overlayEnabled = false;
	public boolean watermarkEnabled = false;
	/**
	 * Defaults to 2; no setter exists, so only a direct field write changes it.
	 */
	public int encodeLevel = 2;

	/**
	 * Paths and file lists start null and getters return them unchanged, so readers must handle
	 * null.
	 */
	public String filterFiles[] = null;
	public String inputPath = null;
	public String outputPath = null;
	public String tempPath = null;
	public String logPath = null;
	public String coverPath = null;
	public String musicPath = null;
	public String watermarkPath = null;
	public String stickerFiles[] = null;
	public String fontFiles[] = null;

	/**
	 * Defaults to the 576x1024 strategy until setResolution picks another.
	 */
	public ResolutionStrategy strategy = new Res576x1024Strategy();
	/**
	 * Becomes true in setResolution, even when the type matches no case and the strategy stays
	 * unchanged.
	 */
	public AtomicBoolean initialized = new AtomicBoolean(false);
	public static VideoConfig instance = null;

	/**
	 * Synchronized on the class, so concurrent first calls create only one instance; later calls
	 * return that same object.
	 */
	public synchronized static VideoConfig getInstance() {
		if (instance == null) {
			instance = new VideoConfig();
		}

		return instance;
	}

	/**
	 * A null type throws NullPointerException at the switch, after initialized is already true.
	 * For example, R720P replaces the current strategy with a new Res720pStrategy.
	 */
	public void setResolution(ResolutionType resolutionType) {		
		initialized.set(true);
		switch (resolutionType) {
		case R540P:
			strategy = new Res540pStrategy();
			break;
		case R720P:
			strategy = new Res720pStrategy();
			break;
		case R1080P:
			strategy = new Res1080pStrategy();
			break;
		case R576X1024:
			strategy = new Res576x1024Strategy();
			break;
		case R540X720:
			strategy = new Res540x720Strategy();
			break;
		case R720X960:
			strategy = new Res720x960Strategy();
			break;
		case R384X640:
			strategy = new Res384x640Strategy();
			break;
		// Unlisted types keep the previous strategy.
		default:
			break;
		}
	}

	public ResolutionStrategy getStrategy() {
		return strategy;
	}

	public void setAudioEnabled(boolean enabled) {
		audioEnabled = enabled;
	}

	public String getOutputPath() {
		return outputPath;
	}

	public String getTempPath() {
		return tempPath;
	}

	public String getInputPath() {
		return inputPath;
	}

	public String getWatermarkPath() {
		return watermarkPath;
	}

	public String getMusicPath() {
		return musicPath;
	}

	public String getCoverPath() {
		return coverPath;
	}

	/**
	 * Returns the stored array itself, so changes to its elements show up in the config.
	 */
	public String[] getFontFiles() {
		return fontFiles;
	}

	public String[] getStickerFiles() {
		return stickerFiles;
	}

	public String[] getFilterFiles() {
		return filterFiles;
	}

	public boolean isWatermarkEnabled() {
		return watermarkEnabled;
	}

	public boolean isOverlayEnabled() {
		return overlayEnabled;
	}

	public boolean isDebugEnabled() {
		return debugEnabled;
	}

	public boolean isHardwareEncode() {
		return hardwareEncode;
	}

	public boolean isAudioEnabled() {
		return audioEnabled;
	}

	public void setOverlayEnabled(boolean enabled) {
		overlayEnabled = enabled;
	}

	public String getLogPath() {
		return logPath;
	}

	/**
	 * Keeps the caller's array reference without copying, so later changes by the caller alter the
	 * config.
	 */
	public void setFontFiles(String fontFiles[]) {
		this.fontFiles = fontFiles;
	}

	public void setWatermarkEnabled(boolean enabled) {
		watermarkEnabled = enabled;
	}

	public int getEncodeLevel() {
		return encodeLevel;
	}

}

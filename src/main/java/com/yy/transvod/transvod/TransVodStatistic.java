/*
 * Stamps pipeline stage times, in milliseconds since the class was loaded, onto MediaSample fields
 * selected by a tab index from 0 to 8. drop() stamps the dropping stage and every later stage with
 * one tick, then reports the sample through the owning TransVodProxy, which forwards it only in
 * state 2.
 */
package com.yy.transvod.transvod;

import com.yy.transvod.mediacodec.MediaSample;
import com.yy.transvod.utils.TLog;

public final class TransVodStatistic {

	public static final int TVSTAB_CODEC_TYPE = 0; 
	public static final int TVSTAB_AFTER_PRESENT_TICK = 8;
	public static final int TVSTAB_BEFORE_PRESENT_TICK = 7;
	public static final int TVSTAB_AFTER_DECODE_TICK = 6;
	public static final int TVSTAB_BEFORE_DECODE_TICK = 5;
	public static final int TVSTAB_RECEIVE_TICK = 4; 
	public static final int TVSTAB_FRAME_PTS = 3;
	public static final int TVSTAB_FRAME_DTS = 2;
	public static final int TVSTAB_FRAME_SEQ = 1; 

	/**
	 * Indexed by the tab constants above; the order must match their values 0 to 8.
	 */
	public static final String[] TVSTAB_TEXT = { "Codec", "Seq", "Dts", "Pts", "Receive", "BeforeDecode", "AfterDecode", "BeforePresent", "AfterPresent",};
	
	public TransVodProxy mVodProxy = null;
	public static long mBaselineTick = 0;
	static {
		// Set once at class load; every tick is the elapsed time since then.
		mBaselineTick = System.currentTimeMillis();
	}

	public TransVodStatistic(TransVodProxy proxy) {
		mVodProxy = proxy;
	}

	public static long curTick() {
		return System.currentTimeMillis() - mBaselineTick;
	}
	
	public static void plant(MediaSample sample, int tab) {
		
		plant(sample, tab, System.currentTimeMillis() - mBaselineTick);
	}
	
	/**
	 * Unknown tab values fall to the default case and change nothing.
	 */
	public static void plant(MediaSample sample, int tab, long tick) {

		switch (tab) {
		case TVSTAB_CODEC_TYPE:
			// For this tab the value is a codec code rather than a time, narrowed to int.
			sample.codecType = (int)tick;
			break;
		case TVSTAB_FRAME_SEQ:
			sample.seq = tick;
			break;
		case TVSTAB_FRAME_DTS:
			sample.dts = tick;
			break;
		case TVSTAB_FRAME_PTS:
			sample.pts = tick;
			break;
		case TVSTAB_RECEIVE_TICK:
			sample.receiveTick = tick;
			break;
		case TVSTAB_BEFORE_DECODE_TICK:
			sample.beforeDecodeTick = tick;
			break;
		case TVSTAB_AFTER_DECODE_TICK:
			sample.afterDecodeTick = tick;
			break;
		case TVSTAB_BEFORE_PRESENT_TICK:
			sample.beforePresentTick = tick;
			break;
		case TVSTAB_AFTER_PRESENT_TICK:
			sample.afterPresentTick = tick;
			break;
		default:
			break;
		}
	}

	public void drop(MediaSample sample, int tab, String reason) {

		// plant drop tick for upper sample
		for (int i = tab; i <= TVSTAB_AFTER_PRESENT_TICK; i++) {
			plant(sample, i);
		}
		report(sample);
		// tab must lie in 0..8; a larger value skips the loop, but this lookup then throws.
		TLog.warn(this, String.format("drop frame at tab:%s, reason:%s",
				TVSTAB_TEXT[tab], reason));
	}

	public void report(MediaSample sample) {

		// Locks on this object while reading mVodProxy, so callers reporting through the same
		// instance go through one at a time.
		synchronized (this) {
			if (mVodProxy != null) {
				mVodProxy.report(sample);
			}
		}
	}
	
	public static void curTick(String user, String prefix) {
	    TLog.debug(user, "curTick:" + TransVodStatistic.curTick() + ", " + prefix);
	}
}

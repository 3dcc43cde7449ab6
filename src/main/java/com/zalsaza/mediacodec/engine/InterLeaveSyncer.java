/*
 * Keeps interleaving between an audio and a video stream by tracking each stream's last input and
 * output DTS and deriving how far video is ahead of audio on each side. Each stream gets an
 * InterleaveStreamChecker that calls check() before passing a sample. If its own stream's output
 * lead over the other is too large, check() blocks the calling thread briefly so the other stream
 * can catch up. The syncer's atomic fields are the state shared between the two streams' threads,
 * while each checker's fields belong to its own stream.
 */
package com.zalsaza.mediacodec.engine;

import app.log.Logger;

import com.zalsaza.api.common.SampleType;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public class InterLeaveSyncer {
    public AtomicBoolean mEnable = new AtomicBoolean(false);
    public AtomicLong mOutputLastAudioDts = new AtomicLong(0);
    public AtomicLong mOutputLastVideoDts = new AtomicLong(0);
    /**
     * Always the last video output DTS minus the last audio output DTS, refreshed by every
     * setOutputLastDts call.
     */
    public AtomicLong mOutputInterleaveDelta = new AtomicLong(0);

    public AtomicLong mInputLastAudioDts = new AtomicLong(0);
    public AtomicLong mInputLastVideoDts = new AtomicLong(0);
    public AtomicLong mInputInterleaveDelta = new AtomicLong(0);

    public AtomicBoolean mAudioEndOfStream = new AtomicBoolean(false);
    public AtomicBoolean mVideoEndOfStream = new AtomicBoolean(false);

    public InterleaveStreamChecker createStreamChecker(SampleType sampleType) {
        return new InterleaveStreamChecker(this, sampleType);
    }

    public void enableSync(boolean enable) {
        mEnable.set(enable);
        Logger.info(this, "[mux] enableSync, enable=" + enable);
    }

    public long getInputDelta(SampleType sampleType) {
        // Once the other stream has ended this negative value is returned, so the checker takes
        // its non-blocking branch and never waits for a stream that will not advance.
        long defaultRet = -100000;
        if (sampleType == SampleType.AUDIO) {
            // Negating turns the shared delta into this stream's lead; with audio at 5000 and
            // video at 2000 the delta is -3000, so audio gets 3000.
            return mVideoEndOfStream.get() ? defaultRet : (0 - mInputInterleaveDelta.get());
        } else {
            return mAudioEndOfStream.get() ? defaultRet : mInputInterleaveDelta.get();
        }
    }

    public long getOutputDelta(SampleType sampleType) {
        long defaultRet = -100000;
        if (sampleType == SampleType.AUDIO) {
            return mVideoEndOfStream.get() ? defaultRet : (0 - mOutputInterleaveDelta.get());
        } else {
            return mAudioEndOfStream.get() ? defaultRet : mOutputInterleaveDelta.get();
        }
    }

    public void setEndOfStream(SampleType sampleType) {
        if (sampleType == SampleType.AUDIO) {
            mAudioEndOfStream.set(true);
        } else if (sampleType == SampleType.VIDEO) {
            mVideoEndOfStream.set(true);
        }
    }

    public void setInputLastDts(SampleType sampleType, long inputLastDts) {
        if (sampleType == SampleType.AUDIO) {
            mInputLastAudioDts.set(inputLastDts);
        } else if (sampleType == SampleType.VIDEO) {
            mInputLastVideoDts.set(inputLastDts);
        }
        // Recomputed after either update, so a stream that has not reported yet counts as DTS 0.
        mInputInterleaveDelta.set(mInputLastVideoDts.get() - mInputLastAudioDts.get());
    }


    public void setOutputLastDts(SampleType sampleType, long outputLastDts) {
        if (sampleType == SampleType.AUDIO) {
            mOutputLastAudioDts.set(outputLastDts);
        } else if (sampleType == SampleType.VIDEO) {
            mOutputLastVideoDts.set(outputLastDts);
        }
        mOutputInterleaveDelta.set(mOutputLastVideoDts.get() - mOutputLastAudioDts.get());
    }


    /**
     * Lead threshold in the same units as the DTS values; a lead at or above it blocks, and
     * waiting ends below a third of it.
     */
    public static long sBlockInterleaveDeltaMs = 3000;

    public static class InterleaveStreamChecker {
        public InterLeaveSyncer mSyncer = null;
        public SampleType mSampleType;
        public long mLastPassedDts = 0;
        public long mFastPathDuation = 0;
        public long mFastPathDtsBegin = 0;
        public boolean mStoped = false;

        public InterleaveStreamChecker(InterLeaveSyncer syncer, SampleType sampleType) {
            mSyncer = syncer;
            mSampleType = sampleType;
        }

        public void check() {
            if (!mSyncer.mEnable.get()) {
                return;
            }

            // Inside an armed window, measured from the DTS where it began, the delta lookup is
            // skipped; a window is not armed when its start DTS or length is 0.
            if (mFastPathDtsBegin != 0 && mFastPathDuation != 0 && Math.abs(mLastPassedDts - mFastPathDtsBegin) < mFastPathDuation) {
                return;
            }

            long delta = mSyncer.getOutputDelta(mSampleType);
            if (delta < sBlockInterleaveDeltaMs && delta >= 0) {
                // delta ok, fast path
                mFastPathDuation = sBlockInterleaveDeltaMs - delta;
                mFastPathDtsBegin = mLastPassedDts;
                Logger.info(InterleaveStreamChecker.this, "[mux] InterleaveStreamCheck passed, delta=" + delta + " sampleType=" + mSampleType);
                return;
            } else if (delta >= sBlockInterleaveDeltaMs) {
                int retry = 0;
                // Each pass sleeps 20 ms and then re-reads the lead, since the other stream's
                // thread updates it meanwhile.
                while (true) {
                    // sleep for a while, to wait other stream be drained.
                    try {
                        Thread.sleep(20);
                        Logger.info(InterleaveStreamChecker.this, "[mux] InterleaveStreamCheck sleep sampleType=" + mSampleType);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        break;
                    }


                    // Waits until the lead drops below 1000 rather than just under the threshold,
                    // giving some hysteresis.
                    if (mSyncer.getOutputDelta(mSampleType) < sBlockInterleaveDeltaMs / 3) {
                        break;
                    }

                    // retry is tested before incrementing, so at most 11 sleeps, about 220 ms,
                    // happen before giving up.
                    if (retry++ >= 10 || !mSyncer.mEnable.get() || mStoped) {
                        break;
                    }
                }

                // Clearing the window forces the next sample to evaluate the lead again.
                mFastPathDuation = 0;
                mFastPathDtsBegin = 0;
                return;
            } else {
                Logger.info(InterleaveStreamChecker.this, "[mux] InterleaveStreamCheck slow sampleType=" + mSampleType);
                // fast path for delta < 0;
                mFastPathDuation = sBlockInterleaveDeltaMs;
                mFastPathDtsBegin = mLastPassedDts;
            }
        }

        /**
         * Should be called for each passed sample so the fast-path window advances with the
         * stream.
         */
        public void setLastDts(long dts) {
            mLastPassedDts = dts;
        }

        /**
         * Lets a blocked check() leave its wait loop after the current sleep.
         */
        public void stop() {
            mStoped = true;
        }
    }


}

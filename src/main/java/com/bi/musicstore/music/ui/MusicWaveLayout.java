/*
 * Hosts one WaveView whose width is onePageWidth for every cutSeconds of track, and converts
 * between scroll pixels and track milliseconds with positionOf and pixelOf. A main-looper handler
 * runs two callbacks: tick redraws every 50 ms while a window plays, and scrollDone reports the
 * resting position 300 ms after the last scroll change. The strip has no width until
 * setOnePageWidth gives a positive value, and release() drops the pending callbacks and the
 * listener.
 */
package com.bi.musicstore.music.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.bi.musicstore.music.repo.PcmInfo;

import java.util.List;

/**
 * The clip strip of a track: its wave (beat strengths when known) scrolls under a window one
 * page wide that covers the clip length; the played part of the window is drawn highlighted.
 * Positions handed to the listener are in milliseconds of the track.
 */
public class MusicWaveLayout extends HorizontalScrollView {

    private static final long TICK_MS = 50;

    private final WaveView waveView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnMusicScrollListener listener;
    private int cutSeconds = 15;
    private int onePageWidth;
    private int musicDuration;
    private List<PcmInfo> beats;
    /**
     * Start of the played window in ms, or -1 when nothing plays; progressBegin is the wall-clock
     * time the elapsed time counts from, and pausedAt is the elapsed ms frozen by a kept stop, or
     * -1.
     */
    private int progressStart = -1;
    private long progressBegin;
    private long pausedAt = -1;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            waveView.invalidate();
            if (progressStart >= 0 && System.currentTimeMillis() - progressBegin >= cutSeconds * 1000L) {
                // The window has played: play it again from its start.
                progressBegin = System.currentTimeMillis();
                if (listener != null) {
                    listener.onMusicScrollDone(progressStart, progressStart);
                }
                // Returns without posting itself again, so redraws stop until tick is posted anew.
                return;
            }
            handler.postDelayed(this, TICK_MS);
        }
    };

    private final Runnable scrollDone = () -> {
        int pos = positionOf(getScrollX());
        if (listener != null) {
            listener.onMusicScrollDone(pos, pos);
        }
    };

    public MusicWaveLayout(Context context) {
        this(context, null);
    }

    public MusicWaveLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        waveView = new WaveView(context);
        addView(waveView);
    }

    public void setOnMusicScrollListener(OnMusicScrollListener listener) {
        this.listener = listener;
    }

    /** The clip length in seconds: one page of the strip. */
    public void setCutMusicDuring(int seconds) {
        // At least one second, so the divisions by cutSeconds * 1000 never see zero.
        cutSeconds = Math.max(1, seconds);
        updateWidth();
    }

    public void setOnePageWidth(int width) {
        onePageWidth = width;
        updateWidth();
    }

    public void setMusicDurtion(int durationMs) {
        musicDuration = Math.max(0, durationMs);
        updateWidth();
    }

    public void setBeatData(List<PcmInfo> beats) {
        this.beats = beats;
        waveView.invalidate();
    }

    /** Shows the window at startMs and plays from there. */
    public void restorePosition(int startMs) {
        // When this moves the scroll, onScrollChanged also reports and schedules scrollDone, so
        // the listener may hear the position more than once.
        scrollTo(pixelOf(startMs), 0);
        if (listener != null) {
            listener.onMusicScrolling(startMs);
            listener.onMusicScrollDone(startMs, startMs);
        }
    }

    public void startProgress(int startMs) {
        // Removing a pending tick first keeps two loops from running at once.
        handler.removeCallbacks(tick);
        progressStart = startMs;
        progressBegin = System.currentTimeMillis();
        pausedAt = -1;
        handler.post(tick);
    }

    /** Stops the progress; reset forgets it, otherwise resume() goes on from where it stopped. */
    public void stopProgress(boolean keep) {
        handler.removeCallbacks(tick);
        if (keep && progressStart >= 0) {
            // E.g. stopped 4000 ms after progressBegin: pausedAt is 4000, and resume() sets
            // progressBegin to now minus 4000, so elapsed time picks up at 4000.
            pausedAt = System.currentTimeMillis() - progressBegin;
        } else {
            progressStart = -1;
            pausedAt = -1;
        }
        waveView.invalidate();
    }

    public void resume() {
        if (progressStart >= 0 && pausedAt >= 0) {
            progressBegin = System.currentTimeMillis() - pausedAt;
            pausedAt = -1;
            handler.post(tick);
        }
    }

    public void release() {
        handler.removeCallbacks(tick);
        handler.removeCallbacks(scrollDone);
        listener = null;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onMusicScrolling(positionOf(l));
        }
        // Reposting on every change holds the done report back until scrolling has been still for
        // 300 ms.
        handler.removeCallbacks(scrollDone);
        handler.postDelayed(scrollDone, 300);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A track shorter than the clip cannot be moved.
        if (musicDuration <= cutSeconds * 1000) {
            return false;
        }
        return super.onTouchEvent(ev);
    }

    private int contentWidth() {
        if (onePageWidth <= 0) {
            return 0;
        }
        // Tracks shorter than the clip still get one full page. E.g. a 1080px page, 60000 ms and
        // 15 s give 1080 * 60000 / 15000 = 4320px; long maths avoids overflow.
        long pages = Math.max(musicDuration, cutSeconds * 1000L);
        return (int) (onePageWidth * pages / (cutSeconds * 1000L));
    }

    private int positionOf(int scrollX) {
        int width = contentWidth();
        // Scroll 1080 of 4320 on a 60000 ms track gives 15000 ms; pixelOf maps 15000 back to 1080.
        return width <= 0 ? 0 : (int) ((long) scrollX * musicDuration / width);
    }

    private int pixelOf(int ms) {
        return musicDuration <= 0 ? 0 : (int) ((long) ms * contentWidth() / musicDuration);
    }

    private void updateWidth() {
        // The minimum width feeds getSuggestedMinimumWidth in WaveView.onMeasure; requestLayout
        // makes it take effect.
        waveView.setMinimumWidth(contentWidth());
        waveView.requestLayout();
    }

    private final class WaveView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        WaveView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(Math.max(getSuggestedMinimumWidth(), contentWidth()), MeasureSpec.getSize(heightMeasureSpec));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int width = getWidth();
            int height = getHeight();
            if (width <= 0 || musicDuration <= 0) {
                return;
            }
            float bar = 3 * getResources().getDisplayMetrics().density;
            // Bars are 3dp wide with an equal gap, so there is one bar per 6dp; each samples the
            // level at its share of the duration.
            int count = (int) (width / (bar * 2));
            int playedEnd = -1;
            if (progressStart >= 0) {
                long played = pausedAt >= 0 ? pausedAt : System.currentTimeMillis() - progressBegin;
                playedEnd = pixelOf((int) Math.min(musicDuration, progressStart + played));
            }
            // With no progress both ends are -1, so no bar falls inside and none is highlighted.
            int playedStart = progressStart >= 0 ? pixelOf(progressStart) : -1;
            for (int i = 0; i < count; i++) {
                float x = i * bar * 2;
                float level = levelAt((long) musicDuration * i / count);
                float h = Math.max(bar, height * level);
                paint.setColor(x >= playedStart && x <= playedEnd ? Color.parseColor("#FFDD00") : Color.LTGRAY);
                canvas.drawRect(x, (height - h) / 2, x + bar, (height + h) / 2, paint);
            }
        }

        /** The beat strength nearest before timeMs, or a fixed middle level without beats. */
        private float levelAt(long timeMs) {
            // Scanning stops at the first beat after timeMs, so beats must be ordered by time;
            // times before the first beat take its level, and results are clamped to 0.1..1.
            if (beats == null || beats.isEmpty()) {
                return 0.5f;
            }
            float level = beats.get(0).strengthRatio;
            for (PcmInfo info : beats) {
                if (info.time > timeMs) {
                    break;
                }
                level = info.strengthRatio;
            }
            return Math.max(0.1f, Math.min(1f, level));
        }
    }
}

/*
 * Shows a track's cover with a play button, a loading spinner, and a tape and a disk that appear
 * while playing; the disk slides in and then spins. init inflates the child layout and reads the
 * offset and type attributes. onFinishInflate finds the children and sets inflated, and
 * updateMusicState does nothing until then. Each update cancels running animations, resets
 * visibility for the play state, and reloads the cover only when its URL changes.
 */
package com.bi.musicstore.music.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.bi.baseapi.service.image.IImageService;
import com.bi.musicstore.R;
import com.bi.musicstore.music.api.IMusicStoreClient;

import app.axis.AxisServices;

public class MusicConverContainerLayout extends RelativeLayout {
    public Animator rotationAnimator;
    public Animator slideAnimator;
    public ImageView coverView;

    public ImageView diskView;

    public ProgressBar loadingView;

    public ImageView playView;

    public ImageView tapeView;
    /**
     * Pixels the disk starts left of its resting place. It comes from child_left_offset, with a
     * default of 15 px.
     */
    public int childLeftOffset;
    public String coverUrl;
    /**
     * Set only in onFinishInflate. It keeps updateMusicState from touching child views before they
     * are found.
     */
    public boolean inflated;
    /**
     * From the musicType attribute, default 1. It is distinct from the musicType parameter of
     * updateMusicState.
     */
    public int musicType;

    @Override // android.view.View
    public void onFinishInflate() {
        super.onFinishInflate();
        this.coverView = findViewById(R.id.music_conver);
        this.playView = findViewById(R.id.musicPlay);
        findViewById(R.id.roundProgressbarWithProgress);
        this.loadingView = findViewById(R.id.loading_progress);
        this.tapeView = findViewById(R.id.music_conver_tape);
        this.diskView = findViewById(R.id.music_conver_disk);
        this.inflated = true;
    }

    public MusicConverContainerLayout(Context context) {
        this(context, null);
    }

    public MusicConverContainerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicConverContainerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attr) {
        this.inflated = false;
        LayoutInflater.from(context).inflate(R.layout.layout_music_conver_container, this);
        // The TypedArray is recycled in finally, so it is returned even if reading an attribute
        // fails.
        TypedArray a = context.getTheme().obtainStyledAttributes(attr, R.styleable.MusicConverContainerLayout, 0, 0);
        try {
            this.childLeftOffset = a.getDimensionPixelSize(R.styleable.MusicConverContainerLayout_child_left_offset, 15);
            this.musicType = a.getInt(R.styleable.MusicConverContainerLayout_musicType, 1);
        } finally {
            a.recycle();
        }
    }

    public void updateMusicState(String coverUrl, int musicType, IMusicStoreClient.PlayState playState) {
        if (this.inflated) {
            cancelAnimations();
            // The tape is hidden only when this layout's type is 1, while the disk is hidden on
            // every update. Only a plain PLAY state shows them again.
            if (this.musicType == 1) {
                this.tapeView.setVisibility(View.INVISIBLE);
            }
            this.diskView.setVisibility(View.INVISIBLE);
            // A parameter musicType of 2 with PLAY shows the spinner instead of the play button,
            // with no disk. Switching indeterminate off and back on sets that state afresh.
            if (musicType == 2 && IMusicStoreClient.PlayState.PLAY == playState) {
                this.playView.setVisibility(View.GONE);
                this.loadingView.setVisibility(View.VISIBLE);
                this.loadingView.setIndeterminate(false);
                this.loadingView.setIndeterminate(true);
            } else if (IMusicStoreClient.PlayState.NORMAL == playState) {
                this.playView.setVisibility(View.VISIBLE);
                this.playView.setImageLevel(0);
                this.loadingView.setVisibility(View.GONE);
            } else if (IMusicStoreClient.PlayState.PLAY == playState) {
                this.playView.setVisibility(View.VISIBLE);
                this.tapeView.setVisibility(View.VISIBLE);
                this.diskView.setVisibility(View.VISIBLE);
                // PLAY uses image level 1 on the play button; every other state uses level 0.
                this.playView.setImageLevel(1);
                this.loadingView.setVisibility(View.GONE);
                startDiskAnimation();
            } else if (IMusicStoreClient.PlayState.STOP == playState) {
                this.playView.setVisibility(View.VISIBLE);
                this.playView.setImageLevel(0);
                this.loadingView.setVisibility(View.GONE);
            } else {
                this.playView.setVisibility(View.VISIBLE);
                this.playView.setImageLevel(0);
                this.loadingView.setVisibility(View.GONE);
            }
            // An empty URL shows the default cover and clears the cached URL, so the same URL
            // given later is loaded again. An unchanged URL skips the reload.
            if (TextUtils.isEmpty(coverUrl)) {
                this.coverView.setImageResource(R.drawable.video_shoot_music_cover_big);
                this.coverUrl = null;
            } else if (!coverUrl.equals(this.coverUrl)) {
                this.coverUrl = coverUrl;
                AxisServices.Companion.getService(IImageService.class).universalLoadUrl(coverUrl, this.coverView, R.drawable.video_shoot_music_cover_big, -1);
            }
        }
    }

    public final void cancelAnimations() {
        // The slide is cancelled first because cancelling an Animator also calls onAnimationEnd.
        // Here that starts the rotation and stores it, so the rotation check that follows stops
        // that one too.
        if (this.slideAnimator != null) {
            this.slideAnimator.cancel();
            this.slideAnimator = null;
        }
        if (this.rotationAnimator != null) {
            this.rotationAnimator.cancel();
            this.rotationAnimator = null;
        }
    }

    public final void startDiskAnimation() {
        // Slides the disk from -childLeftOffset to 0 over 580 ms, e.g. from -15 px to 0 with the
        // default. When the slide ends, the rotation starts at one linear turn per 1980 ms and
        // repeats until cancelled.
        ValueAnimator slide = ValueAnimator.ofInt(-this.childLeftOffset, 0);
        slide.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override // android.animation.ValueAnimator.AnimatorUpdateListener
            public void onAnimationUpdate(ValueAnimator animation) {
                MusicConverContainerLayout.this.diskView.setTranslationX(((Integer) animation.getAnimatedValue()).intValue());
            }
        });
        slide.addListener(new Animator.AnimatorListener() {

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationStart(Animator animation) {
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationEnd(Animator animation) {
                ObjectAnimator rotation = ObjectAnimator.ofFloat(MusicConverContainerLayout.this.diskView, "rotation", new float[]{0.0f, 360.0f});
                rotation.setInterpolator(new LinearInterpolator());
                rotation.setRepeatCount(ValueAnimator.INFINITE);
                rotation.setDuration(1980L);
                rotation.start();
                MusicConverContainerLayout.this.rotationAnimator = rotation;
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationCancel(Animator animation) {
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationRepeat(Animator animation) {
            }
        });
        slide.setDuration(580L);
        slide.start();
        this.slideAnimator = slide;
    }
}

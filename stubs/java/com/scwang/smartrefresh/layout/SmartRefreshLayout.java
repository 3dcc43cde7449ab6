// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): a layout holding a
// header, a content view and a footer (its XML children). Dragging down at the top of the content, or up at its
// bottom, pulls the header or footer in; letting go past its height starts a refresh or load-more and calls the
// listener. autoRefresh/autoLoadMore do the same without a finger; finishRefresh/finishLoadMore close it again.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * One spinner offset carries all motion, and only translationY is changed on the content, header
 * and footer. A drag moves the spinner by half the finger travel, and animateSpinner slides it to
 * the trigger line or back to 0. Every state change is reported to both header and footer. There
 * is no nested scrolling here, and no default header or footer is created as the library does;
 * with neither child, the trigger height falls back to 60 dp.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;
    private static final float MAX_DRAG_RATE = 2.5f;
    private static final int ANIM_MS = 250;

    private RefreshHeader header;
    private RefreshFooter footer;
    private View content;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean enableAutoLoadMore = true;
    private boolean noMoreData;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private RefreshState state = RefreshState.None;
    /** Current offset of the content: positive while the header shows, negative while the footer shows. */
    private int spinner;
    private int headerHeight;
    private int footerHeight;
    private ValueAnimator animator;

    private final int touchSlop;
    private final int defaultTrigger;
    private float downY;
    private float lastY;
    /** 1 while dragging the header down, -1 while dragging the footer up, 0 otherwise. */
    private int dragging;

    private final RefreshKernel kernel = new RefreshKernel() {
        @Override
        public RefreshLayout getRefreshLayout() {
            return SmartRefreshLayout.this;
        }
    };

    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            View target = scrollTarget();
            if (enableAutoLoadMore && target != null && !target.canScrollVertically(1)
                    && target.canScrollVertically(-1)) {
                autoLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultTrigger = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are matched by type: the first RefreshHeader, the first RefreshFooter and the
        // first other child. Any further child is silently never measured or laid out, where the
        // library throws for more than three children.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (header == null && child instanceof RefreshHeader) {
                header = (RefreshHeader) child;
            } else if (footer == null && child instanceof RefreshFooter) {
                footer = (RefreshFooter) child;
            } else if (content == null) {
                content = child;
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int exactWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        if (content != null) {
            content.measure(exactWidth, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        headerHeight = measureEdge(header, exactWidth);
        footerHeight = measureEdge(footer, exactWidth);
        setMeasuredDimension(width, height);
    }

    private int measureEdge(RefreshInternal edge, int widthSpec) {
        if (edge == null) {
            return 0;
        }
        View v = edge.getView();
        LayoutParams lp = v.getLayoutParams();
        int heightSpec = lp != null && lp.height > 0
                ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        v.measure(widthSpec, heightSpec);
        return v.getMeasuredHeight();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (content != null) {
            content.layout(0, 0, width, height);
        }
        if (header != null) {
            header.getView().layout(0, -headerHeight, width, 0);
            header.onInitialized(kernel, headerHeight, (int) (headerHeight * MAX_DRAG_RATE));
        }
        if (footer != null) {
            footer.getView().layout(0, height, width, height + footerHeight);
            footer.onInitialized(kernel, footerHeight, (int) (footerHeight * MAX_DRAG_RATE));
        }
        applySpinner();
    }

    // ---------------------------------------------------------------- touch

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (state == RefreshState.None && Math.abs(dy) > touchSlop) {
                    View target = scrollTarget();
                    if (dy > 0 && enableRefresh && (target == null || !target.canScrollVertically(-1))) {
                        startDrag(1, ev.getY());
                    } else if (dy < 0 && canLoadMore() && (target == null || !target.canScrollVertically(1))) {
                        startDrag(-1, ev.getY());
                    }
                }
                break;
            default:
                break;
        }
        return dragging != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 0) {
                    return onInterceptTouchEvent(ev);
                }
                // The pull follows the finger linearly up to a hard clamp at 2.5 times the trigger
                // height, unlike the library, which damps the pull more the farther it goes past
                // the header height.
                spinner += (int) ((ev.getY() - lastY) * DRAG_RATE);
                lastY = ev.getY();
                if (dragging > 0) {
                    spinner = Math.max(0, Math.min(spinner, (int) (trigger(header, headerHeight) * MAX_DRAG_RATE)));
                    setState(spinner >= trigger(header, headerHeight) ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                } else {
                    spinner = Math.min(0, Math.max(spinner, -(int) (trigger(footer, footerHeight) * MAX_DRAG_RATE)));
                    setState(-spinner >= trigger(footer, footerHeight) ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                }
                moveSpinner(spinner, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging == 0) {
                    return false;
                }
                dragging = 0;
                if (state == RefreshState.ReleaseToRefresh) {
                    startRefresh();
                } else if (state == RefreshState.ReleaseToLoad) {
                    startLoadMore();
                } else {
                    closeSpinner();
                }
                return true;
            default:
                return dragging != 0;
        }
    }

    private void startDrag(int direction, float y) {
        dragging = direction;
        lastY = y;
        if (animator != null) {
            animator.cancel();
        }
        setState(direction > 0 ? RefreshState.PullDownToRefresh : RefreshState.PullUpToLoad);
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    private int trigger(RefreshInternal edge, int height) {
        return edge != null && height > 0 ? height : defaultTrigger;
    }

    private boolean canLoadMore() {
        return enableLoadMore && !noMoreData;
    }

    /** The view whose scroll position decides whether a drag may pull the header or footer in. */
    private View scrollTarget() {
        if (content == null) {
            return null;
        }
        View found = findScrollable(content);
        return found != null ? found : content;
    }

    private static View findScrollable(View v) {
        if (v.getVisibility() != VISIBLE) {
            return null;
        }
        if (v instanceof ScrollingView || v instanceof AbsListView || v instanceof ScrollView || v instanceof WebView) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- spinner

    private void moveSpinner(int value, boolean isDragging) {
        spinner = value;
        applySpinner();
        if (header != null && value >= 0) {
            int h = trigger(header, headerHeight);
            header.onMoving(isDragging, value / (float) h, value, h, (int) (h * MAX_DRAG_RATE));
        }
        if (footer != null && value <= 0) {
            int h = trigger(footer, footerHeight);
            footer.onMoving(isDragging, -value / (float) h, -value, h, (int) (h * MAX_DRAG_RATE));
        }
    }

    private void applySpinner() {
        if (content != null) {
            content.setTranslationY(spinner);
        }
        if (header != null) {
            boolean behind = header.getSpinnerStyle() == SpinnerStyle.FixedBehind;
            header.getView().setTranslationY(behind ? Math.min(spinner, headerHeight) : spinner);
        }
        if (footer != null) {
            boolean behind = footer.getSpinnerStyle() == SpinnerStyle.FixedBehind;
            footer.getView().setTranslationY(behind ? Math.max(spinner, -footerHeight) : spinner);
        }
    }

    private void animateSpinner(int to, final Runnable end) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(spinner, to);
        animator.setDuration(ANIM_MS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue(), false);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && end != null) {
                    end.run();
                }
            }
        });
        animator.start();
    }

    private void closeSpinner() {
        animateSpinner(0, new Runnable() {
            @Override
            public void run() {
                setState(RefreshState.None);
            }
        });
    }

    private void setState(RefreshState newState) {
        RefreshState old = state;
        if (old == newState) {
            return;
        }
        state = newState;
        if (header != null) {
            header.onStateChanged(this, old, newState);
        }
        if (footer != null) {
            footer.onStateChanged(this, old, newState);
        }
    }

    private void startRefresh() {
        final int h = trigger(header, headerHeight);
        if (header != null) {
            header.onReleased(this, h, (int) (h * MAX_DRAG_RATE));
        }
        animateSpinner(h, null);
        setState(RefreshState.Refreshing);
        if (header != null) {
            header.onStartAnimator(this, h, (int) (h * MAX_DRAG_RATE));
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        final int h = trigger(footer, footerHeight);
        if (footer != null) {
            footer.onReleased(this, h, (int) (h * MAX_DRAG_RATE));
        }
        animateSpinner(-h, null);
        setState(RefreshState.Loading);
        if (footer != null) {
            footer.onStartAnimator(this, h, (int) (h * MAX_DRAG_RATE));
        }
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    // ---------------------------------------------------------------- RefreshLayout

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshState getState() {
        return state;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (footer != null) {
            footer.setNoMoreData(noMoreData);
        }
        return this;
    }

    /** Slides the header in and starts a refresh, as if pulled; false when refresh is off or busy. */
    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || state != RefreshState.None) {
            return false;
        }
        setState(RefreshState.PullDownToRefresh);
        animateSpinner(trigger(header, headerHeight), new Runnable() {
            @Override
            public void run() {
                setState(RefreshState.ReleaseToRefresh);
                startRefresh();
            }
        });
        return true;
    }

    /** Slides the footer in and starts a load-more; false when load-more is off, ended or busy. */
    @Override
    public boolean autoLoadMore() {
        if (!canLoadMore() || state != RefreshState.None) {
            return false;
        }
        setState(RefreshState.PullUpToLoad);
        animateSpinner(-trigger(footer, footerHeight), new Runnable() {
            @Override
            public void run() {
                setState(RefreshState.ReleaseToLoad);
                startLoadMore();
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // This closes at once here; the library's no-argument finishRefresh first waits until
        // about 300 ms have passed since the refresh opened.
        return finishRefresh(0, true);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        return finishRefresh(delayed, true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        return finishRefresh(0, success);
    }

    /** Ends a running refresh after delayed ms; a fresh first page also clears the no-more-data mark. */
    @Override
    public RefreshLayout finishRefresh(int delayed, final boolean success) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state != RefreshState.Refreshing) {
                    return;
                }
                setState(RefreshState.RefreshFinish);
                int wait = header != null ? header.onFinish(SmartRefreshLayout.this, success) : 0;
                if (noMoreData) {
                    setNoMoreData(false);
                }
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        closeSpinner();
                    }
                }, Math.max(0, wait));
            }
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        // This closes at once here; the library's no-argument finishLoadMore first waits until
        // about 300 ms have passed since loading began.
        return finishLoadMore(0, true, false);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore(0, success, false);
    }

    /** Ends a running load-more after delayed ms; noMoreData then stops further load-more. */
    @Override
    public RefreshLayout finishLoadMore(int delayed, final boolean success, final boolean noMoreData) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state != RefreshState.Loading) {
                    if (noMoreData) {
                        setNoMoreData(true);
                    }
                    return;
                }
                setState(RefreshState.LoadFinish);
                int wait = footer != null ? footer.onFinish(SmartRefreshLayout.this, success) : 0;
                if (noMoreData) {
                    setNoMoreData(true);
                }
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        closeSpinner();
                    }
                }, Math.max(0, wait));
            }
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        return finishLoadMore(0, true, true);
    }
}

// Stand-in for Android-PullToRefresh's PullToRefreshBase (Central serves it only as apklib sources needing their own R): hosts a scrollable view; a pull down at its top or up at its end (as the Mode allows) calls OnRefreshListener2.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    private final T refreshableView;
    private final Indicator startIndicator;
    private final Indicator endIndicator;
    private final int touchSlop;
    private final int triggerDistance;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> listener;
    private boolean refreshing;
    private float downY;
    private Indicator dragging;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        // Unlike the library, this stub reads none of the ptr XML attributes, so a ptrMode set in
        // a layout has no effect and the mode stays PULL_FROM_START until setMode is called.
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The release threshold here is a fixed 60dp, while the library uses the height of its
        // header or footer loading layout.
        triggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
        startIndicator = new Indicator(context);
        endIndicator = new Indicator(context);
        refreshableView = createRefreshableView(context, attrs);
        addView(startIndicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(refreshableView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        addView(endIndicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    public final ILoadingLayout getLoadingLayoutProxy() {
        return getLoadingLayoutProxy(true, true);
    }

    /** The labels set through it go to the start (top) and/or end (bottom) indicator. */
    public final ILoadingLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
        final List<Indicator> targets = includeStart && includeEnd ? Arrays.asList(startIndicator, endIndicator)
                : includeStart ? Arrays.asList(startIndicator) : includeEnd ? Arrays.asList(endIndicator)
                : Arrays.<Indicator>asList();
        return new ILoadingLayout() {
            @Override
            public void setPullLabel(CharSequence label) {
                for (Indicator i : targets) {
                    i.pullLabel = label;
                }
            }

            @Override
            public void setRefreshingLabel(CharSequence label) {
                for (Indicator i : targets) {
                    i.refreshingLabel = label;
                }
            }

            @Override
            public void setReleaseLabel(CharSequence label) {
                for (Indicator i : targets) {
                    i.releaseLabel = label;
                }
            }

            @Override
            public void setLastUpdatedLabel(CharSequence label) {
                for (Indicator i : targets) {
                    i.lastUpdatedLabel = label;
                }
            }
        };
    }

    /** Starts a refresh as a completed pull would: from the top unless the mode only allows the end. */
    public final void setRefreshing() {
        startRefresh(mode == Mode.PULL_FROM_END ? endIndicator : startIndicator);
    }

    public final void onRefreshComplete() {
        refreshing = false;
        startIndicator.setVisibility(GONE);
        endIndicator.setVisibility(GONE);
    }

    private void startRefresh(Indicator side) {
        if (refreshing) {
            return;
        }
        refreshing = true;
        side.show(side.refreshingLabel);
        if (listener != null) {
            if (side == startIndicator) {
                listener.onPullDownToRefresh(this);
            } else {
                listener.onPullUpToRefresh(this);
            }
        }
    }

    private void detectDrag(float dy) {
        if (dragging != null || refreshing) {
            return;
        }
        if (dy > touchSlop && mode != Mode.PULL_FROM_END && !refreshableView.canScrollVertically(-1)) {
            dragging = startIndicator;
        } else if (dy < -touchSlop && mode != Mode.PULL_FROM_START && !refreshableView.canScrollVertically(1)) {
            dragging = endIndicator;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = null;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            detectDrag(ev.getY() - downY);
        }
        return dragging != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float distance = Math.abs(ev.getY() - downY);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = null;
                break;
            case MotionEvent.ACTION_MOVE:
                detectDrag(ev.getY() - downY);
                if (dragging != null) {
                    // This stub only shows the label on its indicator and leaves the content in
                    // place, while the library also scrolls the view with the pull, at half the
                    // finger's distance, to reveal its header.
                    dragging.show(distance > triggerDistance ? dragging.releaseLabel : dragging.pullLabel);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging != null) {
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && distance > triggerDistance) {
                        startRefresh(dragging);
                    } else {
                        dragging.setVisibility(GONE);
                    }
                }
                dragging = null;
                break;
        }
        return true;
    }

    /**
     * The library's Mode also has DISABLED and MANUAL_REFRESH_ONLY, which this stub lacks.
     */
    public enum Mode {
        PULL_FROM_START, PULL_FROM_END, BOTH
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private static final class Indicator extends TextView {
        CharSequence pullLabel = "Pull to refresh...";
        CharSequence releaseLabel = "Release to refresh...";
        CharSequence refreshingLabel = "Loading...";
        CharSequence lastUpdatedLabel;

        Indicator(Context context) {
            super(context);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            setPadding(0, pad, 0, pad);
            setGravity(Gravity.CENTER);
            setVisibility(GONE);
        }

        void show(CharSequence label) {
            setText(lastUpdatedLabel == null ? label : label + "\n" + lastUpdatedLabel);
            setVisibility(VISIBLE);
        }
    }
}

/*
 * Lays the children side by side: the first at the row's full width, the rest at their own widths
 * past its right edge. Swiping scrolls the whole row between 0 and the menu width.
 * onInterceptTouchEvent takes the gesture only once the finger has moved past the touch slop, so
 * taps still reach the children. onTouchEvent then follows the finger and on release snaps the
 * menu fully open or closed.
 */
package com.hh.zstseller.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Row whose first child is the content and whose other children form a menu on its right, shown
 * by swiping left. A swipe past half the menu width opens it; resetStatus() closes it.
 */
public class EasySwipeMenuLayout extends ViewGroup {
    /**
     * Smallest horizontal move counted as a swipe rather than a tap.
     */
    private final int touchSlop;
    private float downX;
    private float lastX;
    private boolean dragging;

    public EasySwipeMenuLayout(Context context) {
        this(context, null);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Sum of the measured widths of every child but the first: two 80 px buttons give 160. It is
     * only valid after a measure pass.
     */
    private int menuWidth() {
        int w = 0;
        for (int i = 1; i < getChildCount(); i++) {
            w += getChildAt(i).getMeasuredWidth();
        }
        return w;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The content takes exactly the row width, so the menu starts off screen; menu
            // children follow their own layout params.
            int ws = i == 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(widthMeasureSpec, 0, child.getLayoutParams().width);
            child.measure(ws, getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));
            // The row is as tall as its tallest child.
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every child is stretched to the row height and placed right after the one before it.
            child.layout(x, 0, x + child.getMeasuredWidth(), getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Both are reset on each down, so a new gesture does not carry the old one's
                // state.
                downX = lastX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal travel is checked, so vertical moves never start a drag here.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    // Stops a scrolling parent such as a list from taking the gesture once the
                    // swipe has started.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                // Returning true on down keeps the move and up events coming to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving left raises the scroll: from 200 to 180 adds 20.
                int x = getScrollX() + (int) (lastX - ev.getX());
                // The clamp stops the row past either end: never below 0, never beyond the full
                // menu width.
                scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // With a 160 px menu, a scroll of 90 snaps open to 160 and a scroll of 70 snaps
                // back to 0.
                scrollTo(getScrollX() > menuWidth() / 2 ? menuWidth() : 0, 0);
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /** Closes the menu. */
    public void resetStatus() {
        // Jumps straight back with no animation.
        scrollTo(0, 0);
    }
}

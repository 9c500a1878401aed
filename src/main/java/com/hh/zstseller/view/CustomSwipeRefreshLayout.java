package com.hh.zstseller.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * SwipeRefreshLayout that asks a callback whether its child can still scroll up (for children it
 * cannot inspect itself, such as a WebView page).
 */
public class CustomSwipeRefreshLayout extends SwipeRefreshLayout {

    public interface CanChildScrollUpCallback {
        boolean canSwipeRefreshChildScrollUp();
    }

    private CanChildScrollUpCallback callback;

    public CustomSwipeRefreshLayout(Context context) {
        super(context);
    }

    public CustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanChildScrollUpCallback(CanChildScrollUpCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean canChildScrollUp() {
        return callback != null ? callback.canSwipeRefreshChildScrollUp() : super.canChildScrollUp();
    }
}

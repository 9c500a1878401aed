// Stand-in for EaseUI (Hyphenate's UI kit, app-modified copy; not served): plain working code, no resources.
package com.hyphenate.easeui.widget.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/** An image view that reports single taps to its OnViewTapListener (no zooming). */
public class EasePhotoView extends ImageView {
    private PhotoViewAttacher.OnViewTapListener tapListener;
    private final GestureDetector detector;

    public EasePhotoView(Context context) {
        this(context, null);
    }

    public EasePhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (tapListener != null) {
                    tapListener.onViewTap(EasePhotoView.this, e.getX(), e.getY());
                }
                return true;
            }
        });
    }

    public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener listener) {
        tapListener = listener;
    }

    /**
     * Touches go only to the tap detector and the plain ImageView, so pinches and double taps do
     * nothing here, unlike the EaseUI view, which is built on PhotoView and zooms on them.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}

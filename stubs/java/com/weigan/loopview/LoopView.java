// Stand-in for LoopView (com.weigan:loopview, not served by Maven Central): a drag-to-select wheel of text items drawn with a Paint.
package com.weigan.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class LoopView extends View {
    private static final int VISIBLE_ROWS = 7;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> items = new ArrayList<>();
    private boolean loop = true;
    private int selected;
    private float offset;
    private float lastY;
    private OnItemSelectedListener listener;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
    }

    public void setItems(List<String> items) {
        this.items = items == null ? new ArrayList<String>() : items;
        setInitPosition(selected);
    }

    public void setNotLoop() {
        loop = false;
    }

    public void setInitPosition(int position) {
        selected = position < 0 || items.isEmpty() ? 0 : Math.min(position, items.size() - 1);
        offset = 0;
        invalidate();
    }

    public void setCurrentPosition(int position) {
        setInitPosition(position);
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelectedItem() {
        return selected;
    }

    private float itemHeight() {
        return paint.getTextSize() * 2;
    }

    /** Fractional item index at the centre line while dragging. */
    private float position() {
        float pos = selected - offset / itemHeight();
        return loop ? pos : Math.max(0, Math.min(pos, items.size() - 1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight() * VISIBLE_ROWS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = items.size();
        float h = itemHeight();
        float cy = getHeight() / 2f;
        paint.setColor(0xFFD6D6D6);
        canvas.drawLine(0, cy - h / 2, getWidth(), cy - h / 2, paint);
        canvas.drawLine(0, cy + h / 2, getWidth(), cy + h / 2, paint);
        if (n == 0) {
            return;
        }
        float pos = position();
        int rows = (int) (cy / h) + 1;
        float textShift = (paint.descent() + paint.ascent()) / 2;
        for (int k = -rows; k <= rows + 1; k++) {
            int i = (int) Math.floor(pos) + k;
            if (!loop && (i < 0 || i >= n)) {
                continue;
            }
            float y = cy + (i - pos) * h;
            paint.setColor(Math.abs(y - cy) < h / 2 ? 0xFF313131 : 0xFFAFAFAF);
            canvas.drawText(items.get(((i % n) + n) % n), getWidth() / 2f, y - textShift, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int n = items.size();
                // Release snaps straight to the nearest item with no fling or settling scroll,
                // unlike the library's LoopView, which keeps scrolling after a fling and animates
                // into place.
                selected = ((Math.round(position()) % n) + n) % n;
                offset = 0;
                invalidate();
                if (listener != null) {
                    listener.onItemSelected(selected);
                }
                return true;
            default:
                return true;
        }
    }
}

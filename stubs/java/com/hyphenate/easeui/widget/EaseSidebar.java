// Stand-in for EaseUI (Hyphenate's UI kit, app-modified copy; not served): plain working code, no resources.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.hyphenate.easeui.domain.EaseUser;

/** A column of letters A-Z and #; touching one scrolls the list to its first EaseUser with that initial letter. */
public class EaseSidebar extends View {
    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ListView listView;

    public EaseSidebar(Context context) {
        this(context, null);
    }

    public EaseSidebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getHeight() / (float) LETTERS.length();
        paint.setTextSize(Math.min(cell, getWidth()) * 0.8f);
        for (int i = 0; i < LETTERS.length(); i++) {
            canvas.drawText(LETTERS.substring(i, i + 1), getWidth() / 2f, cell * (i + 0.8f), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if ((action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) && listView != null && getHeight() > 0) {
            int index = Math.max(0, Math.min((int) (event.getY() * LETTERS.length() / getHeight()), LETTERS.length() - 1));
            String letter = LETTERS.substring(index, index + 1);
            ListAdapter adapter = listView.getAdapter();
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                Object item = adapter.getItem(i);
                if (item instanceof EaseUser && letter.equals(((EaseUser) item).getInitialLetter())) {
                    listView.setSelection(i);
                    break;
                }
            }
        }
        return true;
    }
}

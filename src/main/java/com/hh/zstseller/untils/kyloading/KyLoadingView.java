/*
 * Draws a white 270° arc that turns 10° on each draw and, while the view is shown, queues its own
 * next draw about 16 ms later, so it keeps spinning with no animator; dip2px turns dp into rounded
 * pixels.
 */
package com.hh.zstseller.untils.kyloading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A spinning arc used by KyLoadingBuilder.
 */
public class KyLoadingView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int angle;

    public KyLoadingView(Context context) {
        this(context, null);
    }

    public KyLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(dip2px(context, 3));
        paint.setColor(0xFFFFFFFF);
    }

    /**
     * Adding 0.5 before the int cast rounds the result: 3 dp at density 2.75 is 8.25 + 0.5 = 8.75,
     * which gives 8 px.
     */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on the oval's edge, so insetting by the full stroke width keeps
        // the whole stroke inside the view.
        float inset = paint.getStrokeWidth();
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(oval, angle, 270, false, paint);
        angle = (angle + 10) % 360;
        if (isShown()) {
            postInvalidateDelayed(16);
        }
    }
}

// Stand-in for AnimatedPieView (JitPack-only, not served by Maven Central): draws the config's slices as arcs, sweeping them in over the duration, with their texts beside them.
package com.razerdp.widget.animatedpieview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.razerdp.widget.animatedpieview.data.SimplePieInfo;

/**
 * Each slice is drawn as a plain filled arc, swept in by start(), with its text beside it; unlike
 * AnimatedPieView, which lets a tapped slice be selected and joins each text to its slice with a
 * line, this stub handles no touches and draws no lines.
 */
public class AnimatedPieView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private AnimatedPieViewConfig config = new AnimatedPieViewConfig();
    private ValueAnimator animator;
    private float progress = 1;

    public AnimatedPieView(Context context) {
        super(context);
    }

    public AnimatedPieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void applyConfig(AnimatedPieViewConfig config) {
        this.config = config;
        invalidate();
    }

    public void start() {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0, 1).setDuration(config.duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        double total = 0;
        for (SimplePieInfo info : config.data) {
            total += Math.max(0, info.getValue());
        }
        if (total <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = config.autoSize || config.pieRadius <= 0
                ? Math.min(cx, cy) - config.textSize * 2 : config.pieRadius;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setTextSize(config.textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        float angle = config.startAngle;
        float remaining = 360 * progress;
        for (SimplePieInfo info : config.data) {
            float sweep = (float) (Math.max(0, info.getValue()) / total * 360);
            float shown = Math.min(sweep, remaining);
            if (shown <= 0) {
                break;
            }
            paint.setColor(info.getColor());
            canvas.drawArc(oval, angle, shown, true, paint);
            if (config.drawText && shown == sweep && info.getDesc() != null) {
                double mid = Math.toRadians(angle + sweep / 2);
                float r = radius + config.textSize;
                canvas.drawText(info.getDesc(), cx + (float) (Math.cos(mid) * r),
                        cy + (float) (Math.sin(mid) * r) + config.textSize / 3, paint);
            }
            angle += sweep;
            remaining -= sweep;
        }
    }
}

// Stand-in for the CropView fork (com.oginotihiro.cropview, not served by Maven Central): shows the picked image under a centred crop frame (xyScale = frame height/width), lets it be moved (and zoomed with setIslarger) and crops it into a Bitmap.
package com.oginotihiro.cropview;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import java.io.IOException;
import java.io.InputStream;

public class CropView extends FrameLayout {
    private static final int MAX_SIDE = 2048;
    private static final float MAX_ZOOM = 4f;

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private final RectF frame = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private Bitmap bitmap;
    private Uri source;
    private float xyScale;
    private float aspect = 1f;
    private boolean isLarger;
    private boolean isCenter = true;
    private float minScale;
    private float lastX;
    private float lastY;

    public CropView(Context context) {
        this(context, null);
    }

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        dimPaint.setColor(0x99000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float current = currentScale();
                float factor = Math.max(minScale, Math.min(minScale * MAX_ZOOM, current * detector.getScaleFactor())) / current;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepFrameCovered();
                invalidate();
                return true;
            }
        });
    }

    public CropView of(Uri uri) {
        source = uri;
        return this;
    }

    /** Square frame, unless setxyScale gave a ratio. */
    public CropView asSquare() {
        aspect = 1f;
        return this;
    }

    /** Crop frame height / width; 0 leaves the aspect set by asSquare. */
    public void setxyScale(float scale) {
        xyScale = scale;
        layoutFrame();
    }

    /** true lets the image be zoomed in with two fingers (up to 4x); false only moves it. */
    public CropView setIslarger(boolean larger) {
        isLarger = larger;
        return this;
    }

    /** true starts with the image centred in the frame; false with its top at the frame's top. */
    public void setIscenter(boolean center) {
        isCenter = center;
        resetImage();
    }

    /** Decodes the Uri given to of() and shows it. */
    public void initialize(Context context) {
        bitmap = decode(context.getContentResolver(), source);
        resetImage();
    }

    public void setImageDrawable(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        } else {
            bitmap = null;
        }
        resetImage();
    }

    /** The part of the image inside the frame (before layout: the centred area with the frame's aspect), or null. */
    public Bitmap getOutput() {
        if (bitmap == null) {
            return null;
        }
        RectF area = new RectF();
        if (frame.isEmpty()) {
            float w = bitmap.getWidth();
            float h = w * ratio();
            if (h > bitmap.getHeight()) {
                h = bitmap.getHeight();
                w = h / ratio();
            }
            float top = isCenter ? (bitmap.getHeight() - h) / 2 : 0;
            area.set((bitmap.getWidth() - w) / 2, top, (bitmap.getWidth() + w) / 2, top + h);
        } else {
            Matrix inverse = new Matrix();
            matrix.invert(inverse);
            inverse.mapRect(area, frame);
        }
        int left = Math.max(0, Math.round(area.left));
        int top = Math.max(0, Math.round(area.top));
        int width = Math.min(bitmap.getWidth(), Math.round(area.right)) - left;
        int height = Math.min(bitmap.getHeight(), Math.round(area.bottom)) - top;
        if (width <= 0 || height <= 0) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }

    private float ratio() {
        return xyScale > 0 ? xyScale : aspect;
    }

    private void layoutFrame() {
        float margin = 16 * getResources().getDisplayMetrics().density;
        float availW = getWidth() - 2 * margin;
        float availH = getHeight() - 2 * margin;
        if (availW <= 0 || availH <= 0) {
            frame.setEmpty();
            return;
        }
        float w = availW;
        float h = w * ratio();
        if (h > availH) {
            h = availH;
            w = h / ratio();
        }
        frame.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        resetImage();
    }

    private void resetImage() {
        matrix.reset();
        if (bitmap != null && !frame.isEmpty()) {
            minScale = Math.max(frame.width() / bitmap.getWidth(), frame.height() / bitmap.getHeight());
            matrix.setScale(minScale, minScale);
            float dy = isCenter ? frame.centerY() - bitmap.getHeight() * minScale / 2 : frame.top;
            matrix.postTranslate(frame.centerX() - bitmap.getWidth() * minScale / 2, dy);
        }
        invalidate();
    }

    private float currentScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private void keepFrameCovered() {
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(image);
        float dx = image.left > frame.left ? frame.left - image.left : image.right < frame.right ? frame.right - image.right : 0;
        float dy = image.top > frame.top ? frame.top - image.top : image.bottom < frame.bottom ? frame.bottom - image.bottom : 0;
        matrix.postTranslate(dx, dy);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutFrame();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || frame.isEmpty()) {
            return false;
        }
        if (isLarger) {
            scaleDetector.onTouchEvent(event);
        }
        int index = event.getActionIndex();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                int keep = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && index == 0 ? 1 : 0;
                lastX = event.getX(keep);
                lastY = event.getY(keep);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    keepFrameCovered();
                    invalidate();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || frame.isEmpty()) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        canvas.drawRect(0, 0, getWidth(), frame.top, dimPaint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), dimPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, dimPaint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, dimPaint);
        canvas.drawRect(frame, framePaint);
    }

    private static Bitmap decode(ContentResolver resolver, Uri uri) {
        if (uri == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        try {
            options.inJustDecodeBounds = true;
            try (InputStream in = resolver.openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | SecurityException e) {
            Log.e("CropView", "Cannot read " + uri, e);
            return null;
        }
    }
}

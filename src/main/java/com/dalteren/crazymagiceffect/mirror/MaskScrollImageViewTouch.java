/*
 * Shows one bitmap with ScaleType.MATRIX. Its image matrix is a centre fit of the drawable into
 * the view followed by suppMatrix, the user's pan and zoom. A GestureDetector turns one-finger
 * scrolls into panBy and, while enabled, double taps into a zoom toggle. Both, and moveBy, go
 * through imageChanged, which rebuilds the matrix and draws the whole view into a fresh bitmap of
 * the view's size. It then hands that one bitmap to each of the four bitmap listeners that is set.
 * setImageBitmap and onLayout rebuild the fit without telling any listener.
 */
package com.dalteren.crazymagiceffect.mirror;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.BitmapDrawableWrapper;

/**
 * Shows a bitmap fitted into the view, which a one-finger drag pans and, while enabled, a double
 * tap zooms. After every pan or zoom it hands what it shows, as a new bitmap, to each bitmap
 * listener that is set.
 */
public class MaskScrollImageViewTouch extends ImageView {

    /** Zoom that a double tap sets, and the next one takes back to 1. */
    private static final float DOUBLE_TAP_SCALE = 2f;

    public interface OnImageTouchListener {
    }

    public interface TouchCallback {
    }

    public interface OnMaskTouchListener {
    }

    public interface TransformListener {
    }

    /**
     * The four listener types from here differ only in name; imageChanged calls every one that is
     * set, in the order of the fields below, with the same bitmap.
     */
    public interface OnImageProcessListener {
        void onBitmapUpdated(Bitmap bitmap);
    }

    public interface OnBitmapChangedListener {
        void onBitmapChanged(Bitmap bitmap);
    }

    public interface OnBitmapChangeListener {
        void onBitmapChanged(Bitmap bitmap);
    }

    public interface BitmapListener {
        void onBitmapChanged(Bitmap bitmap);
    }

    /**
     * Public fields that callers assign directly; null means no listener of that kind.
     */
    public OnImageTouchListener imageTouchListener;
    public TouchCallback touchCallback;
    public OnMaskTouchListener maskTouchListener;
    public TransformListener transformListener;
    public OnImageProcessListener imageProcessListener;
    public OnBitmapChangedListener bitmapChangedListener;
    public OnBitmapChangeListener bitmapChangeListener;
    public BitmapListener bitmapListener;

    /** The pan and zoom on top of the fit. */
    private final Matrix suppMatrix = new Matrix();
    private final GestureDetector gestureDetector;
    /**
     * False by default, so double taps do nothing until setDoubleTapToZoomEnabled(true) is called.
     */
    private boolean doubleTapToZoomEnabled;

    public MaskScrollImageViewTouch(Context context) {
        this(context, null);
    }

    public MaskScrollImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only with MATRIX does ImageView draw using the matrix that fitImage passes to
        // setImageMatrix.
        setScaleType(ScaleType.MATRIX);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX and distanceY are the old position minus the new one, so they are
                // negated. For example, a finger moving 10 px right gives distanceX -10 and pans
                // the image by +10.
                panBy(-distanceX, -distanceY);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!doubleTapToZoomEnabled) {
                    return false;
                }
                // Only MSCALE_X is read. At exactly 1 the image is zoomed to 2 about the tap
                // point; otherwise the reset drops the zoom and any pan together.
                if (getScale() == 1f) {
                    suppMatrix.postScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.getX(), e.getY());
                } else {
                    suppMatrix.reset();
                }
                imageChanged();
                return true;
            }
        });
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // The old pan and zoom are dropped before the new image is fitted, and no listener is
        // notified.
        suppMatrix.reset();
        setImageDrawable(new BitmapDrawableWrapper(bitmap));
        fitImage();
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    /**
     * The zoom on top of the fit: 1 when just fitted.
     */
    public float getScale() {
        // suppMatrix is changed only by postScale, postTranslate and reset, so MSCALE_X is the
        // zoom alone: a pan leaves it at 1 and a double tap makes it 2.
        final float[] values = new float[9];
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public void panBy(float dx, float dy) {
        suppMatrix.postTranslate(dx, dy);
        imageChanged();
    }

    /**
     * The same as panBy.
     */
    public void moveBy(float dx, float dy) {
        panBy(dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true whatever the detector returns, so the view keeps getting the MOVE and UP
        // events of a gesture after its DOWN.
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The fit depends on getWidth and getHeight, which are known only after layout, so it is
        // redone here.
        fitImage();
    }

    /** Fits the image into the view, then pans and zooms it by suppMatrix. */
    private void fitImage() {
        final Drawable drawable = getDrawable();
        final Matrix matrix = new Matrix();
        // CENTER scales by the smaller of the two ratios and centres the result. For example, a
        // 200x150 image in a 400x400 view is scaled by 2 to 400x300 and moved down by 50.
        matrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        // postConcat applies suppMatrix after the fit, so pans are in view pixels and zooms are
        // about points of the view, whatever scale the fit chose.
        matrix.postConcat(suppMatrix);
        setImageMatrix(matrix);
    }

    private void imageChanged() {
        fitImage();
        // A new bitmap is made on every call; createBitmap throws if the view's width or height is
        // 0.
        final Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        // draw renders the view itself, background and image with the new matrix, so listeners get
        // what the screen shows.
        draw(new Canvas(bitmap));
        // Every set listener gets the same bitmap object.
        if (imageProcessListener != null) {
            imageProcessListener.onBitmapUpdated(bitmap);
        }
        if (bitmapChangedListener != null) {
            bitmapChangedListener.onBitmapChanged(bitmap);
        }
        if (bitmapChangeListener != null) {
            bitmapChangeListener.onBitmapChanged(bitmap);
        }
        if (bitmapListener != null) {
            bitmapListener.onBitmapChanged(bitmap);
        }
    }
}

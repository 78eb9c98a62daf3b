package com;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose image is kept only where drawMask draws: outside the mask the view is
 * transparent.
 */
public abstract class MaskedImageView extends ImageView {

    private final Paint maskPaint = new Paint();

    public MaskedImageView(Context context) {
        this(context, null);
    }

    public MaskedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaskedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    /**
     * Draws the mask, at the view's size, onto the canvas.
     */
    public abstract void drawMask(Canvas canvas, int width, int height);

    @Override
    protected void onDraw(Canvas canvas) {
        final int width = getWidth();
        final int height = getHeight();
        final int saveCount = canvas.saveLayer(0, 0, width, height, null);
        super.onDraw(canvas);
        // The mask's layer is combined with the image's by DST_IN when it is restored.
        canvas.saveLayer(0, 0, width, height, maskPaint);
        drawMask(canvas, width, height);
        canvas.restoreToCount(saveCount);
    }
}

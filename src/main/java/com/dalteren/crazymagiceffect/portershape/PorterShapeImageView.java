/*
 * Draws a shape drawable, read from the siShape attribute, as the mask of a MaskedImageView
 * subclass. drawMask gets a canvas and a target size. A bitmap whose intrinsic size differs from
 * that size is scaled uniformly to fit and centred through the reused drawMatrix. Any other
 * drawable is stretched to the full size. shaderMatrix is reset on each call and only marks
 * whether that call took the fitted path.
 */
package com.dalteren.crazymagiceffect.portershape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.MaskedImageView;
import com.R;

public class PorterShapeImageView extends MaskedImageView {

    /**
     * 遮罩Drawable
     */
    private Drawable sourceDrawable;
    private Matrix shaderMatrix;
    /**
     * 作用于Canvas矩阵变换
     */
    private Matrix drawMatrix;

    public PorterShapeImageView(Context context) {
        super(context);
        initAttributes(context, null, 0);
    }

    public PorterShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public PorterShapeImageView(Context context, AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        /**
         * 获取自定义属性
         */
        if (attrs != null) {
            // Attributes are resolved against defStyle. With no attribute set, the mask stays null
            // and drawMask draws nothing.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShaderImageView, defStyle, 0);

            /**
             * 获取Drawable遮罩
             */
            sourceDrawable = a.getDrawable(R.styleable.ShaderImageView_siShape);
            // The TypedArray must be recycled after reading, and the drawable taken from it is
            // kept.
            a.recycle();
        }
        // Created on every constructor path because drawMask writes into it on each fitted draw.
        drawMatrix = new Matrix();
    }

    @Override
    public final void drawMask(Canvas canvas, int width, int height) {
        if (sourceDrawable != null) {
            if (sourceDrawable instanceof BitmapDrawable) {
                // Cleared first so that a matrix left by an earlier call cannot select the fitted
                // path when this call does not set it.
                shaderMatrix = null;
                int intrinsicWidth = sourceDrawable.getIntrinsicWidth();
                int intrinsicHeight = sourceDrawable.getIntrinsicHeight();

                /**
                 * 设置原始图片区域
                 */
                if (intrinsicWidth > 0 && intrinsicHeight > 0) {
                    if (!(width == intrinsicWidth && height == intrinsicHeight)) {
                        /**
                         * 设置图片区域
                         */
                        sourceDrawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);

                        /**
                         * 设置图片拉伸
                         */
                        float scale;
                        float dx = 0, dy = 0;
                        // Example: a 200x100 view and a 50x50 bitmap give scale min(4, 2) = 2 and
                        // a 100x100 image, then dx = (int)(50 + 0.5) = 50 and dy = (int)(0 + 0.5)
                        // = 0, so the image is centred horizontally.
                        scale = Math.min((float) width / (float) intrinsicWidth, (float) height / (float) intrinsicHeight);
                        drawMatrix.setScale(scale, scale);
                        dx = (int) ((width - intrinsicWidth * scale) * 0.5f + 0.5f);
                        dy = (int) ((height - intrinsicHeight * scale) * 0.5f + 0.5f);
                        drawMatrix.postTranslate(dx, dy);
                        shaderMatrix = drawMatrix;
                    }
                }
                if (shaderMatrix != null) {
                    // The save count is taken before save, so restoreToCount undoes the concat and
                    // the transform does not reach later drawing on this canvas.
                    int saveCount = canvas.getSaveCount();
                    canvas.save();
                    canvas.concat(drawMatrix);
                    sourceDrawable.draw(canvas);
                    canvas.restoreToCount(saveCount);
                    return;
                }
            }
            // Every drawable that reaches this line is stretched to the full view size, ignoring
            // its aspect ratio. A bitmap reaches it only at the view's size or with no size.
            sourceDrawable.setBounds(0, 0, width, height);
            sourceDrawable.draw(canvas);
        }
    }
}

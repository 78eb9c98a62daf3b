/*
 * Wraps a bitmap as a Drawable whose intrinsic and minimum size is the bitmap's size, read once at
 * construction, or 0 by 0 for null. Drawing uses one Paint with dithering and filtering. Alpha and
 * colour-filter changes go to that Paint, so they apply on the next draw.
 */
package com;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class BitmapDrawableWrapper extends Drawable  {
	
	
    protected int width;
    protected int height;
	protected Bitmap bitmap;
	protected Paint paint;

	public final Bitmap getBitmap() {
		return bitmap;
	}

	public BitmapDrawableWrapper(final Bitmap b) {
		bitmap = b;
        if (bitmap != null) {
            width = bitmap.getWidth();
            height = bitmap.getHeight();
        }
        else {
            width = 0;
            height = 0;
        }
        paint = new Paint();
        paint.setDither(true);
        paint.setFilterBitmap(true);
	}
    
    
	@Override
	public final void draw(final Canvas canvas) {
		if (bitmap != null && !bitmap.isRecycled()) {
			final Rect bounds = getBounds();
			// With empty bounds the bitmap is drawn unscaled at the canvas origin. Otherwise the
			// whole bitmap (null source rect) is stretched to fill the bounds, e.g. a 100x50
			// bitmap into 200x200 bounds.
			if(bounds.isEmpty()){
				canvas.drawBitmap(bitmap, 0, 0, paint);
				return;
			}
			canvas.drawBitmap(bitmap, null, bounds, paint);
		}
	
	}
	
	
	
	@Override
	public final int getIntrinsicHeight() {
		return height;
	}

	@Override
	public final int getIntrinsicWidth() {
		return width;
	}

	@Override
	public final int getMinimumHeight() {
		return height;
	}

	@Override
	public final int getMinimumWidth() {
		return width;
	}

	@Override
	public final int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}

	@Override
	public final void setAlpha(final int alpha) {
	    paint.setAlpha(alpha);
	}

	@Override
	public final void setColorFilter(final ColorFilter cf) {
	    paint.setColorFilter(cf);
	}
	
}

/*
 * Receives bitmaps from the touch view and copies each non-null one into all six image views of
 * CollageSevenFragment, recording it as that fragment's currentBitmap. A null bitmap clears the
 * record and leaves the image views showing what they had.
 */
package com;

import android.graphics.Bitmap;

import com.dalteren.crazymagiceffect.mirror.MaskScrollImageViewTouch;

final class SevenBitmapListener implements MaskScrollImageViewTouch.BitmapListener {

	
	final CollageSevenFragment fragment;
	
	SevenBitmapListener(CollageSevenFragment collageSevenFragment) {
		this.fragment = collageSevenFragment;
	}

	@Override
	public void onBitmapChanged(Bitmap bitmap) {
        // The old bitmap is recycled only when a different one replaces it, so sending the same
        // bitmap again, or null, keeps it drawable.
        if (bitmap != null && fragment.currentBitmap != bitmap) {
            if (fragment.currentBitmap != null && !fragment.currentBitmap.isRecycled()){
                fragment.currentBitmap.recycle();
            }
        }
        
        // Clearing first means a null bitmap leaves currentBitmap null, while the image views keep
        // whatever they last received.
        fragment.currentBitmap = null;
        if (bitmap != null) {
            fragment.currentBitmap = bitmap;
            
            fragment.imageView1.setImageBitmap(bitmap);
            fragment.imageView2.setImageBitmap(bitmap);
            fragment.imageView3.setImageBitmap(bitmap);
            fragment.imageView4.setImageBitmap(bitmap);
            fragment.imageView5.setImageBitmap(bitmap);
            fragment.imageView6.setImageBitmap(bitmap);

        }
	}
	
}

package com;

import android.graphics.Bitmap;

import com.dalteren.crazymagiceffect.mirror.MaskScrollImageViewTouch;

/**
 * Copies each bitmap from the main touch view into both slots.
 */
final class NineBitmapListener implements MaskScrollImageViewTouch.BitmapListener {

	
	final CollageNineFragment fragment;
	
	NineBitmapListener(CollageNineFragment collageNineFragment) {
		this.fragment = collageNineFragment;
	}

	@Override
	public void onBitmapChanged(Bitmap bitmap) {
        // The old bitmap is recycled only when a different one replaces it, so resending the same
        // bitmap, or null, keeps it drawable.
        if (bitmap != null && fragment.currentBitmap != bitmap) {
            if (fragment.currentBitmap != null && !fragment.currentBitmap.isRecycled()){
                fragment.currentBitmap.recycle();
            }
        }
        
        fragment.currentBitmap = null;
        // On null, the slots are left unchanged.
        if (bitmap != null) {
            fragment.currentBitmap = bitmap;
            
            fragment.imageView1.setImageBitmap(bitmap);
            fragment.imageView2.setImageBitmap(bitmap);
        }
	}
	
}

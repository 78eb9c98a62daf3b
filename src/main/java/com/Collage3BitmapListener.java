package com;

import android.graphics.Bitmap;

import com.dalteren.crazymagiceffect.mirror.MaskScrollImageViewTouch;

final class Collage3BitmapListener implements MaskScrollImageViewTouch.OnImageProcessListener {

	final Collage3Fragment fragment;

	Collage3BitmapListener(Collage3Fragment collage3Fragment) {
		super();
		this.fragment = collage3Fragment;
	}

	@Override
	public void onBitmapUpdated(Bitmap bitmap) {
		// Frees the old result only if another, real bitmap replaces it, so neither a repeated
		// nor a null update frees what is shown.
		if ((bitmap != null) && (fragment.resultBitmap != bitmap) && (fragment.resultBitmap != null) && (!fragment.resultBitmap.isRecycled()))
			fragment.resultBitmap.recycle();
		fragment.resultBitmap = null;
		if (bitmap != null) {
			// All five views share this one instance.
			fragment.resultBitmap = bitmap;
			fragment.image1.setImageBitmap(bitmap);
			fragment.image2.setImageBitmap(bitmap);
			fragment.image3.setImageBitmap(bitmap);
			fragment.image4.setImageBitmap(bitmap);
			fragment.image5.setImageBitmap(bitmap);
		}
	}

}

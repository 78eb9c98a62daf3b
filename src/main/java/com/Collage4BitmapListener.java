package com;

import android.graphics.Bitmap;

import com.dalteren.crazymagiceffect.mirror.MaskScrollImageViewTouch;

final class Collage4BitmapListener implements MaskScrollImageViewTouch.OnImageProcessListener {

	final Collage4Fragment fc;
	Collage4BitmapListener(Collage4Fragment collage4Fragment) {
		super();
		this.fc = collage4Fragment;
	}

	@Override
	public void onBitmapUpdated(Bitmap paramBitmap) {
		// Frees the old result only if another, real bitmap replaces it, so neither a repeated
		// nor a null update frees what is shown.
		if ((paramBitmap != null) && (fc.resultBitmap != paramBitmap) && (fc.resultBitmap != null) && (!fc.resultBitmap.isRecycled()))
			fc.resultBitmap.recycle();
		fc.resultBitmap = null;
		if (paramBitmap != null) {
			// All six views share this one instance.
			fc.resultBitmap = paramBitmap;
			fc.image1.setImageBitmap(paramBitmap);
			fc.image2.setImageBitmap(paramBitmap);
			fc.image3.setImageBitmap(paramBitmap);
			fc.image4.setImageBitmap(paramBitmap);
			fc.image5.setImageBitmap(paramBitmap);
			fc.image6.setImageBitmap(paramBitmap);
		}
	}

}

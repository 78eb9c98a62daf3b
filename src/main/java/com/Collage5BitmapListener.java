package com;

import android.graphics.Bitmap;

import com.dalteren.crazymagiceffect.mirror.MaskScrollImageViewTouch;

final class Collage5BitmapListener implements MaskScrollImageViewTouch.OnImageProcessListener {

    final Collage5Fragment fragment;

    Collage5BitmapListener(Collage5Fragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onBitmapUpdated(Bitmap bitmap) {
        // Frees the old result only if another, real bitmap replaces it, so neither a repeated
        // nor a null update frees what is shown.
        if ((bitmap != null) && (fragment.resultBitmap != bitmap) && (fragment.resultBitmap != null) && (!fragment.resultBitmap.isRecycled()))
            fragment.resultBitmap.recycle();
        // On a null update the reference is cleared and the image views are left as they were.
        fragment.resultBitmap = null;
        if (bitmap != null) {
            // All six views share this one instance.
            fragment.resultBitmap = bitmap;
            fragment.image1.setImageBitmap(bitmap);
            fragment.image2.setImageBitmap(bitmap);
            fragment.image3.setImageBitmap(bitmap);
            fragment.image4.setImageBitmap(bitmap);
            fragment.image5.setImageBitmap(bitmap);
            fragment.image6.setImageBitmap(bitmap);
        }
    }

}

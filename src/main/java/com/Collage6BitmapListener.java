/*
 * Receives each bitmap that the Collage6Fragment touch view produces and shows it in all ten of
 * the fragment's image views. It also keeps the bitmap in resultBitmap so the next different
 * bitmap can recycle it.
 */
package com;

import android.graphics.Bitmap;

import com.dalteren.crazymagiceffect.mirror.MaskScrollImageViewTouch;

final class Collage6BitmapListener implements MaskScrollImageViewTouch.OnImageProcessListener {

    final Collage6Fragment fragment;
    Collage6BitmapListener(Collage6Fragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onBitmapUpdated(Bitmap bitmap) {
        // Frees the old result only if another, real bitmap replaces it, so neither a repeated
        // nor a null update frees what is shown.
        if ((bitmap != null) && (fragment.resultBitmap != bitmap) && (fragment.resultBitmap != null) && (!fragment.resultBitmap.isRecycled()))
            fragment.resultBitmap.recycle();
        // Cleared first, so a null update leaves resultBitmap null while the views keep their
        // current image.
        fragment.resultBitmap = null;
        if (bitmap != null) {
            fragment.resultBitmap = bitmap;
            // The same instance goes to all ten views, and it is this instance that a later update
            // recycles.
            fragment.image1.setImageBitmap(bitmap);
            fragment.image2.setImageBitmap(bitmap);
            fragment.image3.setImageBitmap(bitmap);
            fragment.image4.setImageBitmap(bitmap);
            fragment.image5.setImageBitmap(bitmap);
            fragment.image6.setImageBitmap(bitmap);
            fragment.image7.setImageBitmap(bitmap);
            fragment.image8.setImageBitmap(bitmap);
            fragment.image9.setImageBitmap(bitmap);
            fragment.image10.setImageBitmap(bitmap);
        }
    }

}

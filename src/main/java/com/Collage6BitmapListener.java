package com;

import android.graphics.Bitmap;

import com.dalteren.crazymagiceffect.mirror.MaskScrollImageViewTouch;

/**
 * Shows each processed bitmap in all ten image views of the collage.
 */
final class Collage6BitmapListener implements MaskScrollImageViewTouch.OnImageProcessListener {

    final Collage6Fragment fc;
    Collage6BitmapListener(Collage6Fragment fc) {
        super();
        this.fc = fc;
    }

    @Override
    public void onBitmapUpdated(Bitmap paramBitmap) {
        // Frees the old result only if another, real bitmap replaces it, so neither a repeated
        // nor a null update frees what is shown.
        if ((paramBitmap != null) && (fc.resultBitmap != paramBitmap) && (fc.resultBitmap != null) && (!fc.resultBitmap.isRecycled()))
            fc.resultBitmap.recycle();
        // On a null update the reference is cleared and the views are left as they were.
        fc.resultBitmap = null;
        if (paramBitmap != null) {
            // All ten views share this instance.
            fc.resultBitmap = paramBitmap;
            fc.image1.setImageBitmap(paramBitmap);
            fc.image2.setImageBitmap(paramBitmap);
            fc.image3.setImageBitmap(paramBitmap);
            fc.image4.setImageBitmap(paramBitmap);
            fc.image5.setImageBitmap(paramBitmap);
            fc.image6.setImageBitmap(paramBitmap);
            fc.image7.setImageBitmap(paramBitmap);
            fc.image8.setImageBitmap(paramBitmap);
            fc.image9.setImageBitmap(paramBitmap);
            fc.image10.setImageBitmap(paramBitmap);
        }
    }

}

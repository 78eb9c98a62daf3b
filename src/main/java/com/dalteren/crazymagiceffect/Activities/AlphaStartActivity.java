/*
 * Decodes the photo file named by the EXTRA_IMAGE ImageData into the static sourceBitmap and
 * selectedBitmap. Then, on a first creation only, it puts the collage fragment chosen by the
 * EXTRA_COLLAGE number into collageContainer. Both fields are set before the fragment transaction
 * is committed. On re-creation the bitmap is decoded again, while the fragment manager brings back
 * the fragment it already held.
 */
package com.dalteren.crazymagiceffect.Activities;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.Collage10Fragment;
import com.Collage1Fragment;
import com.Collage3Fragment;
import com.Collage4Fragment;
import com.Collage5Fragment;
import com.Collage6Fragment;
import com.CollageEightFragment;
import com.CollageLayout12Fragment;
import com.CollageLayout13Fragment;
import com.CollageLayout14Fragment;
import com.CollageLayout2Fragment;
import com.CollageNineFragment;
import com.CollageSevenFragment;
import com.dalteren.crazymagiceffect.R;
import com.dalteren.crazymagiceffect.model.ImageData;

/**
 * The start: shows the picked photo (EXTRA_IMAGE) in the collage that EXTRA_COLLAGE names, the N of
 * collage_N.
 */
public class AlphaStartActivity extends Activity {

    /**
     * Intent extra keys: EXTRA_IMAGE carries a Parcelable ImageData and EXTRA_COLLAGE an int.
     */
    public static final String EXTRA_IMAGE = "image";
    public static final String EXTRA_COLLAGE = "collage";

    /** The picked photo; the collages read it under both names. */
    public static Bitmap sourceBitmap;
    /**
     * onCreate points this at the same object as sourceBitmap, not at a copy.
     */
    public static Bitmap selectedBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alpha_start);
        ImageData image = getIntent().getParcelableExtra(EXTRA_IMAGE);
        // image must be present or reading filePath throws; decodeFile returns null for a file it
        // cannot decode.
        sourceBitmap = BitmapFactory.decodeFile(image.filePath);
        selectedBitmap = sourceBitmap;
        // Skipped after a configuration change because the fragment manager re-creates the
        // fragment it held, and adding again would stack a second collage in the container.
        if (savedInstanceState == null) {
            // A missing EXTRA_COLLAGE defaults to 1, which gives Collage1Fragment.
            getFragmentManager().beginTransaction()
                    .add(R.id.collageContainer, collage(getIntent().getIntExtra(EXTRA_COLLAGE, 1)))
                    .commit();
        }
    }

    /**
     * Maps the collage number to a new fragment. 11, 0 and any number above 14 throw, e.g.
     * collage(11) fails with "No collage 11".
     */
    private static Fragment collage(int number) {
        switch (number) {
            case 1: return new Collage1Fragment();
            case 2: return new CollageLayout2Fragment();
            case 3: return new Collage3Fragment();
            case 4: return new Collage4Fragment();
            case 5: return new Collage5Fragment();
            case 6: return new Collage6Fragment();
            case 7: return new CollageSevenFragment();
            case 8: return new CollageEightFragment();
            case 9: return new CollageNineFragment();
            case 10: return new Collage10Fragment();
            case 12: return new CollageLayout12Fragment();
            case 13: return new CollageLayout13Fragment();
            case 14: return new CollageLayout14Fragment();
            default: throw new IllegalArgumentException("No collage " + number);
        }
    }
}

/*
 * Starts the activity with collage 4 and a written PNG, and checks that the photo reaches every
 * place as one object: both static fields, the touch view's BitmapDrawableWrapper and the first
 * slot's BitmapDrawable. Its pixels must also equal a fresh decode of the same file.
 */
package com.dalteren.crazymagiceffect.Activities;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.BitmapDrawableWrapper;
import com.dalteren.crazymagiceffect.Collages;
import com.dalteren.crazymagiceffect.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlphaStartActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void startShowsThePickedPhotoInTheChosenCollage() throws Exception {
        File file = folder.newFile("photo.png");
        Activity activity = Collages.start(Collages.writePhoto(file), 4);

        Bitmap photo = AlphaStartActivity.sourceBitmap;
        assertSame(photo, AlphaStartActivity.selectedBitmap);
        // sameAs compares size, config and pixels, so a second decode, a different object, still
        // matches.
        assertTrue(photo.sameAs(BitmapFactory.decodeFile(file.getPath())));
        ImageView touchView = activity.findViewById(R.id.mainTouchView);
        // assertSame: the touch view must show the photo object itself, not a copy of it.
        assertSame(photo, ((BitmapDrawableWrapper) touchView.getDrawable()).getBitmap());
        ImageView slot = activity.findViewById(R.id.iv_Image1);
        assertSame(photo, ((BitmapDrawable) slot.getDrawable()).getBitmap());
    }
}

/*
 * Tests what PorterShapeImageView draws by rendering each view through Collages.render and
 * sampling pixels: a masked slot from collage 9 shows the photo only inside its mask, a mask of
 * another aspect is fitted and centred, and a view with no attributes draws nothing.
 */
package com.dalteren.crazymagiceffect.portershape;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.dalteren.crazymagiceffect.Collages;
import com.dalteren.crazymagiceffect.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PorterShapeImageViewTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void maskedSlotShowsThePhotoInsideTheMaskAndNothingOutside() throws Exception {
        View slot = Collages.start(Collages.writePhoto(folder.newFile("photo.png")), 9).findViewById(R.id.iv_Image1);

        Bitmap picture = Collages.render(slot);

        // Samples 10 pixels up and left of the centre, which is expected inside the mask, while
        // the pixels 2 or 3 in from opposite corners are expected outside it.
        assertEquals(Color.RED, picture.getPixel(picture.getWidth() / 2 - 10, picture.getHeight() / 2 - 10));
        assertEquals(Color.TRANSPARENT, picture.getPixel(2, 2));
        assertEquals(Color.TRANSPARENT, picture.getPixel(picture.getWidth() - 3, picture.getHeight() - 3));
    }

    @Test
    public void aBitmapMaskOfAnotherSizeIsFittedAndCentredNotStretched() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(com.R.attr.siShape, "@android:drawable/presence_online").build();
        PorterShapeImageView view = new PorterShapeImageView(RuntimeEnvironment.getApplication(), attrs);
        Bitmap photo = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        view.setImageBitmap(photo);
        // Lays the view out directly at 300 by 100, which gives it a size without a parent.
        view.layout(0, 0, 300, 100);

        Bitmap picture = Collages.render(view);

        // Or-ing in full alpha makes the check ignore alpha. The mask is fitted to the 100-pixel
        // height and centred, so (150,50) falls inside it, while (50,50) would be covered only if
        // the mask were stretched across the 300-pixel width.
        assertEquals(Color.RED, picture.getPixel(150, 50) | 0xFF000000);
        assertEquals(Color.TRANSPARENT, picture.getPixel(50, 50));
    }

    @Test
    public void withoutAttributesThereIsNoMaskAndNothingShows() {
        Bitmap photo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        PorterShapeImageView view = new PorterShapeImageView(RuntimeEnvironment.getApplication());
        view.setImageBitmap(photo);
        view.layout(0, 0, 100, 100);

        Bitmap picture = Collages.render(view);

        // A new ARGB_8888 bitmap is fully transparent, so equality means that no pixel was drawn.
        assertTrue(picture.sameAs(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
    }
}

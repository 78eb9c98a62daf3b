/*
 * Starts AlphaStartActivity through Collages with a written PNG, for each collage number, and
 * checks how touches reach mainTouchView and the slot views. A drag on iv_Image1, or on the touch
 * view itself, must pan the touch view. After that, every slot the collage has must show one and
 * the same bitmap, equal in pixels to a fresh render of the touch view. Other tests check that
 * each new bitmap recycles the previous one while a resent one is kept, that a drag carries on
 * after a second finger lifts, and that double-tap zoom follows setDoubleTapToZoomEnabled.
 */
package com;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.dalteren.crazymagiceffect.Activities.AlphaStartActivity;
import com.dalteren.crazymagiceffect.Collages;
import com.dalteren.crazymagiceffect.mirror.MaskScrollImageViewTouch;
import com.dalteren.crazymagiceffect.model.ImageData;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics make real pixels, which sameAs and the renders compared below need.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageScreensTest {

    /** Each collage number with its count of slots. */
    private static final int[][] COLLAGES = {
            {1, 5}, {2, 5}, {3, 5}, {4, 6}, {5, 6}, {6, 10}, {7, 6}, {8, 5}, {9, 2}, {10, 6}, {12, 6}, {13, 6}, {14, 3}};
    /**
     * Slot ids in order; a collage with n slots uses the first n, e.g. collage 9 checks iv_Image1
     * and iv_Image2.
     */
    private static final int[] SLOTS = {
            R.id.iv_Image1, R.id.iv_Image2, R.id.iv_Image3, R.id.iv_Image4, R.id.iv_Image5,
            R.id.iv_Image6, R.id.iv_Image7, R.id.iv_Image8, R.id.iv_Image9, R.id.iv_Image10};

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Written again before each test, into a fresh temporary file.
     */
    private ImageData photo;

    @Before
    public void writePhoto() throws Exception {
        photo = Collages.writePhoto(folder.newFile("photo.png"));
    }

    @Test
    public void dragOnSlot1PansTheTouchViewAndEverySlotShowsIt() {
        for (int[] collage : COLLAGES) {
            Activity activity = Collages.start(photo, collage[0]);
            MaskScrollImageViewTouch touchView = activity.findViewById(R.id.mainTouchView);
            // Taken before the drag, to show that the drag really changed the picture.
            Bitmap before = Collages.render(touchView);

            Collages.drag(activity.findViewById(R.id.iv_Image1), 40, 30);

            Bitmap shown = slotBitmap(activity, R.id.iv_Image1);
            assertFalse("collage " + collage[0], shown.sameAs(before));
            // Compares pixels, not identity: the slot holds the bitmap the touch view drew, while
            // render draws a new one.
            assertTrue("collage " + collage[0], shown.sameAs(Collages.render(touchView)));
            for (int slot = 0; slot < collage[1]; slot++) {
                // assertSame: every slot must hold the very same object, not an equal copy.
                assertSame("collage " + collage[0], shown, slotBitmap(activity, SLOTS[slot]));
                // Each slot must be laid out wider than 20 px on the 360x640dp screen that
                // Collages.start sets.
                assertTrue(activity.findViewById(SLOTS[slot]).getWidth() > 20);
            }
            // For collage 6 the test also expects iv_Image5 to carry a colour filter.
            if (collage[0] == 6) {
                assertNotNull(((ImageView) activity.findViewById(R.id.iv_Image5)).getColorFilter());
            }
        }
    }

    @Test
    public void aNewBitmapRecyclesThePreviousOneAndTheSameOneIsKept() {
        for (int[] collage : COLLAGES) {
            Activity activity = Collages.start(photo, collage[0]);
            MaskScrollImageViewTouch touchView = activity.findViewById(R.id.mainTouchView);
            // One 10 px drag, so the slots hold a bitmap made by the touch view rather than the
            // picked photo.
            Collages.drag(activity.findViewById(R.id.iv_Image1), 10, 0);
            Bitmap first = slotBitmap(activity, R.id.iv_Image1);
            // Recycling must never reach the picked photo that the start put in the slots.
            assertFalse(AlphaStartActivity.sourceBitmap.isRecycled());

            Collages.drag(activity.findViewById(R.id.iv_Image1), 10, 0);
            Bitmap second = slotBitmap(activity, R.id.iv_Image1);
            assertNotSame(first, second);
            // The first made bitmap is recycled once the second one replaces it.
            assertTrue("collage " + collage[0], first.isRecycled());

            // Passing the object that is already shown must not recycle it.
            resend(touchView, second);
            assertFalse("collage " + collage[0], second.isRecycled());
        }
    }

    @Test
    public void afterASecondFingerLiftsTheFirstDragsOnFromWhereItIs() {
        // Pointer index 1 packed into the bits above ACTION_POINTER_INDEX_SHIFT: the second
        // finger, id 1, goes down or up.
        int secondDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        int secondUp = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        for (int[] collage : COLLAGES) {
            Activity activity = Collages.start(photo, collage[0]);
            MaskScrollImageViewTouch touchView = activity.findViewById(R.id.mainTouchView);
            View slot = activity.findViewById(R.id.iv_Image1);
            float[] before = new float[9];
            touchView.getImageMatrix().getValues(before);

            // Finger 0 moves from (50,50) to (70,50) while finger 1 rests at (90,90), then finger
            // 1 lifts. The expected total is only the last move, 80-70 by 55-50: the two-finger
            // move and the first event after the lift add no translation.
            Collages.fingers(slot, MotionEvent.ACTION_DOWN, 50, 50);
            Collages.fingers(slot, secondDown, 50, 50, 90, 90);
            Collages.fingers(slot, MotionEvent.ACTION_MOVE, 70, 50, 90, 90);
            Collages.fingers(slot, secondUp, 70, 50, 90, 90);
            Collages.fingers(slot, MotionEvent.ACTION_MOVE, 70, 50);
            Collages.fingers(slot, MotionEvent.ACTION_MOVE, 80, 55);

            float[] after = new float[9];
            touchView.getImageMatrix().getValues(after);
            assertEquals("collage " + collage[0], 10f, after[Matrix.MTRANS_X] - before[Matrix.MTRANS_X], 1e-3f);
            assertEquals("collage " + collage[0], 5f, after[Matrix.MTRANS_Y] - before[Matrix.MTRANS_Y], 1e-3f);
        }
    }

    @Test
    public void aDragOnTheTouchViewPansIt() {
        Activity activity = Collages.start(photo, 1);
        MaskScrollImageViewTouch touchView = activity.findViewById(R.id.mainTouchView);
        Bitmap before = Collages.render(touchView);

        // A drag straight on the touch view must update the slots just as a drag on a slot does,
        // and must leave the zoom at 1.
        Collages.drag(touchView, 40, 30);

        assertFalse(slotBitmap(activity, R.id.iv_Image1).sameAs(before));
        assertTrue(slotBitmap(activity, R.id.iv_Image1).sameAs(Collages.render(touchView)));
        assertEquals(1f, touchView.getScale(), 0f);
    }

    @Test
    public void doubleTapZoomsOnlyWhileEnabled() {
        // Collage 3 is expected to enable double-tap zoom and collage 4 not. The first double tap
        // zooms to 2 and the second goes back to 1.
        MaskScrollImageViewTouch enabled = Collages.start(photo, 3).findViewById(R.id.mainTouchView);
        doubleTap(enabled);
        assertEquals(2f, enabled.getScale(), 0f);
        doubleTap(enabled);
        assertEquals(1f, enabled.getScale(), 0f);

        MaskScrollImageViewTouch disabled = Collages.start(photo, 4).findViewById(R.id.mainTouchView);
        doubleTap(disabled);
        assertEquals(1f, disabled.getScale(), 0f);
    }

    private static Bitmap slotBitmap(Activity activity, int id) {
        // The cast needs a plain BitmapDrawable in the slot; anything else makes it throw.
        return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
    }

    /** Hands bitmap again to the bitmap listener that the collage set. */
    private static void resend(MaskScrollImageViewTouch view, Bitmap bitmap) {
        // Calls only the first listener that is set, in field order. If none is set,
        // bitmapListener is null and the last branch throws.
        if (view.imageProcessListener != null) {
            view.imageProcessListener.onBitmapUpdated(bitmap);
        } else if (view.bitmapChangedListener != null) {
            view.bitmapChangedListener.onBitmapChanged(bitmap);
        } else if (view.bitmapChangeListener != null) {
            view.bitmapChangeListener.onBitmapChanged(bitmap);
        } else {
            view.bitmapListener.onBitmapChanged(bitmap);
        }
    }

    private static void doubleTap(MaskScrollImageViewTouch view) {
        // Both taps share one down time; Collages.touch advances the clock 50 ms before each
        // event, so the second tap falls inside the double-tap timeout.
        long down = SystemClock.uptimeMillis();
        for (int tap = 0; tap < 2; tap++) {
            Collages.touch(view, down, MotionEvent.ACTION_DOWN, 100, 100);
            Collages.touch(view, down, MotionEvent.ACTION_UP, 100, 100);
        }
        // Runs out the gesture detector's pending timeout messages before the scale is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}

/*
 * Drives a TouchTransformListener set on a bare View with made-up one- and two-finger events, then
 * checks the view's translation, scale, rotation and the count of callbacks. The expected numbers
 * give the rules. A one-finger move is turned by the view's rotation before it becomes
 * translation. Two fingers scale by the change in their distance, capped at maxScale, and rotate
 * by the turn of the line between them. With translation off, events are still consumed.
 */
package com;

import android.view.MotionEvent;
import android.view.View;

import com.dalteren.crazymagiceffect.Collages;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TouchTransformListenerTest {

    /**
     * ACTION_POINTER_DOWN for pointer index 1, the second finger.
     */
    private static final int SECOND_DOWN = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);

    private View view;
    private int moves;
    private TouchTransformListener listener;

    @Before
    public void setUp() {
        view = new View(RuntimeEnvironment.getApplication());
        // Counts the callbacks and ignores their argument.
        listener = new TouchTransformListener(moved -> moves++);
        view.setOnTouchListener(listener);
    }

    @Test
    public void oneFingerDragMovesTheViewAlongItsRotation() {
        // With the view turned 90 degrees, a screen move of (20, 10) is expected to become
        // translation (-10, 0).
        view.setRotation(90);
        touch(MotionEvent.ACTION_DOWN, 50, 50);
        touch(MotionEvent.ACTION_MOVE, 70, 60);

        assertEquals(-10f, view.getTranslationX(), 1e-4f);
        assertEquals(0f, view.getTranslationY(), 1e-4f);
        assertEquals(1, moves);
    }

    @Test
    public void twoFingersScaleUpToMaxScaleAndRotate() {
        listener.scaleEnabled = true;
        listener.rotationEnabled = true;
        listener.maxScale = 1.5f;
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        // Fingers 100 px apart on a horizontal line.
        touch(SECOND_DOWN, 100, 100, 200, 100);

        // Now 120 px apart on a vertical line: 120 / 100 gives scale 1.2, and the turn from
        // horizontal to vertical gives rotation 90.
        touch(MotionEvent.ACTION_MOVE, 150, 40, 150, 160);
        assertEquals(1.2f, view.getScaleX(), 1e-4f);
        assertEquals(1.2f, view.getScaleY(), 1e-4f);
        assertEquals(90f, view.getRotation(), 1e-3f);

        // 200 px apart would give 2.0, so the expected 1.5 is maxScale taking over.
        touch(MotionEvent.ACTION_MOVE, 150, 0, 150, 200);
        assertEquals(1.5f, view.getScaleX(), 1e-4f);
    }

    @Test
    public void withoutTranslationTheEventIsConsumedAndNothingMoves() {
        listener.translationEnabled = false;
        // Consumed even though nothing moves, so the view still gets the rest of the gesture.
        assertTrue(touch(MotionEvent.ACTION_DOWN, 50, 50));
        assertTrue(touch(MotionEvent.ACTION_MOVE, 50, 90));

        assertEquals(0f, view.getTranslationY(), 0f);
        assertEquals(0, moves);
    }

    private boolean touch(int action, float... xy) {
        return Collages.fingers(view, action, xy);
    }
}

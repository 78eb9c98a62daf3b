package com;

import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TouchTransformListenerTest {

    private static final int SECOND_DOWN = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);

    private View view;
    private int moves;
    private TouchTransformListener listener;

    @Before
    public void setUp() {
        view = new View(RuntimeEnvironment.getApplication());
        listener = new TouchTransformListener(moved -> moves++);
        view.setOnTouchListener(listener);
    }

    @Test
    public void oneFingerDragMovesTheViewAlongItsRotation() {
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
        touch(SECOND_DOWN, 100, 100, 200, 100);

        touch(MotionEvent.ACTION_MOVE, 150, 40, 150, 160);
        assertEquals(1.2f, view.getScaleX(), 1e-4f);
        assertEquals(1.2f, view.getScaleY(), 1e-4f);
        assertEquals(90f, view.getRotation(), 1e-3f);

        touch(MotionEvent.ACTION_MOVE, 150, 0, 150, 200);
        assertEquals(1.5f, view.getScaleX(), 1e-4f);
    }

    @Test
    public void withoutTranslationTheEventIsConsumedAndNothingMoves() {
        listener.translationEnabled = false;
        assertTrue(touch(MotionEvent.ACTION_DOWN, 50, 50));
        assertTrue(touch(MotionEvent.ACTION_MOVE, 50, 90));

        assertEquals(0f, view.getTranslationY(), 0f);
        assertEquals(0, moves);
    }

    /** Dispatches one event with a finger at each (x, y) pair, ids 0, 1, ... */
    private boolean touch(int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
        }
        MotionEvent event = MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1f, 1f, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0);
        boolean consumed = view.dispatchTouchEvent(event);
        event.recycle();
        return consumed;
    }
}

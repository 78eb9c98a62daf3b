package com;

import android.view.MotionEvent;
import android.view.View;

import com.dalteren.crazymagiceffect.TextTouch.Vector2D;

/**
 * State of a two-finger gesture, tracked by the pointer ids activeId0 and activeId1. The caller
 * drives it: it sets the ids and prevEvent, and calls updateState with each event.
 */
final class MultiTouchDetector {

    public abstract static class GestureCallback {

        public abstract boolean onTransform(View view, MultiTouchDetector detector);

        public abstract boolean onGestureStart(MultiTouchDetector detector);
    }

    final GestureCallback listener;
    boolean invalidGesture;
    boolean active;
    int activeId0;
    int activeId1;
    boolean active0MostRecent;
    MotionEvent prevEvent;
    long timeDelta;
    float focusX;
    float focusY;
    float currFingerDiffX;
    float currFingerDiffY;
    float prevFingerDiffX;
    float prevFingerDiffY;
    /** -1 until computed from the finger differences. */
    float currLength;
    float prevLength;
    float scaleRatio;
    float currPressure;
    float prevPressure;
    final Vector2D angleVector = new Vector2D();

    MultiTouchDetector(GestureCallback listener) {
        this.listener = listener;
    }

    /**
     * Ends the gesture.
     */
    void reset() {
        if (prevEvent != null) {
            prevEvent.recycle();
            prevEvent = null;
        }
        activeId0 = -1;
        activeId1 = -1;
        active = false;
        invalidGesture = false;
    }

    /**
     * Reads both tracked pointers in curr and in prevEvent, then keeps a copy of curr as the next
     * prevEvent. A tracked pointer missing from either event marks the gesture invalid.
     */
    void updateState(MotionEvent curr) {
        final MotionEvent prev = prevEvent;
        final int prevIndex0 = prev.findPointerIndex(activeId0);
        final int prevIndex1 = prev.findPointerIndex(activeId1);
        final int currIndex0 = curr.findPointerIndex(activeId0);
        final int currIndex1 = curr.findPointerIndex(activeId1);
        if (prevIndex0 < 0 || prevIndex1 < 0 || currIndex0 < 0 || currIndex1 < 0) {
            invalidGesture = true;
            return;
        }
        final float currX0 = curr.getX(currIndex0);
        final float currY0 = curr.getY(currIndex0);
        prevFingerDiffX = prev.getX(prevIndex1) - prev.getX(prevIndex0);
        prevFingerDiffY = prev.getY(prevIndex1) - prev.getY(prevIndex0);
        currFingerDiffX = curr.getX(currIndex1) - currX0;
        currFingerDiffY = curr.getY(currIndex1) - currY0;
        focusX = currX0 + currFingerDiffX * 0.5f;
        focusY = currY0 + currFingerDiffY * 0.5f;
        angleVector.set(currFingerDiffX, currFingerDiffY);
        timeDelta = curr.getEventTime() - prev.getEventTime();
        currPressure = curr.getPressure(currIndex0) + curr.getPressure(currIndex1);
        prevPressure = prev.getPressure(prevIndex0) + prev.getPressure(prevIndex1);
        currLength = -1;
        prevLength = -1;
        scaleRatio = -1;
        prevEvent = MotionEvent.obtain(curr);
        prev.recycle();
    }

    /**
     * Index of the first pointer in ev that is neither otherActiveId nor at excludedIndex; -1 if
     * there is none.
     */
    static int findNewActiveIndex(MotionEvent ev, int otherActiveId, int excludedIndex) {
        final int otherActiveIndex = ev.findPointerIndex(otherActiveId);
        for (int i = 0; i < ev.getPointerCount(); i++) {
            if (i != excludedIndex && i != otherActiveIndex) {
                return i;
            }
        }
        return -1;
    }
}

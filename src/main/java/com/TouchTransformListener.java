/*
 * Moves an Android view under touch by passing each event first through a two-pointer gesture
 * detector and then through single-pointer drag and tap handling. onTouch writes the detector's
 * public fields directly (tracked pointer ids, the copied previous event, the active flag) and
 * calls the nested TransformGestureListener. That listener applies scale, rotation and a movement
 * along the view's own vertical axis, anchored to the focus point saved when the gesture started.
 * The second pass also counts taps, sums press times and notifies the OnViewMovedListener on each
 * single-pointer move. The constructor leaves only translation on, so by default touches shift the
 * view along its rotated vertical axis.
 */
package com;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.dalteren.crazymagiceffect.TextTouch.Vector2D;

public final class TouchTransformListener
        implements View.OnTouchListener {

    /**
     * Static, so the one value is shared by every instance. It records the id of the last view
     * touched while translation is enabled.
     */
    public static int lastViewId = 0;
    private float lastX ;
    private float lastY;
    private int activePointerId;
    /**
     * tapCount rises on every down and goes back to 0 only on the second release, together with
     * totalPressTime.
     */
    private int tapCount;
    private long totalPressTime;
    /**
     * Set on each down. It is cleared only by a release that comes at least 500 ms after that
     * down.
     */
    private boolean longPressPending;
    long downTime;

    @SuppressWarnings("FieldCanBeLocal")
    private MultiTouchDetector detector;
    public boolean rotationEnabled = true;
    public boolean scaleEnabled = true;
    public boolean translationEnabled = true;
    /**
     * Bounds for the scale clamp in onTransform, 0.5 to 10 by default.
     */
    public float maxScale = 10.0f;
    public float minScale = 0.5f;
    OnViewMovedListener moveListener;
    /**
     * Field initializers run before this body, so rotation and scaling end up off here even though
     * their declarations say true.
     */
    public TouchTransformListener(OnViewMovedListener moveListener) {
        tapCount = 0;
        activePointerId = -1;
        rotationEnabled = false;
        scaleEnabled = false;
        translationEnabled = true;
        // The detector calls this gesture listener back through its listener field, both from
        // onTouch and at gesture start.
        detector =
                new MultiTouchDetector(new TransformGestureListener());
        this.moveListener= moveListener;
    }
    /**
     * mapVectors applies the matrix's scale and rotation but not its translation, so the offset
     * follows the view's own vertical axis. With scale 2 and no rotation, a distance of 10 maps to
     * (0,20), and the view moves 20 pixels down.
     */
    private static void moveAlongRotation(View view, float distance) {
        float[] normalizedMovementVector =
                {0, distance};
        view.getMatrix().mapVectors(normalizedMovementVector);
        view.setTranslationX(view.getTranslationX() + normalizedMovementVector[0]);
        view.setTranslationY(view.getTranslationY() + normalizedMovementVector[1]);
    }

    /**
     * Holds the values worked out for one transform step before they are applied to the view.
     */
    final class TransformState {

        public float scale;
        public float rotation;
        public float dx;
        public float dy;
        public float pivotX;
        public float pivotY;
        public float minScale;
        public float maxScale;
    }

    final class TransformGestureListener extends MultiTouchDetector.GestureCallback {

        /**
         * Baseline direction and focus point, written only in onGestureStart, so each transform is
         * measured from the start of the gesture rather than from the previous event.
         */
        private Vector2D lastDirection;
        private float lastTouchX;
        private float lastTouchY;

        private TransformGestureListener() {
            lastDirection = new Vector2D();
        }

        @Override
        public boolean onTransform(View view, MultiTouchDetector detector) {
            final TransformState state = new TransformState();
            float scale;
            if (scaleEnabled) {
                // Lazily compute and cache the ratio of the current to the previous finger span
                if (detector.scaleRatio == -1.0f) {
                    if (detector.currLength == -1.0f) {
                        float diffX = detector.currFingerDiffX;
                        float diffY = detector.currFingerDiffY;
                        detector.currLength = (float) Math.sqrt(diffX * diffX + diffY * diffY);
                    }
                    float currLength = detector.currLength;
                    if (detector.prevLength == -1.0f) {
                        float diffX = detector.prevFingerDiffX;
                        float diffY = detector.prevFingerDiffY;
                        detector.prevLength = (float) Math.sqrt(diffX * diffX + diffY * diffY);
                    }
                    // A zero previous span gives Infinity when the current span is non-zero, and
                    // the clamp below turns that into maxScale.
                    detector.scaleRatio = currLength / detector.prevLength;
                }
                scale = detector.scaleRatio;
            } else {
                scale = 1.0f;
            }
            state.scale = scale;
            // Both angle vectors come from the detector, with lastDirection fixed at gesture
            // start.
            state.rotation = rotationEnabled
                    ? Vector2D.getAngle(lastDirection, detector.angleVector) : 0;
            state.dx = translationEnabled ? detector.focusX - lastTouchX : 0;
            state.dy = translationEnabled ? detector.focusY - lastTouchY : 0;
            // The pivot is placed at the focus recorded when the gesture began.
            state.pivotX = lastTouchX;
            state.pivotY = lastTouchY;
            state.minScale = minScale;
            state.maxScale = maxScale;
            final float pivotX = state.pivotX;
            final float pivotY = state.pivotY;
            // Changing the pivot shifts where the view is drawn. The position of the local origin
            // is mapped before and after the change, and the difference is taken off the
            // translation so the view stays visually in place.
            if (view.getPivotX() != pivotX || view.getPivotY() != pivotY) {
                float[] point = {0, 0};
                view.getMatrix().mapPoints(point);
                view.setPivotX(pivotX);
                view.setPivotY(pivotY);
                float[] newPoint = {0, 0};
                view.getMatrix().mapPoints(newPoint);
                final float dx = newPoint[0] - point[0];
                final float dy = newPoint[1] - point[1];
                view.setTranslationX(view.getTranslationX() - dx);
                view.setTranslationY(view.getTranslationY() - dy);
            }
            // Moves by the focus point's vertical offset from the gesture start, along the view's
            // rotated vertical axis.
            moveAlongRotation(view, state.dy);
            // The scale is clamped. A current 8 times a ratio of 1.5 gives 12, which becomes 10. A
            // current 0.6 times 0.5 gives 0.3, which becomes 0.5.
            float newscale = Math.max(state.minScale, Math.min(state.maxScale, view.getScaleX() * state.scale));
            view.setScaleX(newscale);
            view.setScaleY(newscale);
            float newangle = view.getRotation() + state.rotation;

            // Only one wrap is applied: 170 plus 20 gives 190, which becomes -170.
            if (newangle > 180.0f) {
                newangle -= 360.0f;
            } else if (newangle < -180.0f) {
                newangle += 360.0f;
            }
            view.setRotation(newangle);
            // onTouch ignores this result.
            return false;
        }

        @Override
        public boolean onGestureStart(MultiTouchDetector detector) {
            // Saves the focus and direction that later onTransform calls measure against.
            lastTouchX = detector.focusX;
            lastTouchY = detector.focusY;
            lastDirection.set(detector.angleVector);
            // Call sites store this result in detector.active, so returning true is what lets
            // moves reach onTransform.
            return true;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Feed the event to the multi-touch detector
        final int actionMasked = event.getActionMasked();
        // A fresh down clears whatever state a previous gesture left in the detector.
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            detector.reset();
        }
        // While invalidGesture is set, the whole detector pass is skipped and only the drag
        // handling below runs.
        if (!detector.invalidGesture) {
            if (detector.active) {
                switch (actionMasked) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        detector.reset();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        detector.updateState(event);
                        // Skip the update while the pressure ratio is too low
                        if (!(detector.currPressure / detector.prevPressure <= 0.67f)) {
                            // Pressure 0.9 before and 0.5 now give about 0.56, at or below 0.67,
                            // so that move is not applied.
                            detector.listener.onTransform(view, detector);
                        }
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN: {
                        // The old ids are read before reset so the more recently placed of the two
                        // pointers can be kept as activeId0, with the new finger becoming
                        // activeId1.
                        final int oldActiveId0 = detector.activeId0;
                        final int oldActiveId1 = detector.activeId1;
                        detector.reset();
                        detector.prevEvent = MotionEvent.obtain(event);
                        detector.activeId0 = !detector.active0MostRecent ? oldActiveId1 : oldActiveId0;
                        detector.activeId1 = event.getPointerId(event.getActionIndex());
                        detector.active0MostRecent = false;
                        // If the kept pointer is no longer in the event, or matches the new one,
                        // findNewActiveIndex supplies a replacement that is not activeId1.
                        if (event.findPointerIndex(detector.activeId0) < 0 || detector.activeId0 == detector.activeId1) {
                            detector.activeId0 = event.getPointerId(
                                    MultiTouchDetector.findNewActiveIndex(event, detector.activeId1, -1));
                        }
                        detector.updateState(event);
                        // The gesture baseline restarts with the new pair of pointers.
                        detector.active = detector.listener.onGestureStart(detector);
                        break;
                    }
                    case MotionEvent.ACTION_POINTER_UP: {
                        final int pointerCount = event.getPointerCount();
                        final int actionIndex = event.getActionIndex();
                        final int pointerId = event.getPointerId(actionIndex);
                        boolean gestureEnded = false;
                        // With more than two pointers down, a lifted tracked pointer is swapped
                        // for another one. If no replacement is found, the gesture ends.
                        if (pointerCount > 2) {
                            if (pointerId == detector.activeId0) {
                                final int newIndex = MultiTouchDetector.findNewActiveIndex(event, detector.activeId1, actionIndex);
                                if (newIndex < 0) {
                                    gestureEnded = true;
                                } else {
                                    detector.activeId0 = event.getPointerId(newIndex);
                                    detector.active0MostRecent = true;
                                    detector.prevEvent = MotionEvent.obtain(event);
                                    detector.updateState(event);
                                    detector.active = detector.listener.onGestureStart(detector);
                                }
                            } else if (pointerId == detector.activeId1) {
                                final int newIndex = MultiTouchDetector.findNewActiveIndex(event, detector.activeId0, actionIndex);
                                if (newIndex < 0) {
                                    gestureEnded = true;
                                } else {
                                    detector.activeId1 = event.getPointerId(newIndex);
                                    detector.active0MostRecent = false;
                                    detector.prevEvent = MotionEvent.obtain(event);
                                    detector.updateState(event);
                                    detector.active = detector.listener.onGestureStart(detector);
                                }
                            }
                            // The stored copy of the previous event is refreshed from this
                            // pointer-up.
                            detector.prevEvent.recycle();
                            detector.prevEvent = MotionEvent.obtain(event);
                            detector.updateState(event);
                        } else {
                            // Exactly two pointers before the lift means only one will remain, so
                            // the two-pointer gesture ends.
                            gestureEnded = true;
                        }
                        if (gestureEnded) {
                            // Continue with the pointer that is still down
                            detector.updateState(event);
                            final int remainingId = pointerId == detector.activeId0
                                    ? detector.activeId1 : detector.activeId0;
                            final int remainingIndex = event.findPointerIndex(remainingId);
                            detector.focusX = event.getX(remainingIndex);
                            detector.focusY = event.getY(remainingIndex);
                            detector.reset();
                            // The remaining pointer's id is read before reset and written back
                            // after it, so a later second finger pairs with it.
                            detector.activeId0 = remainingId;
                            detector.active0MostRecent = true;
                        }
                        break;
                    }
                    default:
                        break;
                }
            } else if (actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
                // The framework's event is copied with obtain, and the earlier copy is recycled
                // before it is replaced.
                if (detector.prevEvent != null) {
                    detector.prevEvent.recycle();
                }
                detector.prevEvent = MotionEvent.obtain(event);
                detector.timeDelta = 0L;
                final int actionIndex = event.getActionIndex();
                final int activeIndex0 = event.findPointerIndex(detector.activeId0);
                detector.activeId1 = event.getPointerId(actionIndex);
                if (activeIndex0 < 0 || activeIndex0 == actionIndex) {
                    detector.activeId0 = event.getPointerId(
                            MultiTouchDetector.findNewActiveIndex(event, detector.activeId1, -1));
                }
                detector.active0MostRecent = false;
                detector.updateState(event);
                detector.active = detector.listener.onGestureStart(detector);
            } else {
                switch (actionMasked) {
                    case MotionEvent.ACTION_DOWN:
                        // A first finger with no gesture active becomes activeId0 for when a
                        // second finger arrives.
                        detector.activeId0 = event.getPointerId(0);
                        detector.active0MostRecent = true;
                        break;
                    case MotionEvent.ACTION_UP:
                        detector.reset();
                        break;
                    default:
                        break;
                }
            }
        }
        // With translation off, events are still consumed after the detector pass, but no drag,
        // tap or move callback happens.
        if (!translationEnabled) {
            return true;
        }
        final int eventAction = event.getAction();
        lastViewId = view.getId();

        switch (eventAction & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                final float x = event.getX();
                final float y = event.getY();

                // Remember where we started
                lastX = x;
                lastY = y;
                activePointerId = event.getPointerId(0);
                downTime = System.currentTimeMillis();
                ++tapCount;
                if(!longPressPending)
                {
                    longPressPending=true;
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                // Extracts the index of the pointer that lifted, the same value getActionIndex()
                // returns.
                final int pointerIndex = (eventAction & MotionEvent.ACTION_POINTER_INDEX_MASK)
                        >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int pointerId = event.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // Tracking moves to index 1 if index 0 lifted, and to index 0 otherwise. lastX
                    // and lastY come from that pointer.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    lastX = event.getX(newPointerIndex);
                    lastY = event.getY(newPointerIndex);
                    activePointerId = event.getPointerId(newPointerIndex);
                }

                break;
            }

            case MotionEvent.ACTION_MOVE: {
                // Find the index of the active pointer and fetch its position
                final int pointerIndex = event.findPointerIndex(activePointerId);
                if (pointerIndex != -1) {
                    final float x = event.getX(pointerIndex);
                    final float y = event.getY(pointerIndex);
                    // lastY is set only on down or on a pointer switch, so dy is the offset from
                    // that point rather than from the previous move.
                    float dy = y - lastY;
                    Log.i("Test:  x=",x+" y="+y);

                       // Called on every move that finds the tracked pointer, even during a
                       // two-pointer gesture, so moveListener must not be null.
                       moveListener.onViewMoved(view);

                    // Single-finger movement applies only while no two-pointer gesture is active.
                    if (!detector.active) {
                        moveAlongRotation(view, dy);
                    }


                }

                break;
            }

            case MotionEvent.ACTION_CANCEL:
                activePointerId = -1;
                break;

            case MotionEvent.ACTION_UP:
                activePointerId = -1;
                // Press durations are summed rather than the gap between taps. Presses of 150 ms
                // and 200 ms total 350.
                totalPressTime += System.currentTimeMillis() - downTime;
                if(tapCount==2)
                {
                    // A second release with a total of 400 ms or less returns early. A longer
                    // total only resets the counters. Either way the long-press check is skipped
                    // on this release.
                    if(totalPressTime<=400)
                    {
                        tapCount=0;
                        totalPressTime=0;
                        return true;
                    }
                    else {
                        tapCount=0;
                        totalPressTime=0;
                    }
                    break;
                }
                if (longPressPending)
                {
                    // Clears the pending flag only for a press held at least 500 ms. A shorter
                    // press leaves it set for the next down.
                    if(System.currentTimeMillis() - downTime >=500)
                    {
                        longPressPending=false;
                        return true;
                    }
                }

                break;
        }




        // Every path in onTouch returns true, so the view consumes all of its touch events.
        return true;
    }
/**
 * Implemented by the owner to hear about single-pointer moves. The moved view is passed in.
 */
public interface OnViewMovedListener{
    public void onViewMoved(View view);
}
}

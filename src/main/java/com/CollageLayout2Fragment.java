/*
 * Displays one picture in a five-view collage and sends a one-finger drag on the first view to
 * panBy of a MaskScrollImageViewTouch. onCreateView puts AlphaStartActivity.sourceBitmap into the
 * touch view and imageView1. It also registers a bitmap-change callback that shows each non-null
 * bitmap it receives in all five views, recycling the previous one. MultiTouchListener, bound to
 * imageView1 only, keeps gesture state in the fragment's fields. Drag-mode moves turn into panBy
 * calls, while events with two pointers switch to multi-touch mode and store the pointers' squared
 * distance, angle and midpoint.
 */
package com;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalteren.crazymagiceffect.Activities.AlphaStartActivity;
import com.dalteren.crazymagiceffect.R;
import com.dalteren.crazymagiceffect.mirror.MaskScrollImageViewTouch;

public final class CollageLayout2Fragment extends Fragment {
    // 1 = dragging, 2 = secondary pointer released, 3 = multi-touch
    int touchMode = 0;
    PointF lastTouchPoint = new PointF();
    /**
     * Squared pointer distance: (0,0) and (30,40) store 2500, not 50.
     */
    float touchDistance = 5;
    /**
     * Degrees in -180..180 of pointer 0 minus pointer 1 via atan2; that pair gives about -126.87.
     */
    float rotationAngle;
    PointF midPoint = new PointF();
    Bitmap bitmap;
    ImageView imageView1;
    ImageView imageView2;
    ImageView imageView3;
    ImageView imageView4;
    ImageView imageView5;
    Bitmap currentBitmap;
    MaskScrollImageViewTouch mainTouchView;
    View rootView;

    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.collage_2, container, false);
        imageView1 = rootView.findViewById(R.id.iv_Image1);
        imageView2 = rootView.findViewById(R.id.iv_Image2);
        imageView3 = rootView.findViewById(R.id.iv_Image3);
        imageView4 = rootView.findViewById(R.id.iv_Image4);
        imageView5 = rootView.findViewById(R.id.iv_Image5);
        mainTouchView = rootView.findViewById(R.id.mainTouchView);
        mainTouchView.setImageBitmap(AlphaStartActivity.sourceBitmap);
        mainTouchView.maskTouchListener = new MaskScrollImageViewTouch.OnMaskTouchListener() {
        };
        mainTouchView.bitmapChangeListener = new MaskScrollImageViewTouch.OnBitmapChangeListener() {
            @Override
            public final void onBitmapChanged(Bitmap newBitmap) {
                // Recycle the previous bitmap only if a new, different object replaces it and it
                // is not yet recycled. Without the identity check, a repeated callback would
                // recycle the bitmap it then displays. currentBitmap starts null, so the first
                // change cannot recycle AlphaStartActivity.sourceBitmap.
                if ((newBitmap != null) && (currentBitmap != newBitmap)
                        && (currentBitmap != null) && (!currentBitmap.isRecycled()))
                    currentBitmap.recycle();
                // With a null newBitmap only this reference is cleared; the views keep their image
                // and the next change has nothing to recycle.
                currentBitmap = null;
                if (newBitmap != null) {
                    currentBitmap = newBitmap;
                    imageView1.setImageBitmap(newBitmap);
                    imageView2.setImageBitmap(newBitmap);
                    imageView3.setImageBitmap(newBitmap);
                    imageView4.setImageBitmap(newBitmap);
                    imageView5.setImageBitmap(newBitmap);
                }
            }
        };
        mainTouchView.setDoubleTapToZoomEnabled(false);
        // Only imageView1 is given the source here; the other four get an image with the first
        // bitmap change.
        bitmap = AlphaStartActivity.sourceBitmap;
        imageView1.setImageBitmap(bitmap);
        imageView1.setOnTouchListener(new MultiTouchListener());
        return rootView;
    }

    final class MultiTouchListener implements View.OnTouchListener {
        private MultiTouchListener() {
        }

        /**
         * Always returns true, so the gesture is consumed and its later MOVE and POINTER_UP events
         * keep coming here.
         */
        public final boolean onTouch(View view, MotionEvent event) {
            try {
                // Masking drops the pointer index.
                int action = event.getAction() & MotionEvent.ACTION_MASK;
                // UP, CANCEL and POINTER_DOWN match no branch; a second finger going down reaches
                // mode 3 only through the code after the branches.
                if (action == MotionEvent.ACTION_DOWN) {
                    touchMode = 1;
                    lastTouchPoint.set(event.getX(), event.getY());
                } else if (action == MotionEvent.ACTION_MOVE) {
                    if (touchMode == 1) {
                        if (view == imageView1) {
                            // E.g. lastTouchPoint (100,200) and pointer 0 at (110,195) give
                            // panBy(10, -5).
                            mainTouchView.panBy(event.getX() - lastTouchPoint.x, event.getY()
                                    - lastTouchPoint.y);
                        }
                        lastTouchPoint.set(event.getX(), event.getY());
                    }
                    // After a finger lifts, the first move only re-anchors: lastTouchPoint was not
                    // updated during multi-touch, so a pan from it would include everything moved
                    // in between.
                    if (touchMode == 2) {
                        touchMode = 1;
                        lastTouchPoint.set(event.getX(), event.getY());
                    }
                    if (touchMode == 3) {
                        if (event.getPointerCount() > 1) {
                            // Squared distance of the two pointers, stored in touchDistance here
                            // and computed again from the same event after the branch, so both
                            // assignments give the same number.
                            float newDistance = (event.getX(0) - event.getX(1))
                                    * (event.getX(0) - event.getX(1))
                                    + (event.getY(0) - event.getY(1))
                                    * (event.getY(0) - event.getY(1));
                            mainTouchView.getScale();
                            touchDistance = newDistance;
                        } else {
                            // With one pointer left, dragging resumes without re-anchoring
                            // lastTouchPoint.
                            touchMode = 1;
                        }
                    }
                } else if (action == MotionEvent.ACTION_POINTER_UP)
                    touchMode = 2;
                // Throws (and is caught below) while only one pointer is down
                touchDistance = (event.getX(0) - event.getX(1))
                        * (event.getX(0) - event.getX(1))
                        + (event.getY(0) - event.getY(1))
                        * (event.getY(0) - event.getY(1));
                rotationAngle = (float) Math.toDegrees(Math.atan2(event
                        .getY(0)
                        - event.getY(1), event.getX(0)
                        - event.getX(1)));
                // Mode 3 is assigned only here. Any event still holding a second pointer ends in
                // multi-touch mode, whatever the branch above chose, but ACTION_POINTER_UP, which
                // still lists the lifting pointer, keeps mode 2.
                if (action != MotionEvent.ACTION_POINTER_UP)
                    touchMode = 3;
                midPoint.set((event.getX(0) + event.getX(1)) / 2.0F,
                        (event.getY(0) + event.getY(1)) / 2.0F);
            } catch (Exception e) {
                // The event is still consumed; fields set before the exception keep those values.
                System.out.println("error:" + e.getMessage());
            }
            return true;
        }
    }
}

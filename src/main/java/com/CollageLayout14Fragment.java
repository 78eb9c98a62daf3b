/*
 * Builds a three-view collage from one picture, where a one-finger drag on the first view is
 * passed to panBy of a MaskScrollImageViewTouch. onCreateView gives
 * AlphaStartActivity.sourceBitmap to the touch view and imageView1. It then registers a callback
 * that puts each non-null bitmap it receives into all three views and recycles the bitmap it held
 * before. MultiTouchListener, set on imageView1 only, shares its gesture state through the
 * fragment fields. Moves in drag mode call panBy, and events with two pointers switch to
 * multi-touch mode and record the pointers' squared distance, angle and midpoint.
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

public final class CollageLayout14Fragment extends Fragment {
    // 1 = dragging, 2 = secondary pointer released, 3 = multi-touch
    int touchMode = 0;
    PointF lastTouchPoint = new PointF();
    /**
     * Squared, not plain, distance between the first two pointers: (0,0) and (30,40) give 2500.
     */
    float touchDistance = 5;
    /**
     * Degrees from atan2 of pointer 0 minus pointer 1, so between -180 and 180; the pair above
     * gives about -126.87.
     */
    float rotationAngle;
    PointF midPoint = new PointF();
    Bitmap bitmap;
    ImageView imageView1;
    ImageView imageView2;
    ImageView imageView3;
    Bitmap currentBitmap;
    MaskScrollImageViewTouch mainTouchView;
    View rootView;

    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.collage_14, container, false);
        imageView1 = rootView.findViewById(R.id.iv_Image1);
        imageView2 = rootView.findViewById(R.id.iv_Image2);
        imageView3 = rootView.findViewById(R.id.iv_Image3);
        mainTouchView = rootView.findViewById(R.id.mainTouchView);
        mainTouchView.setImageBitmap(AlphaStartActivity.sourceBitmap);
        mainTouchView.maskTouchListener = new MaskScrollImageViewTouch.OnMaskTouchListener() {
        };
        mainTouchView.bitmapChangeListener = new MaskScrollImageViewTouch.OnBitmapChangeListener() {
            @Override
            public final void onBitmapChanged(Bitmap newBitmap) {
                // Recycle the old bitmap only when a new, different one replaces it and it is not
                // recycled yet. Dropping the identity check would recycle the bitmap about to be
                // shown. currentBitmap starts null, so the first change leaves
                // AlphaStartActivity.sourceBitmap alone.
                if ((newBitmap != null) && (currentBitmap != newBitmap)
                        && (currentBitmap != null) && (!currentBitmap.isRecycled()))
                    currentBitmap.recycle();
                // A null newBitmap just drops this reference; the views keep showing their image
                // and the next change finds nothing to recycle.
                currentBitmap = null;
                if (newBitmap != null) {
                    currentBitmap = newBitmap;
                    imageView1.setImageBitmap(newBitmap);
                    imageView2.setImageBitmap(newBitmap);
                    imageView3.setImageBitmap(newBitmap);
                }
            }
        };
        mainTouchView.setDoubleTapToZoomEnabled(false);
        bitmap = AlphaStartActivity.sourceBitmap;
        imageView1.setImageBitmap(bitmap);
        // Only imageView1 receives touches, so the view test in onTouch passes for every event
        // this listener gets.
        imageView1.setOnTouchListener(new MultiTouchListener());
        return rootView;
    }

    final class MultiTouchListener implements View.OnTouchListener {
        private MultiTouchListener() {
        }

        /**
         * True is returned for every event, which keeps the rest of the gesture, MOVE and
         * POINTER_UP included, coming to this listener.
         */
        public final boolean onTouch(View view, MotionEvent event) {
            try {
                // Masking removes the pointer index.
                int action = event.getAction() & MotionEvent.ACTION_MASK;
                // UP, CANCEL and POINTER_DOWN take no branch; a second finger going down reaches
                // mode 3 only after the branches.
                if (action == MotionEvent.ACTION_DOWN) {
                    touchMode = 1;
                    lastTouchPoint.set(event.getX(), event.getY());
                } else if (action == MotionEvent.ACTION_MOVE) {
                    if (touchMode == 1) {
                        if (view == imageView1) {
                            // For example, lastTouchPoint (100,200) and pointer 0 at (110,195)
                            // call panBy(10, -5).
                            mainTouchView.panBy(event.getX() - lastTouchPoint.x, event.getY()
                                    - lastTouchPoint.y);
                        }
                        lastTouchPoint.set(event.getX(), event.getY());
                    }
                    // The first move after a finger lifts just re-anchors, as lastTouchPoint
                    // stayed frozen in multi-touch and a pan from it would add all movement made
                    // meanwhile.
                    if (touchMode == 2) {
                        touchMode = 1;
                        lastTouchPoint.set(event.getX(), event.getY());
                    }
                    if (touchMode == 3) {
                        if (event.getPointerCount() > 1) {
                            mainTouchView.getScale();
                        } else {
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
                // The only assignment of mode 3. Every event with a second pointer still present
                // ends in multi-touch mode, overriding the branch above, but ACTION_POINTER_UP,
                // which still lists the lifting pointer, keeps mode 2.
                if (action != MotionEvent.ACTION_POINTER_UP)
                    touchMode = 3;
                midPoint.set((event.getX(0) + event.getX(1)) / 2.0F,
                        (event.getY(0) + event.getY(1)) / 2.0F);
            } catch (Exception e) {
                // The event is still consumed, and any field set before the failure keeps its new
                // value.
                System.out.println("error:" + e.getMessage());
            }
            return true;
        }
    }

}

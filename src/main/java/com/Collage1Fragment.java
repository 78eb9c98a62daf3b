/*
 * Sets up a collage layout in which five image views mirror the bitmap shown by a
 * MaskScrollImageViewTouch, and a single-finger drag on the first view pans that touch view. The
 * bitmap-change listener owns the latest bitmap: it recycles the one it replaces and pushes the
 * new one into every image view. The touch handler keeps gesture state in fields of the fragment
 * (mode, last touch point, squared finger spacing, angle and midpoint), and each event reads and
 * overwrites them.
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

public final class Collage1Fragment extends Fragment {
    ImageView imageView1,imageView2,imageView3,imageView4,imageView5;
    View rootView;
    int touchMode=0;
    PointF lastTouchPoint=new PointF();
    /**
     * Squared spacing between pointer 0 and pointer 1, updated on every event that has two
     * pointers. The starting 5 only applies before the first such event.
     */
    float startDistance=5;
    float startAngle;
    PointF midPoint=new PointF();
    Bitmap sourceBitmap;
    MaskScrollImageViewTouch mainTouchView;
    Bitmap currentBitmap;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.collage_1, container, false);
        imageView1=rootView.findViewById(R.id.iv_Image1);
        imageView2=rootView.findViewById(R.id.iv_Image2);
        imageView3=rootView.findViewById(R.id.iv_Image3);
        imageView4=rootView.findViewById(R.id.iv_Image4);
        imageView5=rootView.findViewById(R.id.iv_Image5);
        mainTouchView=rootView.findViewById(R.id.mainTouchView);
        // Starts the main touch view on the static selected bitmap. imageView2 to imageView5 get
        // no bitmap until the change listener runs.
        mainTouchView.setImageBitmap(AlphaStartActivity.selectedBitmap);
        mainTouchView.touchCallback=new MaskScrollImageViewTouch.TouchCallback() {
        };
        mainTouchView.bitmapChangedListener=new MaskScrollImageViewTouch.OnBitmapChangedListener() {
            @Override
            public void onBitmapChanged(Bitmap bitmap) {
                // Recycles the previous bitmap only when a different, non-null one arrives. A
                // repeat of the same bitmap must not recycle the very bitmap that is about to be
                // shown again.
                if(bitmap!=null && currentBitmap!=bitmap)
                {
                    if(currentBitmap!=null)
                    {
                        if(!currentBitmap.isRecycled())
                            currentBitmap.recycle();
                    }
                }
                // Clearing first means a null report leaves currentBitmap null without recycling,
                // while the image views keep their old content.
                currentBitmap=null;
                if(bitmap!=null)
                {
                    currentBitmap=bitmap;
                    imageView1.setImageBitmap(bitmap);
                    imageView2.setImageBitmap(bitmap);
                    imageView3.setImageBitmap(bitmap);
                    imageView4.setImageBitmap(bitmap);
                    imageView5.setImageBitmap(bitmap);
                }

            }
        };
        mainTouchView.setDoubleTapToZoomEnabled(false);
        sourceBitmap=AlphaStartActivity.selectedBitmap;
        // The first image view shows the source bitmap right away and is the only one given the
        // touch listener.
        imageView1.setImageBitmap(sourceBitmap);
       imageView1.setOnTouchListener(new Collage1TouchListener());
        return rootView;
    }

    /**
     * touchMode 1 is a single-finger drag, 2 follows a pointer lift, and 3 is set at the end of
     * every other event that has two or more pointers.
     */
    final class Collage1TouchListener
            implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            try{
                // ACTION_MASK strips the pointer index, so secondary pointer down and up events
                // match the constants below.
                int action=event.getAction()& MotionEvent.ACTION_MASK;
                if(action==MotionEvent.ACTION_DOWN)
                {
                    touchMode=1;
                    lastTouchPoint.set(event.getX(),event.getY());
                }
                else if(action==MotionEvent.ACTION_MOVE)
                {
                    if(touchMode==1)
                    {

                        if(view==imageView1){
                            // Each move pans by the change since the previous event. Moving from
                            // (10,20) to (16,18) calls moveBy(6,-2).
                            float deltaX=event.getX()-lastTouchPoint.x;
                            float deltaY=event.getY()-lastTouchPoint.y;

                            mainTouchView.moveBy(deltaX,deltaY);
                        }
                        // Updating the point here keeps the next delta relative to this event
                        // rather than to the initial down.
                        lastTouchPoint.set(event.getX(),event.getY());
                    }
                    if(touchMode==2)
                    {
                        // The first move after a finger lift sets a new anchor without panning,
                        // which avoids a jump to the remaining finger's position.
                        touchMode=1;
                        lastTouchPoint.set(event.getX(),event.getY());
                    }
                    if(touchMode==3)
                    {
                        if(event.getPointerCount()>1)
                        {
                            // Squared distance, without a square root. Pointers 30 apart
                            // horizontally and 40 vertically give 2500.
                            float newDistance=(event.getX(0)-event.getX(1))*(event.getX(0)-event.getX(1))+
                                    (event.getY(0)-event.getY(1))*(event.getY(0)-event.getY(1));

                            mainTouchView.getScale();
                            startDistance= newDistance;
                        }
                        else {
                            // With one pointer left, the handler goes back to plain dragging.
                            touchMode=1;
                        }
                    }
                }
                else if(action==MotionEvent.ACTION_POINTER_UP)
                {
                    touchMode=2;
                }
                // When only one pointer is down, reading index 1 fails and control jumps to the
                // catch, so the next three steps run only for events that have two or more
                // pointers.
                startDistance=(event.getX(0)-event.getX(1))*(event.getX(0)-event.getX(1))+
                        (event.getY(0)-event.getY(1))*(event.getY(0)-event.getY(1));
                // Degrees of the vector from pointer 1 to pointer 0. A vector of (-30,-40) gives
                // about -126.87.
                startAngle=(float)Math.toDegrees((Math.atan2(event.getY(0)-event.getY(1),event.getX(0)-event.getX(1))));
                // A pointer-up keeps mode 2 so the next move can re-anchor.
                if(action!=MotionEvent.ACTION_POINTER_UP)
                    touchMode=3;
                midPoint.set((event.getX(0)+event.getX(1))/2,(event.getY(0)+event.getY(1))/2);
            }
            catch (Exception e){
                System.out.println("error:"+e.getMessage());
            }

            // Consuming every event, including ACTION_DOWN, keeps the rest of the gesture coming
            // to this view.
            return true;
        }
    }
}

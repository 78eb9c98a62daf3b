/*
 * Builds a collage screen from a layout holding a touch view and six image views, starting from
 * the bitmap in AlphaStartActivity.selectedBitmap. One-finger drags on imageView1 shift the touch
 * view; a listener tracks them in shared fields for touch mode, last point and two-finger
 * geometry. SevenBitmapListener receives each new bitmap the touch view reports, stores it in
 * currentBitmap and shows it in all six image views.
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

public final class CollageSevenFragment extends Fragment {

    Bitmap sourceBitmap;
    View rootView;
    ImageView imageView1,imageView2,imageView3,imageView4, imageView5,imageView6;

    Bitmap currentBitmap;
    MaskScrollImageViewTouch mainTouchView;
    
    
    /**
     * touchMode is 0 before any touch, 1 during a one-finger drag, 2 right after a pointer lifts,
     * and 3 while two pointers are down.
     */
    int touchMode = 0;
    PointF lastPoint = new PointF();
    float spacing = 5f;
    PointF midPoint = new PointF();
    float angle;
    
    private final class TouchListener implements View.OnTouchListener {
    	@Override
		public boolean onTouch(View v, MotionEvent event) {
    		
    		 try {
    			      
                     // Masking removes the pointer-index bits, so ACTION_POINTER_UP is matched no
                     // matter which finger lifts.
                     int action = event.getAction() & MotionEvent.ACTION_MASK;
                     if(action==MotionEvent.ACTION_DOWN){
                    	 	touchMode = 1;
                            lastPoint.set(event.getX(), event.getY());                            
                     }else if(action==MotionEvent.ACTION_MOVE){
                    	 	if(touchMode==1){
                    	 		if(v == imageView1){
                        	 		// Moves by the change since the previous event, e.g. from
                        	 		// (100,50) to (110,45) moves by (10,-5); updating lastPoint
                        	 		// next keeps each step relative.
                        	 		mainTouchView.moveBy(event.getX()-lastPoint.x, event.getY()-lastPoint.y);  
                    	 		}
                       	 	lastPoint.set(event.getX(), event.getY());
                    	 	}
                    	 	if(touchMode==2){
                    	 		// The finger still down becomes the new lastPoint and nothing
                    	 		// moves this time, so the drag does not leap from the point stored
                    	 		// before the second finger came down.
                    	 		touchMode = 1;
                    	 		lastPoint.set(event.getX(), event.getY()); 
                    	 	}
                    	 	if(touchMode==3){
                        	 	if(event.getPointerCount()>1){
                                	 	mainTouchView.getScale();
                        	 	}else{
                            	 	touchMode=1;
                        	 	}
                    	 	}
                     }else if(action==MotionEvent.ACTION_POINTER_UP){
                    	 	touchMode = 2;
                     }
                     
                     // This runs for every event. With one pointer, getX(1) throws, so touchMode
                     // becomes 3 only while two pointers are down and neither lifts.
                     float spacingx = (event.getX(0)-event.getX(1));
                 	float spacingy = (event.getY(0)-event.getY(1));
                 	
                 	// spacing holds the squared distance: pointers at (0,0) and (3,4) give 25,
                 	// angle atan2(-4,-3) ≈ -126.9 degrees and midPoint (1.5,2).
                 	spacing = (spacingx*spacingx+spacingy*spacingy);
                 	
                 	angle =(float) Math.toDegrees(Math.atan2(event.getY(0)-event.getY(1), event.getX(0)-event.getX(1)));  
                 	
                 	if(action!=MotionEvent.ACTION_POINTER_UP)
                 		touchMode=3;
                 	
                 	midPoint.set((event.getX(0)+event.getX(1))/2, (event.getY(0)+event.getY(1))/2);
                } catch (Exception e) {
                     System.out.println("error:" + e.getMessage());
                }
    		 
    		// Returning true consumes each event, even one that threw, so the remaining events of
    		// the gesture still come to this view.
    		return true;
    	}
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    	rootView = inflater.inflate(R.layout.collage_7, container, false);
    	
        imageView1 = rootView.findViewById(R.id.iv_Image1);
        imageView2 = rootView.findViewById(R.id.iv_Image2);
        imageView3 = rootView.findViewById(R.id.iv_Image3);
        imageView4 = rootView.findViewById(R.id.iv_Image4);
        imageView5 = rootView.findViewById(R.id.iv_Image5);
        imageView6 = rootView.findViewById(R.id.iv_Image6);
        
        mainTouchView = rootView.findViewById(R.id.mainTouchView);
        mainTouchView.setImageBitmap(AlphaStartActivity.selectedBitmap);
        mainTouchView.transformListener = new SevenTransformListener(this);
        mainTouchView.bitmapListener = new SevenBitmapListener(this);
        mainTouchView.setDoubleTapToZoomEnabled(false);
        
        sourceBitmap = AlphaStartActivity.selectedBitmap;
        imageView1.setImageBitmap(sourceBitmap);
        imageView1.setOnTouchListener(new TouchListener());

        
        return rootView;
	}

}

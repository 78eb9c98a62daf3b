/*
 * Builds a collage screen where a touch-enabled view shows the shared source bitmap, and
 * Collage3BitmapListener copies each bitmap that view reports into five image views.
 * ImageTouchListener on image1 turns one-finger drags into pans of that view. The touch state
 * fields below are written by that listener and carry over from one touch event to the next.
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

public final class Collage3Fragment extends Fragment {

	//~ Fields: ----------------------------------------------------------------

	Bitmap bitmap;
	MaskScrollImageViewTouch touchView;

	// touch mode
	// 0-nothing
	// 1-drag
	// 2-pointer lifted
	// 3-two pointers
	int touchMode = 0;

	// move and press
	PointF lastTouchPoint = new PointF();
	/**
	 * Squared distance between the first two pointers, so offsets of 30 and 40 give 2500; it stays
	 * 5 until an event has two or more pointers.
	 */
	float lastSpacing = 5.0F;
	ImageView image1;
	ImageView image2;
	ImageView image3;
	ImageView image4;
	ImageView image5;

	View rootView;
	/**
	 * Latest bitmap from the touch view, recycled by Collage3BitmapListener once a different one
	 * arrives.
	 */
	Bitmap resultBitmap;
	PointF midPoint = new PointF();
	float angle;

	public Collage3Fragment() {}

	//~ Methods: ---------------------------------------------------------------

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		rootView = inflater.inflate(R.layout.collage_3, container, false);
		image1 = rootView.findViewById(R.id.iv_Image1);
		image2 = rootView.findViewById(R.id.iv_Image2);
		image3 = rootView.findViewById(R.id.iv_Image3);
		image4 = rootView.findViewById(R.id.iv_Image4);
		image5 = rootView.findViewById(R.id.iv_Image5);
		// All five image fields are set before the process listener is installed, since that
		// listener writes to each of them.
		touchView = rootView.findViewById(R.id.mainTouchView);
		touchView.setImageBitmap(AlphaStartActivity.sourceBitmap);
		touchView.imageTouchListener = new Collage3Listener(this);
		touchView.imageProcessListener = new Collage3BitmapListener(this);
		touchView.setDoubleTapToZoomEnabled(true);
		bitmap = AlphaStartActivity.sourceBitmap;
		image1.setImageBitmap(bitmap);
		image1.setOnTouchListener(new ImageTouchListener());

		return rootView;
	}

	//~ Inner Classes: ---------------------------------------------------------

	final class ImageTouchListener implements View.OnTouchListener {
		private ImageTouchListener() {}

		@Override public boolean onTouch(View v, MotionEvent event) {
			try {
				int action_mask = event.getAction() & MotionEvent.ACTION_MASK;

				switch (action_mask) {
				case MotionEvent.ACTION_DOWN:

					touchMode = 1;
					lastTouchPoint.set(event.getX(), event.getY());

					break;

				case MotionEvent.ACTION_MOVE:

					if (touchMode == 1) {
						if (v == image1) {
							// Pans by the step since the last event: moving from (100,200) to
							// (130,190) calls panBy(30,-10), then the stored point moves so no
							// step is counted twice.
							touchView.panBy(event.getX() - lastTouchPoint.x, event.getY() - lastTouchPoint.y);
						}

						lastTouchPoint.set(event.getX(), event.getY());
					}

					if (touchMode == 2) {
						// After a pointer lift, the next move only resets the origin, so the drag
						// does not jump by the distance between the fingers.
						touchMode = 1;
						lastTouchPoint.set(event.getX(), event.getY());
					}

					if (touchMode == 3) {
						if (event.getPointerCount() > 1) {
							touchView.getScale();
						} else
							touchMode = 1;
					}

					break;

				case MotionEvent.ACTION_POINTER_UP:
					touchMode = 2;

					break;
				}

				// Runs for every action. With one pointer getX(1) throws and the catch skips the
				// rest, so touchMode keeps the value set above; any event with two or more
				// pointers but a pointer lift leaves it at 3.
				lastSpacing = (event.getX(0) - event.getX(1)) * (event.getX(0) - event.getX(1)) + (event.getY(0) - event.getY(1)) * (event.getY(0) - event.getY(1));
				// Result is in degrees from -180 to 180; pointers at (100,200) and (100,100) give
				// atan2(100,0), which is 90.
				angle = (float)Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)));
				if (action_mask != MotionEvent.ACTION_POINTER_UP)
					touchMode = 3;
				midPoint.set((event.getX(0) + event.getX(1)) / 2.0F, (event.getY(0) + event.getY(1)) / 2.0F);
			} catch (Exception e) {
				System.out.println("error:" + e.getMessage());
			}

			return true;
		}
	}
}

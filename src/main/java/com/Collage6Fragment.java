/*
 * Builds a ten-panel collage: a touch-enabled view shows the shared source bitmap, and
 * Collage6BitmapListener copies each bitmap it reports into the ten image views. image5 is drawn
 * through a color filter. A drag listener on image1 pans the touch view and records two-pointer
 * spacing, angle and midpoint in fields that persist between events.
 */
package com;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.ColorMatrixColorFilter;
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

public final class Collage6Fragment extends Fragment {

	//~ Fields: ----------------------------------------------------------------
	MaskScrollImageViewTouch touchView;
	/**
	 * Set by onTouch: 0 before any touch, 1 for a one-finger drag, 2 just after a pointer lifts,
	 * and 3 while two or more pointers are down.
	 */
	int touchMode = 0;

	// move and press
	PointF lastTouchPoint = new PointF();
	float lastSpacing = 5.0F;
	ImageView image1;
	ImageView image2;
	ImageView image3;
	ImageView image4;
	ImageView image5;
	ImageView image6;
	ImageView image7;
	ImageView image8;
	ImageView image9;
	ImageView image10;
	Bitmap bitmap;

	View rootView;
	Bitmap resultBitmap;
	PointF midPoint = new PointF();
	float angle;

	public Collage6Fragment() {}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		rootView = inflater.inflate(R.layout.collage_6, container, false);
		image1 = rootView.findViewById(R.id.iv_Image1);
		image2 = rootView.findViewById(R.id.iv_Image2);
		image3 = rootView.findViewById(R.id.iv_Image3);
		image4 = rootView.findViewById(R.id.iv_Image4);
		image5 = rootView.findViewById(R.id.iv_Image5);
		image6 = rootView.findViewById(R.id.iv_Image6);
		image7 = rootView.findViewById(R.id.iv_Image7);
		image8 = rootView.findViewById(R.id.iv_Image8);
		image9 = rootView.findViewById(R.id.iv_Image9);
		image10 = rootView.findViewById(R.id.iv_Image10);

		// Each row gives one output channel from R, G, B and A plus an offset. Red and green pass
		// through unchanged, while blue gains 90, so a blue of 200 becomes 290 and clamps to 255.
		// Alpha is 0.213R+0.715G+0.072B plus 255, which can never fall below 255, so the filtered
		// image is fully opaque.
		float[] colorMatrix = new float[] {
				1.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                0.0F, 1.0F, 0.0F, 0.0F, 0.0F,
                0.0F, 0.0F, 1.0F, 0.0F, 90.0F,
                    0.213F, 0.715F, 0.072F, 0.0F, 255.0F
			};

		// Only image5 is filtered; the other nine image views show each bitmap unchanged.
		image5.setColorFilter(new ColorMatrixColorFilter(colorMatrix));

		touchView = rootView.findViewById(R.id.mainTouchView);
		touchView.setImageBitmap(AlphaStartActivity.sourceBitmap);
		touchView.imageTouchListener = new Collage6Listener(this);
		touchView.imageProcessListener = new Collage6BitmapListener(this);
		touchView.setDoubleTapToZoomEnabled(false);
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
							// Moving from (100,200) to (130,190) calls panBy(30,-10); the stored
							// point then moves so each step is applied once.
							touchView.panBy(event.getX() - lastTouchPoint.x, event.getY() - lastTouchPoint.y);
						}

						lastTouchPoint.set(event.getX(), event.getY());
					}

					if (touchMode == 2) {
						// The first move after a pointer lift only takes a new origin, so the
						// remaining finger does not make the drag jump.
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
				// rest, so touchMode keeps the value set above; any two-pointer event but a pointer
				// lift leaves it at 3.
				lastSpacing = (event.getX(0) - event.getX(1)) * (event.getX(0) - event.getX(1)) + (event.getY(0) - event.getY(1)) * (event.getY(0) - event.getY(1));
				angle = (float)Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)));
				if (action_mask != MotionEvent.ACTION_POINTER_UP)
					touchMode = 3;
				// Midpoint of the first two pointers, so (100,100) and (200,300) give (150,200).
				midPoint.set((event.getX(0) + event.getX(1)) / 2.0F, (event.getY(0) + event.getY(1)) / 2.0F);
			} catch (Exception e) {
				System.out.println("error:" + e.getMessage());
			}

			return true;
		}
	}
}

/*
 * Implements the touch view's transform listener and holds its fragment, but adds no methods
 * itself.
 */
package com;

import com.dalteren.crazymagiceffect.mirror.MaskScrollImageViewTouch;

final class SevenTransformListener implements MaskScrollImageViewTouch.TransformListener {

	final CollageSevenFragment fragment;
	
	SevenTransformListener(CollageSevenFragment collageSevenFragment) {
		this.fragment = collageSevenFragment;
	}

}

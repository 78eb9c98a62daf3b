/*
 * Implements the touch view's transform listener and holds its fragment, but adds no methods
 * itself.
 */
package com;

import com.dalteren.crazymagiceffect.mirror.MaskScrollImageViewTouch;

final class EightTransformListener implements MaskScrollImageViewTouch.TransformListener {

	final CollageEightFragment fragment;
	
	EightTransformListener(CollageEightFragment collageEightFragment) {
		this.fragment = collageEightFragment;
	}

}

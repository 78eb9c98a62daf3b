/*
 * Implements the touch view's transform listener and holds its fragment, but adds no methods
 * itself.
 */
package com;

import com.dalteren.crazymagiceffect.mirror.MaskScrollImageViewTouch;

final class NineTransformListener implements MaskScrollImageViewTouch.TransformListener {

	final CollageNineFragment fragment;
	
	NineTransformListener(CollageNineFragment collageNineFragment) {
		this.fragment = collageNineFragment;
	}

}

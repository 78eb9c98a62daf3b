/*
 * Holds the Collage3Fragment that installs it as the touch view's image touch listener; it
 * declares no callbacks.
 */
package com;

import com.dalteren.crazymagiceffect.mirror.MaskScrollImageViewTouch;

final class Collage3Listener implements MaskScrollImageViewTouch.OnImageTouchListener {


    final Collage3Fragment fragment;

    Collage3Listener(Collage3Fragment fragment) {
        super();
        this.fragment = fragment;
    }

}

/*
 * Keeps the Collage5Fragment that installs it as the touch view's image touch listener; declares
 * no callbacks.
 */
package com;

import com.dalteren.crazymagiceffect.mirror.MaskScrollImageViewTouch;

final class Collage5Listener implements MaskScrollImageViewTouch.OnImageTouchListener {
    final Collage5Fragment fragment;

    Collage5Listener(Collage5Fragment fragment) {
          this.fragment = fragment;
    }

}

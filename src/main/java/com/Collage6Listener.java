/*
 * Keeps the Collage6Fragment that installs it as the touch view's image touch listener; declares
 * no callbacks.
 */
package com;

import com.dalteren.crazymagiceffect.mirror.MaskScrollImageViewTouch;

final class Collage6Listener implements MaskScrollImageViewTouch.OnImageTouchListener {
    final Collage6Fragment fragment;
    Collage6Listener(Collage6Fragment fragment) {
          this.fragment = fragment;
    }

}

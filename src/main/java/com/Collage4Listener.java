/*
 * Keeps the Collage4Fragment that installs it as the touch view's image touch listener; declares
 * no callbacks.
 */
package com;

import com.dalteren.crazymagiceffect.mirror.MaskScrollImageViewTouch;

final class Collage4Listener implements MaskScrollImageViewTouch.OnImageTouchListener {
    final Collage4Fragment fragment;
    Collage4Listener(Collage4Fragment fragment) {
         super();
         this.fragment = fragment;
   }

}

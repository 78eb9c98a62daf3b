package com;

import com.dalteren.crazymagiceffect.mirror.MaskScrollImageViewTouch;

/**
 * Only holds the fragment; the interface needs no method overridden.
 */
final class Collage4Listener implements MaskScrollImageViewTouch.OnImageTouchListener {
    final Collage4Fragment fc;
    Collage4Listener(Collage4Fragment fc) {
         super();
         this.fc = fc;
   }

}

package com;

import com.dalteren.crazymagiceffect.mirror.MaskScrollImageViewTouch;

/**
 * Only holds the fragment; the interface needs no method overridden.
 */
final class Collage6Listener implements MaskScrollImageViewTouch.OnImageTouchListener {
    final Collage6Fragment fc;
    Collage6Listener(Collage6Fragment fc) {
          this.fc = fc;
    }

}

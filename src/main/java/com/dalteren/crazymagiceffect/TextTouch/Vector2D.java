package com.dalteren.crazymagiceffect.TextTouch;

import android.graphics.PointF;

/**
 * A 2D vector, such as the difference between two fingers.
 */
public class Vector2D extends PointF {

    /**
     * Signed angle in degrees, from -180 to 180, that turns from onto to; positive is clockwise on
     * screen, where y grows downwards.
     */
    public static float getAngle(Vector2D from, Vector2D to) {
        return (float) Math.toDegrees(Math.atan2(from.x * to.y - from.y * to.x, from.x * to.x + from.y * to.y));
    }
}

package com.evridex.babystorycamera;

import android.graphics.PointF;

/**
 * A 2D vector built on PointF, with in-place normalization and an angle helper.
 */
public class BabyPics_Vector2D extends PointF {

    public BabyPics_Vector2D(float x, float y) {
        super(x, y);
    }

    public BabyPics_Vector2D() {
        super();
    }

    // Static methods
    /**
     * Returns the angle in degrees between vectors 'from' and 'to'.
     * Both vectors are normalized in place.
     *
     * @param from the starting vector
     * @param to   the destination vector
     * @return The angle in degrees between the two vectors.
     */
    public static float angleBetween(BabyPics_Vector2D from, BabyPics_Vector2D to) {
        from.normalize();
        to.normalize();

        // For example, from (1,0) to (0,1) gives 90 - 0 = 90. The result is not wrapped and can
        // fall anywhere between -360 and 360.
        return (float) ((Math.atan2(to.y, to.x) - Math.atan2(from.y, from.x)) * 180 / Math.PI);

    }

    /**
     * Normalizes this vector.
     */
    public void normalize() {
        // A zero-length vector divides by zero here, leaving x and y as NaN.
        float n = (float) Math.sqrt((x * x + y * y));
        x /= n;
        y /= n;
    }
}

/*
 * Builds star-shaped polygons. createStarPath checks that innerRadius lies strictly between 0 and
 * 1, then lays out 2 × corners vertices alternating between radius 1 and innerRadius and hands the
 * flat coordinate array to rn8.b.
 */
package unnamed;

public abstract class StarShapeFactory {
    public static ps4 createStar(int points) {
        // Only the parity of points matters: odd input such as 5 gives 8 corners, even input such
        // as 6 gives 10.
        float innerRadius = 1 / (float) Math.cos(cw5.b / (float) ((points & 1) != 0 ? 8 : 10));
        return rn8.a((points & 1) != 0 ? 8 : 10, innerRadius, new mr0(2), null);
    }

    public static final ps4 createStarPath(int corners, float innerRadius, mr0 rounding) {
        // An out-of-range radius reports through pi.m and yields null instead of a shape.
        if (innerRadius <= 0) {
            pi.m("Star radii must both be greater than 0");
            return null;
        } else if (innerRadius >= 1) {
            pi.m("innerRadius must be less than radius");
            return null;
        } else {
            // Two vertices per corner, two floats each: 5 corners need 20 floats.
            float[] coordinates = new float[corners * 2 * 2];
            int coordIndex = 0;

            for (int corner = 0; corner < corners; ++corner) {
                // Outer point
                float angle = cw5.b / (float) corners * ((float) corner * 2.0F);
                long point = cw5.e(1.0F, angle);
                coordinates[coordIndex++] = hl8.d(point) + 0.0F;
                coordinates[coordIndex++] = hl8.e(point) + 0.0F;

                // Inner point
                angle = cw5.b / (float) corners * ((float) (corner * 2) + 1.0F);
                point = cw5.e(innerRadius, angle);
                coordinates[coordIndex++] = hl8.d(point) + 0.0F;
                coordinates[coordIndex++] = hl8.e(point) + 0.0F;
            }

            return rn8.b(coordinates, rounding, null, 0.0F, 0.0F);
        }
    }
}

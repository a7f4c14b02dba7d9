/*
 * Geometry helpers on packed float pairs, where one long holds two floats. The constructor
 * measures the corner at the second point between the first and third, and the distance methods
 * map a position along it to a value ramping from 0 to friction. computeVertex separately builds
 * one cubic curve.
 */
package unnamed;

import androidx.graphics.shapes.Cubic;
import androidx.graphics.shapes.Utils;

import kotlin.Unit;

public final class FlingPhysics {
    public final long endDistance;
    public final long endX;
    public final long startDistance;
    public final long startX;
    public final long startY;

    public final float decayRate;
    public final float friction;
    public final float threshold;
    public long offset;


    public FlingPhysics(long j, long j2, long j3, Vector2 vector2) {
        this.startX = j;
        this.startY = j2;
        this.endX = j3;
        // Unit vectors from the corner point startY toward startX and toward endX.
        this.startDistance = Distance.normalize(Distance.minus(j, j2));
        this.endDistance = Distance.normalize(Distance.minus(j3, j2));
        this.decayRate = vector2.x;
        this.friction = vector2.y;
        float fB = Distance.dot(this.startDistance, this.endDistance);
        // fB is the cosine of the corner angle and fSqrt its sine.
        float fSqrt = (float) Math.sqrt(1.0f - (fB * fB));
        // (1 + cos) / sin is the cotangent of half the angle; e.g. a right angle gives cos 0, sin
        // 1, so threshold = decayRate. A sine of at most 0.001 gives 0 instead of a huge or
        // undefined value.
        this.threshold = fSqrt > 0.001d ? ((fB + 1.0f) * this.decayRate) / fSqrt : 0.0f;
        this.offset = PackedFloatPair.pack(0.0f, 0.0f);
    }

    public static Cubic computeVertex(float f, float f2, long j, long j2, long j3, long j4, long j5, float f3) {
        long jC = Distance.normalize(Distance.minus(j2, j));
        long j6 = Distance.times(jC, f);
        long jG = Distance.plus(j, Distance.times(j6, f2 + 1.0f));
        long jG2 = Distance.plus(j3, j4);
        long jA = Distance.div(jG2, 2.0f);
        float fC = Utils.interpolate(Distance.getX(j3), Distance.getX(jA), f2);
        float fC2 = Utils.interpolate(Distance.getY(j3), Distance.getY(jA), f2);
        long jPack = PackedFloatPair.pack(fC, fC2);
        // jG3 lies at distance f3 from j5, toward the point interpolated by f2 from j3 to the
        // midpoint of j3 and j4.
        long jG3 = Distance.plus(j5, Distance.times(Utils.directionVector(Distance.getX(jPack) - Distance.getX(j5), Distance.getY(jPack) - Distance.getY(j5)), f3));
        long jF = Distance.minus(jG3, j5);
        long jPack2 = PackedFloatPair.pack(-Distance.getY(jF), Distance.getX(jF));
        // Two quarter turns make jPack3 the reverse of jF.
        long jPack3 = PackedFloatPair.pack(-Distance.getY(jPack2), Distance.getX(jPack2));
        float fB = Distance.dot(jC, jPack3);
        PackedFloatPair packedFloatPair;
        // j4 is replaced by the point where the line from j2 along jC meets the line through jG3
        // perpendicular to jF. If the two lines are nearly parallel, absolutely or relative to the
        // numerator, j3 is used instead.
        if (!(Math.abs(fB) < 0.0001f)) {
            float fB2 = Distance.dot(Distance.minus(jG3, j2), jPack3);
            if (!(Math.abs(fB) < Math.abs(fB2) * 0.0001f)) {
                packedFloatPair = new PackedFloatPair(Distance.plus(j2, Distance.times(jC, fB2 / fB)));
            } else {
                packedFloatPair = null;
            }
        } else {
            packedFloatPair = null;
        }
        if (packedFloatPair != null) {
            j4 = packedFloatPair.bits;
        } else {
            j4 = j3;
        }
        // The second control point sits a third of the way from j4 to jG; e.g. jG (0,0) and j4
        // (3,0) give (2,0).
        long jA2 = Distance.div(Distance.plus(jG, Distance.times(j4, 2.0f)), 3.0f);
        return new Cubic(new float[]{Distance.getX(jG), Distance.getY(jG), Distance.getX(jA2), Distance.getY(jA2), Distance.getX(j4), Distance.getY(j4), Distance.getX(jG3), Distance.getY(jG3)});
    }

    /**
     * Returns 0 up to threshold, ramps linearly to friction at getTotalDistance, and gives
     * friction beyond; e.g. threshold 10, friction 0.5 makes the total 15, and f 12.5 yields 2.5 *
     * 0.5 / 5 = 0.25.
     */
    public final float getFlingDistance(float f) {
        float totalDistance = getTotalDistance();
        float f2 = this.friction;
        if (f > totalDistance) {
            return f2;
        }
        float f3 = this.threshold;
        if (f > f3) {
            return ((f - f3) * f2) / (getTotalDistance() - f3);
        }
        return 0.0f;
    }

    public final float getTotalDistance() {
        return (1.0f + this.friction) * this.threshold;
    }
}

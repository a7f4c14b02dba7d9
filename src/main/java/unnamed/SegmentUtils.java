/*
 * Identity checks against Sentinels.NO_SEGMENT; requireSegment casts anything else to
 * PointerCounted, otherwise calls ErrorLog.fail and returns null.
 */
package unnamed;

public abstract class SegmentUtils {
    public static final PointerCounted requireSegment(final Object obj) {
        if (obj != Sentinels.NO_SEGMENT) {
            return (PointerCounted) obj;
        }
        ErrorLog.fail("Does not contain segment");
        return null;
    }

    public static final boolean isSentinel(final Object obj) {
        return obj == Sentinels.NO_SEGMENT;
    }
}

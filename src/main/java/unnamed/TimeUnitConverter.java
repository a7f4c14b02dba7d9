/*
 * Converts t from p's unit to q's: 2 in seconds to milliseconds multiplies by 1000, while 1500
 * milliseconds to seconds divides to 1.5.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public abstract class TimeUnitConverter {
    public static double convert(double t, TimeSpan p, TimeSpan q) { TimeSpan from = p, to = q;
        long u = to.unit.convert(1, from.unit);
        if (u > 0) return t * u;
        return t / from.unit.convert(1, to.unit);
    }
}

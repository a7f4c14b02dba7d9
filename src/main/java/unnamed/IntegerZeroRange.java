/*
 * Shared Range whose lower and upper bounds are both 0.
 */
package unnamed;

import android.util.Range;

public abstract class IntegerZeroRange
{
    public static final Range ZERO_RANGE = new Range(0, 0);
}

/*
 * Mutable holder that pairs an untyped item list with `first` and `last` long values, both
 * starting at 0.
 */
package unnamed;

import java.util.ArrayList;

public final class StatsHolder {

    public final ArrayList items = new ArrayList();
    public long first = 0;
    public long last = 0;
}

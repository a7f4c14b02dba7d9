/*
 * Defines ROOT, a frozen TraceExtras with no parent and an empty map. Class loading then builds a
 * child of ROOT, sets the marker key to TRUE and freezes it.
 */
package unnamed;

import androidx.collection.SimpleArrayMap;

public final class RootTraceExtras extends TraceExtras {
    public static final TraceExtras ROOT = new RootTraceExtras(null, new SimpleArrayMap(0)).freeze();

    static {
        TraceExtras extras = new RootTraceExtras(ROOT, new SimpleArrayMap(0));
        boolean mutable = !extras.frozen;
        Boolean bool = Boolean.TRUE;
        // Both checks run before the put, so a frozen instance or an existing marker fails here
        // first.
        Checks.checkState("Can't mutate after handing to trace", mutable);
        Checks.checkState("Key already present", !extras.hasMarker());
        extras.values.put(TraceExtras.MARKER_KEY, bool);
        extras.freeze();
    }

    public RootTraceExtras(TraceExtras parent, SimpleArrayMap config) {
        super(parent, config);
    }
}

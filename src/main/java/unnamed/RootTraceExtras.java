package unnamed;

public final class RootTraceExtras extends TraceExtras {
    /**
     * Frozen root with no parent. The static block derives a child from it that carries the marker
     * key set to TRUE.
     */
    public static final TraceExtras ROOT = new RootTraceExtras(null, new ConfigSource(0)).freeze();

    static {
        TraceExtras extras = new RootTraceExtras(ROOT, new ConfigSource(0));
        boolean mutable = !extras.frozen;
        Boolean bool = Boolean.TRUE;
        // Both checks run before the put, so a frozen or already-marked instance is rejected.
        Checks.require("Can't mutate after handing to trace", mutable);
        Checks.require("Key already present", !extras.hasMarker());
        extras.values.put(TraceExtras.MARKER_KEY, bool);
        extras.freeze();
    }

    public RootTraceExtras(TraceExtras parent, ConfigSource config) {
        super(parent, config);
    }
}

/*
 * Wraps a SelectorSource in a ValueLookup picked by the runtime platform each time an instance is
 * built, and publishes two such selectors as shared constants.
 */
package unnamed;

public final class PlatformSelector {
    public static final PlatformSelector DEFAULT_SELECTOR = new PlatformSelector(new SelectorKind((byte) 6));
    public static final PlatformSelector ALTERNATE_SELECTOR = new PlatformSelector(new AlternateSelectorKind((byte) 6));
    public final ValueLookup implementation;

    static {
        // Five more selectors are built during class initialization and not stored.
        new PlatformSelector(new FallbackSelectorKind((byte) 6));
        new PlatformSelector(new RightValue((byte) 6));
        new PlatformSelector(new ResponseCallback((byte) 6));
        new PlatformSelector(new NetworkLogger((byte) 6));
        new PlatformSelector(new ModuleList((byte) 6));
    }

    public PlatformSelector(SelectorSource selectorSource) {
        // PlatformChecks is asked first. Failing that, a java.vendor of "The Android Project"
        // picks the second form, and any other JVM gets StableIdConfig.
        if (PlatformChecks.isAndroid()) {
            this.implementation = new TaskCompletionHolder(selectorSource, (byte) 15);
        } else if ("The Android Project".equals(System.getProperty("java.vendor"))) {
            this.implementation = new LibraryThreadSafeDelegate(selectorSource, (byte) 14);
        } else {
            this.implementation = new StableIdConfig(selectorSource, (byte) 13);
        }
    }
}

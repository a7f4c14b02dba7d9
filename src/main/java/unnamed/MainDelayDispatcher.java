/*
 * Picks the main dispatcher exposed as MAIN_DISPATCHER once, when the class loads.
 */
package unnamed;

public abstract class MainDelayDispatcher {
    public static final MainDelay MAIN_DISPATCHER;

    static {
        int i = DebugFlags.VALUE;
        String property = null;
        try {
            // A security manager may block this read; the property then stays null and the default
            // is used.
            property = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException unused) {
        }
        MainDelay mainDelay;
        // Only a value that Boolean.parseBoolean accepts as true, such as true or TRUE, selects
        // MainDispatcherHolder.MAIN; an unset property or any other value keeps
        // DispatcherDefaults.DEFAULT_MAIN, as does a null MAIN.
        if (property != null ? !Boolean.parseBoolean(property) : true) {
            mainDelay = DispatcherDefaults.DEFAULT_MAIN;
        } else {
            DispatcherBase dispatcherBase = DefaultDispatchers.DEFAULT;
            ViewModelEvent viewModelEvent = MainDispatcherHolder.MAIN;
            mainDelay = viewModelEvent;
            ViewModelEvent fallback = viewModelEvent.fallback;
            if (mainDelay == null) {
                mainDelay = DispatcherDefaults.DEFAULT_MAIN;
            }
        }
        MAIN_DISPATCHER = mainDelay;
    }
}

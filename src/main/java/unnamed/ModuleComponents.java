/*
 * An immutable bundle of seven parts: each is set once by the constructor and read through its
 * public final field.
 */
package unnamed;

import androidx.camera.core.impl.ConfigProvider;

import kotlin.coroutines.CoroutineContext;

/** Stands for a library's injected component: the seven parts that LibraryEmojiCategoryCallback.get() gathers from its suppliers. */
public final class ModuleComponents {
    public final SurfaceProvider surfaceProvider;
    public final ExecutorProvider executorProvider;
    public final ScopeProvider scopeProvider;
    public final ConfigProvider configProvider;
    public final ClockProvider clockProvider;
    public final ProcessInfoProvider processInfoProvider;
    /**
     * The only part that is not a provider type; it travels with the six providers.
     */
    public final CoroutineContext context;

    /**
     * Stores each argument as given, with no null checks, so a null from a supplier stays null in
     * its field.
     */
    public ModuleComponents(SurfaceProvider surfaceProvider, ExecutorProvider executorProvider, ScopeProvider scopeProvider,
                            ConfigProvider configProvider, ClockProvider clockProvider, ProcessInfoProvider processInfoProvider,
                            CoroutineContext context) {
        this.surfaceProvider = surfaceProvider;
        this.executorProvider = executorProvider;
        this.scopeProvider = scopeProvider;
        this.configProvider = configProvider;
        this.clockProvider = clockProvider;
        this.processInfoProvider = processInfoProvider;
        this.context = context;
    }
}

/*
 * Singleton Supplier that hands out the ConfigFlags object held in its DelegateProvider.
 */
package unnamed;

import java.util.function.Supplier;

public final class ConfigFlagsSupplier implements Supplier {
    public static final ConfigFlagsSupplier instance;
    public final DelegateProvider delegate = new DelegateProvider(new ConfigFlags());

    static {
        ConfigFlagsSupplier configFlagsSupplier = new ConfigFlagsSupplier();
        instance = configFlagsSupplier;
    }

    public ConfigFlagsSupplier() {
    }

    /**
     * A call forces class initialisation, then reads the held value once and casts it to
     * ConfigFlags before discarding it.
     */
    public static void preload() {
        ConfigFlags flags = (ConfigFlags) instance.delegate.value;
    }

    @Override
    public Object get() {
        return (ConfigFlags) this.delegate.value;
    }
}

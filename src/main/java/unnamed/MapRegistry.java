/*
 * Holds four hash maps of registry data, either created empty or copied from a RegistrySnapshot or
 * a RegistryView.
 */
package unnamed;

import java.util.HashMap;

public final class MapRegistry {
    public final HashMap bindings;
    public final HashMap providers;
    public final HashMap instances;
    public final HashMap aliases;

    /**
     * Both branches create four empty maps, so b has no effect on the result.
     */
    public MapRegistry(byte b) {
        switch (b) {
            case 1:
                this.bindings = new HashMap();
                this.providers = new HashMap();
                this.instances = new HashMap();
                this.aliases = new HashMap();
                return;
            default:
                this.bindings = new HashMap();
                this.providers = new HashMap();
                this.instances = new HashMap();
                this.aliases = new HashMap();
                return;
        }
    }

    public MapRegistry(RegistrySnapshot registrySnapshot) {
        // Each map is copied shallowly: later puts and removes here leave the source untouched,
        // but the keys and values themselves are shared.
        this.bindings = new HashMap(registrySnapshot.bindings);
        this.providers = new HashMap(registrySnapshot.providers);
        this.instances = new HashMap(registrySnapshot.instances);
        this.aliases = new HashMap(registrySnapshot.aliases);
    }

    public MapRegistry(RegistryView other) {
        this.bindings = new HashMap(other.bindings);
        this.providers = new HashMap(other.providers);
        this.instances = new HashMap(other.instances);
        this.aliases = new HashMap(other.aliases);
    }
}

package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

/** Stands for tink's SerializationRegistry: a frozen copy of a MapRegistry's four maps. */
public final class RegistrySnapshot {
    public final Map bindings;
    public final Map providers;
    public final Map instances;
    public final Map aliases;

    public RegistrySnapshot(MapRegistry registry) {
        this.bindings = new HashMap(registry.bindings);
        this.providers = new HashMap(registry.providers);
        this.instances = new HashMap(registry.instances);
        this.aliases = new HashMap(registry.aliases);
    }

    /** The serializer registered for the object's class; Tink answers GeneralSecurityException where none is. */
    public Object getPrimitive(Object object) throws GeneralSecurityException {
        Object serializer = this.bindings.get(object.getClass());
        if (serializer == null) {
            throw new GeneralSecurityException("No serializer for " + object.getClass());
        }
        return serializer;
    }
}

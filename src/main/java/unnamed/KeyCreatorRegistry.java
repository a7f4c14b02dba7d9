/*
 * Process-wide map from a parameters class to its KeyCreator, shared through INSTANCE.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class KeyCreatorRegistry {
    public static final KeyCreatorRegistry INSTANCE;
    public final ConcurrentHashMap<Class, KeyCreator> creators;

    static {
        INSTANCE = new KeyCreatorRegistry();
    }

    public KeyCreatorRegistry() {
        this.creators = new ConcurrentHashMap<>();
    }

    public final void registerKeyCreator(KeyCreator keyCreator, Class clazz) {
        // putIfAbsent keeps the first creator atomically. Registering an equal creator again does
        // nothing, and a different one goes to throwSecurityUnchecked.
        KeyCreator existing = this.creators.putIfAbsent(clazz, keyCreator);
        if (existing != null && !existing.equals(keyCreator)) {
            DispatchingHandler.throwSecurityUnchecked("Different key creator for parameters class already inserted");
        }
    }
}

package unnamed;

import kotlin.reflect.KClass;

/** Stands for camera-pipe's Metadata.Key.create: makes a key and registers its name, once. */
public final class MetadataKeyFactory {
    public static Session create(String name, KClass type) {
        synchronized (Session.keyRegistry) {
            if (Session.keyRegistry.containsKey(name)) {
                throw new IllegalStateException(name + " is already defined!");
            }
            Session key = new Session(name, type);
            Session.keyRegistry.put(name, key);
            return key;
        }
    }
}

/*
 * Loads the protobuf ExtensionRegistry class by name once at class init, leaving registryClass
 * null when it is absent.
 */
package unnamed;

public abstract class ExtensionRegistryLookup {

    public static final Class registryClass;

    static {
        Class<?> cls;
        try {
            cls = Class.forName("com.google.crypto.tink.shaded.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException e) {
            cls = null;
        }
        registryClass = cls;
    }
}

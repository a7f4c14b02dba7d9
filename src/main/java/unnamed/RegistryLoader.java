package unnamed;

/**
 * Stands for protobuf-lite's ExtensionRegistryFactory: with no full protobuf runtime present, the
 * empty registry is the lite one.
 */
public final class RegistryLoader {
    public static LazySingleton load() {
        return LazySingleton.DEFAULT_INSTANCE;
    }
}

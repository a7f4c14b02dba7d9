package unnamed;

/** Stands for protobuf-lite's ExtensionRegistryFactory: without the full runtime, the empty registry is the lite one. */
public final class RegistryLoader {
    public static LazySingleton load() {
        return LazySingleton.DEFAULT_INSTANCE;
    }
}

package unnamed;

/** Stands for the library registry that ByteConstants makes sure is loaded before its default. */
public final class ByteRegistry {
    public static final ByteRegistry DEFAULT = new ByteRegistry();
}

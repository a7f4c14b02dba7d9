package unnamed;

/** Stands for Tink's KeySerializer: the key class it takes and the function that serializes it. */
public final class KeyWriter {
    public final Class keyClass;
    public final SerializingFunctions function;

    public KeyWriter(Class keyClass, SerializingFunctions function) {
        this.keyClass = keyClass;
        this.function = function;
    }
}

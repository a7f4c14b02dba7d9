package unnamed;

/** Stands for a later Tink's PrimitiveConstructor (absent from the served 1.8.0): builds a primitive of one class from a key of another. */
public final class KeySerializerBinding {
    public final Class keyClass;
    public final Class primitiveClass;
    public final TinkKeySerializerFunction function;

    public KeySerializerBinding(Class keyClass, Class primitiveClass, TinkKeySerializerFunction function) {
        this.keyClass = keyClass;
        this.primitiveClass = primitiveClass;
        this.function = function;
    }
}

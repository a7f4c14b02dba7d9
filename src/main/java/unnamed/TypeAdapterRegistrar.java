/*
 * A single shared, stateless EntryWriter whose accept never returns normally; loading the class
 * runs a CodecRegistry build for MetricSpec, nested through tag 1 and indices 2 and 3.
 */
package unnamed;

/**
 * Stateless {@link EntryWriter} with a shared instance.
 */
public final class TypeAdapterRegistrar implements EntryWriter {

    public static final TypeAdapterRegistrar INSTANCE = new TypeAdapterRegistrar();

    @Override
    public void accept(Object value, Object output) {
        // A null value raises a NullPointerException, and any other value raises a
        // ClassCastException.
        if (value == null) {
            WriterContext context = (WriterContext) output;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }

    static {
        CodecRegistry.build(CodecRegistry.forClass(MetricSpec.class, CodecRegistry.withIndex(CodecRegistry.forClass(MetricSpec.class, CodecRegistry.withIndex(CodecRegistry.forClass(MetricSpec.class, new TagValue(1)), 2)), 3)));
    }
}

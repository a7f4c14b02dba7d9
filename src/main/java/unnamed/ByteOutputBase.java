package unnamed;

// Stands for kotlinx.serialization's PrimitiveArrayBuilder: a growable primitive array that builds a copy trimmed to its size.
public abstract class ByteOutputBase {
    public abstract Object build();

    public abstract void ensureCapacity(int capacity);

    public abstract int size();

    /** Makes room for one more element. */
    public static void reserve(ByteOutputBase builder) {
        builder.ensureCapacity(builder.size() + 1);
    }
}

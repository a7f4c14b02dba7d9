package unnamed;

// Stands for firebase-encoders' ObjectEncoder: writes one value into a context.
public interface EntryWriter {
    void accept(Object value, Object context);
}

package unnamed;

/** Stands for a kotlinx-serialization object whose one instance SingletonValueSerializer decodes to. */
public final class SingletonValue {
    public static final SingletonValue INSTANCE = new SingletonValue();

    private SingletonValue() {
    }
}

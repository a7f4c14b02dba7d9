package unnamed;

/**
 * Stateless singleton key; every instance of this class is equal to every other.
 */
public final class SingletonKey extends KeyType {

    public static final SingletonKey INSTANCE = new SingletonKey();

    @Override
    public boolean equals(Object o) {
        return o instanceof SingletonKey;
    }

    @Override
    public int hashCode() {
        // The hash is fixed per class, matching equals, which compares only the type.
        return SingletonKey.class.hashCode();
    }
}

/*
 * Pairs a key class with the TypedFactory registered for it.
 */
package unnamed;

public final class TypedFactoryEntry {
    public final Class keyType;
    public final TypedFactory factory;

    public TypedFactoryEntry(Class keyType, TypedFactory factory) {
        this.keyType = keyType;
        this.factory = factory;
    }
}

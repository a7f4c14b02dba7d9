package unnamed;

/** Stands for the library key that KeyedEntryCache, a copied event registry, wraps each name in: keys with the same name are equal. */
public final class StringKey {
    public final String name;

    public StringKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StringKey && name.equals(((StringKey) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}

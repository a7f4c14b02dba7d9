package unnamed;

/** Stands for the key of a library's key-value store: its name. */
public final class ParsedKey {
    public final String name;

    public ParsedKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ParsedKey && name.equals(((ParsedKey) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}

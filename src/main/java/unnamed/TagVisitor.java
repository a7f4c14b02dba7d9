package unnamed;

/** Receives each value of a TagKey with the key's identifier. */
public interface TagVisitor {
    void visit(Object value, String identifier);
}

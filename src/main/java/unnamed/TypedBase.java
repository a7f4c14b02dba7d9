package unnamed;

// Stands in for a library's wrapper internals: holds the wrapped proto.
public abstract class TypedBase {
    public final TypedSource proto;

    public TypedBase(TypedSource proto) {
        this.proto = proto;
    }
}

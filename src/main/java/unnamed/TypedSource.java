package unnamed;

// Stands in for a library's wrapper internals: the proto a TypedBase wraps.
public class TypedSource {
}

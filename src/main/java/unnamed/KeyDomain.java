package unnamed;

// Stands in for a library's key internals: the domain that keyed strings hash in.
public enum KeyDomain {
    DEFAULT
}

package unnamed;

/** A loader that hands its loads to the source it was made with; kind tells which maker built it. */
public final class DelegatingLoader implements ResourceLoader {
    public final SourceFactory source;
    public final byte kind;

    public DelegatingLoader(SourceFactory source, byte kind) {
        this.source = source;
        this.kind = kind;
    }
}

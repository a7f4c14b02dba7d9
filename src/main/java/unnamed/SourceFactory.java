package unnamed;

/** The source that a DelegatingLoader loads from; nothing else is asked of it. */
public interface SourceFactory {
}

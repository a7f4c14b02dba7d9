package unnamed;

public interface ValueFactory {
    /**
     * Implementations get the progress host, creation params and clipped rect together in one
     * call.
     */
    ListChangeCallback create(ProgressHost progressHost, CreationParams params, ClippedRectBase clippedRectBase);
}

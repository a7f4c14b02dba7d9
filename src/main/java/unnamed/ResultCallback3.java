package unnamed;

public interface ResultCallback3 {
    /**
     * Receives the pe5 passed on each result.
     */
    void onResult(pe5 surfaceRequest);
}

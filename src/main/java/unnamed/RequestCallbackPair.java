package unnamed;

/**
 * Holds a message together with the callback tied to it.
 */
public final class RequestCallbackPair {
    public final ChatMessage request;
    public final Runnable callback;

    /**
     * Both fields are stored as given, and null is not rejected.
     */
    public RequestCallbackPair(ChatMessage request, Runnable callback) {
        this.request = request;
        this.callback = callback;
    }
}

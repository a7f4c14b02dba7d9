package unnamed;

/** Stands for the library request that holds the listener its response goes to. */
public final class ResponseHolder {
    public ResponseListener listener;
}

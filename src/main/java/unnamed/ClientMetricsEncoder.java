package unnamed;

public final class ClientMetricsEncoder implements bt3 {
    public static final ClientMetricsEncoder instance = new ClientMetricsEncoder();

    static {
        rj1.c("clientMetrics");
    }

    // never encodes anything: a null value fails with a NullPointerException, any other with a ClassCastException
    @Override
    public final void a(Object value, Object writer) {
        if (value == null) {
            // The cast runs first, so a null value with a context that is not a ct3 throws
            // ClassCastException.
            ct3 objectEncoderContext = (ct3) writer;
            throw null;
        }
        throw new ClassCastException();
    }
}

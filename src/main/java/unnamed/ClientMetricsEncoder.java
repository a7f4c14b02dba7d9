package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

import java.util.Collections;

public final class ClientMetricsEncoder implements ObjectEncoder {
    public static final ClientMetricsEncoder instance = new ClientMetricsEncoder();

    static {
        new FieldSpec("clientMetrics", Collections.emptyMap());
    }

    // never encodes anything: a null value fails with a NullPointerException, any other with a ClassCastException
    @Override
    public final void encode(Object value, Object writer) {
        if (value == null) {
            // The cast runs first, so a null value with a context that is not an EncoderContext throws
            // ClassCastException.
            EncoderContext objectEncoderContext = (EncoderContext) writer;
            throw null;
        }
        throw new ClassCastException();
    }
}

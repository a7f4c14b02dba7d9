/*
 * Stateless encoder, shared through INSTANCE, that writes a session collection config as three
 * named fields. Both arguments are cast and the config's fields are added to the encoder context
 * in a fixed order.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;
import java.io.IOException;

public final class SessionConfigEncoder implements ObjectEncoder {
    public static final SessionConfigEncoder INSTANCE = new SessionConfigEncoder();
    /**
     * These descriptor names are the keys that appear in the encoded output.
     */
    public static final FieldDescriptor PERFORMANCE_KEY = FieldDescriptor.of("performance");
    public static final FieldDescriptor CRASHLYTICS_KEY = FieldDescriptor.of("crashlytics");
    public static final FieldDescriptor SAMPLING_RATE_KEY = FieldDescriptor.of("sessionSamplingRate");

    @Override
    public final void encode(Object o, Object o1) throws IOException {
        // Either cast throws ClassCastException if the encoder is given other types, and then no
        // field is written.
        SessionCollectionConfig value = (SessionCollectionConfig) o;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) o1;
        objectEncoderContext.add(PERFORMANCE_KEY, value.performance);
        objectEncoderContext.add(CRASHLYTICS_KEY, value.crashlytics);
        objectEncoderContext.add(SAMPLING_RATE_KEY, value.sessionSamplingRate);
    }
}

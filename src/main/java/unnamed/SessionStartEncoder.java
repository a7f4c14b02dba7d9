/*
 * A Firebase encoder that writes a SessionStartEvent as three named fields. eventType is always
 * the constant SESSION_START, while sessionData and applicationInfo come from the event and are
 * encoded by whatever encoders the context has for their types.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;
import java.io.IOException;

public final class SessionStartEncoder implements ObjectEncoder {
    /**
     * A single shared instance; the encoder holds no per-call state.
     */
    public static final SessionStartEncoder INSTANCE = new SessionStartEncoder();
    public static final FieldDescriptor eventTypeKey = FieldDescriptor.of("eventType");
    public static final FieldDescriptor sessionDataKey = FieldDescriptor.of("sessionData");
    public static final FieldDescriptor applicationInfoKey = FieldDescriptor.of("applicationInfo");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // obj must be a SessionStartEvent and obj2 an ObjectEncoderContext, or these casts throw
        // ClassCastException.
        SessionStartEvent sessionStartEvent = (SessionStartEvent) obj;
        ((ObjectEncoderContext) obj2).add(eventTypeKey, EventType.SESSION_START);
        ((ObjectEncoderContext) obj2).add(sessionDataKey, sessionStartEvent.sessionData);
        ((ObjectEncoderContext) obj2).add(applicationInfoKey, sessionStartEvent.applicationInfo);
    }
}

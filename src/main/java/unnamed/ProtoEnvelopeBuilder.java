package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** Stands for the generated protobuf-lite builder of ProtoEnvelope. */
public final class ProtoEnvelopeBuilder extends GeneratedMessageLite.Builder {
    public ProtoEnvelopeBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}

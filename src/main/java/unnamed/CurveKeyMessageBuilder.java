package unnamed;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

/** Stands for the generated builder of CurveKeyMessage, over tink's protobuf-lite. */
public final class CurveKeyMessageBuilder extends GeneratedMessageLite.Builder {
    public CurveKeyMessageBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}

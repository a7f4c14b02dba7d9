package unnamed;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

/** Stands for the generated builder of KeyProto, over tink's protobuf-lite. */
public final class KeyProtoBuilder extends GeneratedMessageLite.Builder {
    public KeyProtoBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}

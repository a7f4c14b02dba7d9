package unnamed;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

/** Stands for the generated builder of VersionedKeyValue, over tink's protobuf-lite. */
public final class VersionedKeyValueBuilder extends GeneratedMessageLite.Builder {
    public VersionedKeyValueBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}

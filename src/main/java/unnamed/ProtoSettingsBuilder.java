package unnamed;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

/** The builder of ProtoSettings2 (Tink's KeyData message). */
public final class ProtoSettingsBuilder extends GeneratedMessageLite.Builder {
    public ProtoSettingsBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}

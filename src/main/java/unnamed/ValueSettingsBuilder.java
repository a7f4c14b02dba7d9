package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** Stands for the generated protobuf-lite builder of ValueSettings. */
public final class ValueSettingsBuilder extends GeneratedMessageLite.Builder {
    public ValueSettingsBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}

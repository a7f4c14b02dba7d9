package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** Stands for the generated protobuf-lite builder of ConfigMessage2. */
public final class ConfigMessageBuilder extends GeneratedMessageLite.Builder {
    public ConfigMessageBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}

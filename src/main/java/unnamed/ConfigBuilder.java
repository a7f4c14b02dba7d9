package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** Stands for the generated protobuf-lite builder of SessionConfig. */
public final class ConfigBuilder extends GeneratedMessageLite.Builder {
    public ConfigBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}

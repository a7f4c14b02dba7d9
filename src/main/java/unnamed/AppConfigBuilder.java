package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** Stands for the generated protobuf-lite builder of AppConfig. */
public final class AppConfigBuilder extends GeneratedMessageLite.Builder {
    public AppConfigBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}

package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** Stands for the generated protobuf-lite builder of AppConfig. */
public final class fu8 extends GeneratedMessageLite.Builder {
    public fu8(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}

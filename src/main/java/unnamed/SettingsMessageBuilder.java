package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** Stands for the generated protobuf-lite builder of SettingsMessage2 and SettingsMessage5. */
public final class SettingsMessageBuilder extends GeneratedMessageLite.Builder {
    public SettingsMessageBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}

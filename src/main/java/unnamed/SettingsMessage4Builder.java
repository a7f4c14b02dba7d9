package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** Stands for the generated protobuf-lite builder of SettingsMessage4. */
public final class SettingsMessage4Builder extends GeneratedMessageLite.Builder {
    public SettingsMessage4Builder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}

package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** Stands for the generated protobuf-lite builder of SettingsMessage and SettingsMessage3. */
public final class SettingsBuilder extends GeneratedMessageLite.Builder {
    public SettingsBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}

package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** Stands for the generated protobuf-lite builder of UserSettings. */
public final class UserSettingsBuilder extends GeneratedMessageLite.Builder {
    public UserSettingsBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}

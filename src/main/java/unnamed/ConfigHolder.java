/*
 * Holds a ConfigDelegate in a final field once the ConfigBase constructor has run.
 */
package unnamed;

import io.livekit.android.room.Room;

public final class ConfigHolder extends ConfigBase {
    public final ConfigDelegate delegate;

    public ConfigHolder(Room configOwner, ConfigDelegate configDelegate) {
        super();
        delegate = configDelegate;
    }
}

/*
 * Wraps one remote track publication stored at construction; the session argument must be
 * non-null, since calling getClass on null throws.
 */
package unnamed;

import io.livekit.android.room.Room;
import io.livekit.android.room.track.RemoteTrackPublication;

public final class ListenerHolder extends ConfigBase {
    public final RemoteTrackPublication listener;

    public ListenerHolder(Room command, RemoteTrackPublication context, RoomSession repository) {
        super();
        repository.getClass();
        this.listener = context;
    }
}

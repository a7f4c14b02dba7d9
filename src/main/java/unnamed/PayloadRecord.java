/*
 * Immutable holder of a byte payload, a remote participant and a tag; the Room passed to the
 * constructor is accepted but not kept.
 */
package unnamed;

import io.livekit.android.room.Room;
import io.livekit.android.room.participant.RemoteParticipant;

public final class PayloadRecord extends ConfigBase {

    public final byte[] payload;
    public final RemoteParticipant keyInfo;
    public final String tag;

    public PayloadRecord(Room configOwner, byte[] payload, RemoteParticipant keyInfo, String tag) {
        super();
        this.payload = payload;
        this.keyInfo = keyInfo;
        this.tag = tag;
    }
}

/*
 * Pairs a stream id with its packet list. Its text form uses the same naming as StreamId and
 * leaves out the packets.
 */
package unnamed;

import java.util.ArrayList;

public final class StreamInfo {
    public final ArrayList packets;
    public final int streamId;

    public StreamInfo(int streamId, ArrayList packets) {
        this.streamId = streamId;
        this.packets = packets;
    }

    @Override
    public final String toString() {
        return StreamId.formatStreamName(this.streamId);
    }
}

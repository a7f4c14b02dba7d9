// Stand-in for Agora RTM's PresenceEvent (io.agora.rtm, not served; see RtmClient).
package io.agora.rtm;

public class PresenceEvent {
    private final RtmConstants.RtmPresenceEventType eventType;
    private final String channelName;
    private final String publisherId;
    private final SnapshotInfo snapshot;

    PresenceEvent(RtmConstants.RtmPresenceEventType eventType, String channelName, String publisherId, SnapshotInfo snapshot) {
        this.eventType = eventType;
        this.channelName = channelName;
        this.publisherId = publisherId;
        this.snapshot = snapshot;
    }

    public RtmConstants.RtmPresenceEventType getEventType() { return eventType; }

    /**
     * Always MESSAGE in this stub, where the SDK gives the event's own channel type, such as
     * STREAM.
     */
    public RtmConstants.RtmChannelType getChannelType() { return RtmConstants.RtmChannelType.MESSAGE; }

    public String getChannelName() { return channelName; }

    public String getPublisherId() { return publisherId; }

    public SnapshotInfo getSnapshot() { return snapshot; }
}

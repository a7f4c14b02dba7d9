// Stand-in for Agora RTM's MessageEvent (io.agora.rtm, not served; see RtmClient).
package io.agora.rtm;

public class MessageEvent {
    private final RtmConstants.RtmChannelType channelType;
    private final String channelName;
    private final RtmMessage message;
    private final String publisherId;

    MessageEvent(RtmConstants.RtmChannelType channelType, String channelName, RtmMessage message, String publisherId) {
        this.channelType = channelType;
        this.channelName = channelName;
        this.message = message;
        this.publisherId = publisherId;
    }

    public RtmConstants.RtmChannelType getChannelType() { return channelType; }

    public String getChannelName() { return channelName; }

    public RtmMessage getMessage() { return message; }

    public String getPublisherId() { return publisherId; }
}

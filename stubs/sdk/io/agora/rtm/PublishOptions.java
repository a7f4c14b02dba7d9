// Stand-in for Agora RTM's PublishOptions (io.agora.rtm, not served; see RtmClient): MESSAGE publishes to a
// channel's subscribers, USER to the user whose id is the channel name.
package io.agora.rtm;

public class PublishOptions {
    private RtmConstants.RtmChannelType channelType = RtmConstants.RtmChannelType.MESSAGE;

    public void setChannelType(RtmConstants.RtmChannelType channelType) { this.channelType = channelType; }

    public RtmConstants.RtmChannelType getChannelType() { return channelType; }
}

// Stand-in for Agora RTM's RtmMessage (io.agora.rtm, not served; see RtmClient): a text message.
package io.agora.rtm;

public class RtmMessage {
    private final Object data;

    RtmMessage(Object data) { this.data = data; }

    public Object getData() { return data; }

    public RtmConstants.RtmMessageType getType() { return RtmConstants.RtmMessageType.STRING; }
}

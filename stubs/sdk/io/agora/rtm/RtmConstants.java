// Stand-in for Agora RTM's RtmConstants (io.agora.rtm, not served; see RtmClient): the enums the app reads.
package io.agora.rtm;

public final class RtmConstants {
    public enum RtmChannelType { NONE, MESSAGE, STREAM, USER }

    public enum RtmMessageType { BINARY, STRING }

    public enum RtmPresenceEventType { NONE, SNAPSHOT, INTERVAL, REMOTE_JOIN, REMOTE_LEAVE, REMOTE_TIMEOUT, REMOTE_STATE_CHANGED, ERROR_OUT_OF_SERVICE }
}

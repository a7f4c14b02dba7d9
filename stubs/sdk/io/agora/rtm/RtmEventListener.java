// Stand-in for Agora RTM's RtmEventListener (io.agora.rtm, not served; see RtmClient).
package io.agora.rtm;

public interface RtmEventListener {
    default void onMessageEvent(MessageEvent event) {}

    default void onPresenceEvent(PresenceEvent event) {}

    default void onTopicEvent(TopicEvent event) {}

    default void onLockEvent(LockEvent event) {}

    default void onStorageEvent(StorageEvent event) {}

    default void onTokenPrivilegeWillExpire(String channelName) {}
}

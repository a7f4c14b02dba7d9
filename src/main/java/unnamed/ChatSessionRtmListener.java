/*
 * Each message event passes through a chain of filters before it is decoded. Events are dropped
 * after release, when empty, or when sent under selfId or userId. Traffic on channelName counts as
 * a room message, and any other channel must match a pending peerChannel.
 */
package unnamed;

import io.agora.rtm.MessageEvent;
import io.agora.rtm.RtmEventListener;

// Parses incoming RTM messages from other users and posts valid ones to the session's handler.
public final class ChatSessionRtmListener implements RtmEventListener {
    public final ChatSession manager;

    public ChatSessionRtmListener(ChatSession manager) {
        this.manager = manager;
    }

    @Override
    public final void onMessageEvent(MessageEvent event) {
        ChatSession m = this.manager;
        if (m.released || event == null || event.getMessage() == null) return;
        String data = String.valueOf(event.getMessage().getData());
        String senderId = event.getPublisherId();
        if (data.isEmpty() || senderId == null || senderId.equals(m.selfId) || senderId.equals(m.userId)) return;

        String channel = event.getChannelName();
        boolean isRoom = m.channelName != null && m.channelName.equals(channel);

        if (!isRoom) {
            String pending = m.peerChannel;
            // With no pending peerChannel, or no channel name on the event, a non-room message is
            // still accepted.
            if (pending != null && channel != null && !pending.equals(channel)) return;
        }

        ChatMessage parsed;
        try {
            // A message that fails to decode is dropped without notice.
            parsed = m.decoder.fromJson(data, ChatMessage.class);
        } catch (Exception e) { return; }

        if (parsed != null && ChatMessage.isValid(parsed.payload)) {
            boolean finalIsRoom = isRoom;
            ChatMessage finalParsed = parsed;
            m.handler.post(() -> m.deliver(finalIsRoom, senderId, finalParsed));
        }
    }
}

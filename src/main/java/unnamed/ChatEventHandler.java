package unnamed;

import com.calbetro.probasilive.activity.LiveStreaming;

/**
 * Where a live room's chat session delivers what arrives on the main thread: signals (SIGNAL) go
 * to the screen's room events, gifts add to the gift overlay and total, emojis float over the
 * stage; chat lines are queued into the list (an emoji or gift sent as throttled shows no line).
 * A voice room's session (LiveChatController.attachStream) hands on its chat lines alone.
 */
public final class ChatEventHandler {
    public final LiveChatController controller;

    public ChatEventHandler(LiveChatController controller) {
        this.controller = controller;
    }

    public final void onMessage(boolean fromRoom, String senderId, ChatMessage message) {
        LiveStreaming screen = controller.context instanceof LiveStreaming ? (LiveStreaming) controller.context : null;
        if (screen == null) {
            if (!controller.context.isFinishing() && !"SIGNAL".equals(message.type)) controller.queueMessage(senderId, message);
            return;
        }
        if (screen.isClosing()) return;
        String type = message.type;
        if ("SIGNAL".equals(type)) {
            // The opponent's channel carries its own room's signals: they are not this room's.
            if (fromRoom) controller.config.onRoomStateChanged(message);
            return;
        }
        if ("GIFT".equals(type)) {
            controller.config.onRewardReceived(message);
        } else if ("EMOJI".equals(type) && screen.emojiOverlay != null) {
            try {
                screen.emojiOverlay.show(Integer.parseInt(message.emoji));
            } catch (NumberFormatException ignored) {
                // Not one of the six emojis: nothing to animate.
            }
        }
        if (!message.throttled) controller.queueMessage(senderId, message);
    }
}

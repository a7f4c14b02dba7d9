/*
 * Adapts a live streaming screen to the room context interface. It reads the screen's room id,
 * seats and owner, and routes published chat messages into its chat controller, gift overlay and
 * gift counters. Every method reads the activity's fields directly, so results reflect the
 * screen's state at call time.
 */
package unnamed;

import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.network.model.RoomModels;

import java.util.ArrayList;
import java.util.List;

/** Exposes a LiveStreaming screen as a RoomContext. */
public final class LiveStreamRoom implements RoomContext {

    public final LiveStreaming activity;

    public LiveStreamRoom(LiveStreaming activity) { this.activity = activity; }

    @Override public final String contextType() { return "LIVE_STREAM"; }
    @Override public final String roomId() { return activity.roomId; }

    @Override public final List seats() {
        // Falls back to a new empty list when the session or its seat list is missing, so callers
        // never receive null.
        List base = activity.room.session != null
                && activity.room.session.seats != null
                ? activity.room.session.seats : new ArrayList<>();
        // While a PK is active, peer seats are appended to a copy, leaving the session's own list
        // unchanged.
        if (activity.pkActive && !activity.peerSeats.isEmpty()) {
            List combined = new ArrayList<>(base);
            combined.addAll(activity.peerSeats);
            return combined;
        }
        return base;
    }

    @Override public final RoomModels.RoomOwner owner() {
        // Prefers the owner set on the activity, then the session room's owner, else null.
        if (activity.owner != null) return activity.owner;
        if (activity.room.session != null
                && activity.room.session.room != null)
            return activity.room.session.room.owner;
        return null;
    }

    @Override public final void publish(ChatMessage message) {
        if (activity.chat != null) {
            LiveChatController controller = activity.chat;
            List tags = message.mentions;
            if (tags != null) {
                for (String tag : (List<String>) tags) {
                    if (tag != null) {
                        controller.mentionIds.add(tag);
                    }
                }
            }
            controller.addMessage(message);
            ChatMessageListener listener = controller.messageListener;
            if (listener != null) {
                listener.onMessage(message, null);
            }
            controller.scrollToLatest = true;
            controller.submitMessages(controller.getMessages(), message);
            // The room hears the gift too: the host's screen adds its diamonds (ChatEventHandler).
            if (controller.chatSession != null) controller.chatSession.send(message, null);
        }
        if (activity.giftOverlay != null) activity.giftOverlay.addGift(message);
        // Only positive diamond counts add to the total. The room is refreshed afterwards whether
        // or not chat or the overlay exist.
        if (message.diamonds > 0) {
            activity.giftTotal += message.diamonds;
            activity.updateGiftStats();
        }
        activity.room.refreshRoom();
    }
}

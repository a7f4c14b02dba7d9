package unnamed;

import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.network.model.RoomModels;

import java.util.ArrayList;
import java.util.List;

/** Exposes a LiveStreaming screen as a RoomContext. */
public final class LiveStreamRoom implements RoomContext {

    public final LiveStreaming activity;

    public LiveStreamRoom(LiveStreaming activity) { this.activity = activity; }

    @Override public final String getType() { return "LIVE_STREAM"; }
    @Override public final String roomId() { return activity.roomId; }

    @Override public final List getSeats() {
        // With no session or no seat list this returns a new empty list, so callers never get
        // null.
        List base = activity.roomController.session != null
                && activity.roomController.session.seats != null
                ? activity.roomController.session.seats : new ArrayList<>();
        // While PK is active, a new list holds the room seats followed by the PK seats; the
        // session's own list is left unchanged.
        if (activity.pkActive && !activity.pkSeatList.isEmpty()) {
            List combined = new ArrayList<>(base);
            combined.addAll(activity.pkSeatList);
            return combined;
        }
        return base;
    }

    @Override public final RoomModels.RoomOwner getOwner() {
        // The activity's owner wins over the session room owner; null only when neither is
        // available.
        if (activity.roomOwner != null) return activity.roomOwner;
        if (activity.roomController.session != null
                && activity.roomController.session.room != null)
            return activity.roomController.session.room.owner;
        return null;
    }

    /**
     * Chat steps run only with a chat controller, but the gift overlay, the diamond total and the
     * room reload run either way.
     */
    @Override public final void handleMessage(ChatMessage message) {
        if (activity.chatController != null) {
            ChatController controller = activity.chatController;
            List tags = message.tags;
            if (tags != null) {
                for (String tag : (List<String>) tags) {
                    if (tag != null) {
                        controller.knownTags.add(tag);
                    }
                }
            }
            controller.addMessage(message);
            ChatListener listener = controller.listener;
            if (listener != null) {
                listener.onMessage(message, null);
            }
            controller.updated = true;
            controller.onAppended(controller.itemCount(), message);
        }
        if (activity.giftOverlay != null) activity.giftOverlay.show(message);
        // Only a positive amount adds to giftDiamonds and refreshes the totals.
        if (message.amount > 0) {
            activity.giftDiamonds += message.amount;
            activity.updateGiftTotals();
        }
        activity.roomController.reload();
    }
}

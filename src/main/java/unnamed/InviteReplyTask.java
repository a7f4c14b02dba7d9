/*
 * Answers a seat invite for a live streaming activity: action 0 accepts and any other action
 * declines. Both paths end by sending a SIGNAL message of type INVITE_REPLY through the chat
 * session, carrying the answer and, when known, the room owner's name. Before that, the accept
 * path asks for permissions and the decline path reports to the server.
 */
package unnamed;

import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.network.model.RoomModels;

import java.lang.ref.WeakReference;

public final class InviteReplyTask implements Action {
    public final byte action;
    public final SeatInviteCallback host;
    public final RoomModels.SeatRequestItem request;

    public InviteReplyTask(SeatInviteCallback seatInviteCallback, RoomModels.SeatRequestItem seatRequestItem, byte b) {
        this.action = b;
        this.host = seatInviteCallback;
        this.request = seatRequestItem;
    }

    @Override
    public final void run() {
        byte action = this.action;
        RoomModels.SeatRequestItem request = this.request;
        SeatInviteCallback host = this.host;
        switch (action)
        {
            case 0: {
                LiveStreaming activity = host.activity;
                // A null or different media type counts as not video, because equals is called on
                // the constant.
                boolean isVideo = "VIDEO".equals(request.mediaType);
                UiRunnable onGrantedTask = new UiRunnable(host, request, (byte) 3);
                WeakReference weakReference = LiveStreaming.activeRef;
                // The accept signal below does not depend on the permission result: it is sent
                // once withPermissions returns.
                activity.withPermissions(onGrantedTask, isVideo, false);
                LiveChatController chatController = activity.chat;
                // If the chat controller or its session is missing, no signal goes out and the
                // reply is not broadcast at all.
                if (chatController != null) {
                    ChatSession channel = chatController.chatSession;
                    if (channel != null) {
                        ChatMessage message = new ChatMessage();
                        message.type = "SIGNAL";
                        message.signal = "INVITE_REPLY";
                        message.payload = null;
                        message.accepted = true;
                        RoomModels.RoomOwner owner = chatController.roomOwner;
                        // ownerName stays unset while the controller has no room owner.
                        if (owner != null) {
                            message.ownerName = owner.name;
                        }
                        channel.send(message, null);
                    }
                }
                break;
            }
            default: {
                LiveStreaming activity = host.activity;
                LiveRoomPresenter presenter = activity.room;
                String requestId = request.id;
                ChatRelay chatRelay = presenter.relay;
                String str = presenter.roomId;
                TakeSeatCallback callback = new TakeSeatCallback(presenter);
                // The decline is first sent to the server through respondToInvite with false, and
                // the answer's seats are applied as a taken seat's are (TakeSeatCallback).
                chatRelay.enqueue(chatRelay.service.respondToInvite(str, requestId, new RoomModels.InviteReplyRequest(false)), callback);

                // This signal is sent right after enqueuing rather than from the server callback,
                // so it goes out whatever that request's outcome.
                LiveChatController chatController2 = activity.chat;
                if (chatController2 != null) {
                    ChatSession channel = chatController2.chatSession;
                    if (channel != null) {
                        ChatMessage message = new ChatMessage();
                        message.type = "SIGNAL";
                        message.signal = "INVITE_REPLY";
                        message.payload = null;
                        message.accepted = false;
                        RoomModels.RoomOwner owner = chatController2.roomOwner;
                        if (owner != null) {
                            message.ownerName = owner.name;
                        }
                        channel.send(message, null);
                    }
                }
                break;
            }
        }
    }
}

/*
 * Handles the result of an RTM login or token renewal for one ChatSession. On failure it logs the
 * error with the session's user id and posts each queued request's callback to the session
 * handler, without sending the requests. On success it marks the process logged in under the
 * shared LOCK, sets ready, and resends every queued request through send. It then subscribes to
 * the channel, with messages and presence, if the session still has a client and channel, is not
 * released and is still the active session.
 */
package unnamed;

import android.util.Log;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.SubscribeOptions;

import java.util.ArrayList;

public final class ChatLoginCallback implements ResultCallback {
    /**
     * Only chooses the word "renew" or "login" in the failure log.
     */
    public final boolean renew;
    public final ChatSession chat;

    public ChatLoginCallback(ChatSession chat, boolean renew) {
        this.chat = chat;
        this.renew = renew;
    }

    @Override
    public final void onFailure(ErrorInfo errorInfo) {
        StringBuilder message = (new StringBuilder("CHAT DEAD — rtm ")).append(this.renew ? "renew" : "login").append(" failed for ");
        ChatSession session = this.chat;
        String userId = session.userId;
        Log.e("RoomChat", message.append(userId).append(": ").append(errorInfo).toString());
        ArrayList pending = session.pendingRequests();
        int size = pending.size();
        int index = 0;

        while(index < size) {
            RequestCallbackPair pair = (RequestCallbackPair)pending.get(index);
            index++;
            // Pairs with a null callback are skipped, so their requests end with no notification.
            if (pair.callback != null) {
                session.handler.post(pair.callback);
            }
        }

    }

    @Override
    public final void onSuccess(Object result) {
        synchronized(ChatSession.LOCK) {
            ChatSession.loggedIn = true;
        }

        this.chat.ready = true;
        ArrayList pending = this.chat.pendingRequests();
        int size = pending.size();
        int index = 0;

        while(index < size) {
            RequestCallbackPair pair = (RequestCallbackPair)pending.get(index);
            index++;
            this.chat.send(pair.request, pair.callback);
        }

        ChatSession session = this.chat;
        boolean active;
        if (session.rtmClient != null && session.channelName != null && !session.released) {
            // The LOCK guards activeSession, so a session replaced after login began does not
            // subscribe.
            synchronized(ChatSession.LOCK) {
                active = ChatSession.activeSession == session;
            }

            if (active) {
                SubscribeOptions options = new SubscribeOptions();
                options.setWithMessage(true);
                options.setWithPresence(true);
                session.rtmClient.subscribe(session.channelName, options, new RtmResultCallback(session, (byte)2));
            }
        }

    }
}

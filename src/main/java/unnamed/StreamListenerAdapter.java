package unnamed;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.rtc.AppMessage;
import com.google.gson.JsonSyntaxException;

/**
 * A chat session's listener on the CalbeTro engine's data channel (kind 0; kind 1 is the voice room's): each text message is
 * a JSON ChatMessage; this user's own echoes and what does not parse are dropped, the rest reach
 * the session on the main thread (the PK relay room's as not from this room).
 */
public final class StreamListenerAdapter {
    public final ChatSession session;
    /** Kind 1: the voice room, whose chat and signals ride the same data channel. */
    public final Voice_room_Activity room;
    public final byte kind;

    public StreamListenerAdapter(ChatSession session, byte kind) {
        this.session = session;
        this.room = null;
        this.kind = kind;
    }

    public StreamListenerAdapter(Voice_room_Activity room, byte kind) {
        this.session = null;
        this.room = room;
        this.kind = kind;
    }

    public final void onMessage(AppMessage message, boolean fromPk) {
        if (kind == 1) {
            // The voice room reads every text as it reads an RTM message (TaskRunnable kind 7).
            String text = message.getText();
            if (text != null && !text.isEmpty()) {
                room.runOnUiThread(new TaskRunnable(room, message.getFrom() != null ? message.getFrom().getUid() : null, text, (byte) 7));
            }
            return;
        }
        ChatSession s = session;
        String text = message.getText();
        if (s.released || text == null || text.isEmpty()) return;
        String senderId = message.getFrom() != null ? message.getFrom().getUid() : null;
        if (senderId != null && senderId.equals(s.selfId)) return;
        ChatMessage parsed;
        try {
            parsed = s.decoder.fromJson(text, ChatMessage.class);
        } catch (JsonSyntaxException e) {
            return;
        }
        if (parsed == null || !ChatMessage.isValid(parsed.payload)) return;
        s.handler.post(() -> s.deliver(!fromPk, senderId, parsed));
    }
}

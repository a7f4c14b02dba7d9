package unnamed;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.calbetro.probasilive.activity.Chat_Activity;

/**
 * One entry of a chat message's long-press menu: kind 0 copies the whole text, kind 1 shows it
 * selectable so a part can be copied, kind 2 asks to delete the message.
 */
public final class MessageAction implements Runnable {
    public final Chat_Activity chat;
    public final ChatListRow message;
    public final byte kind;

    public MessageAction(Chat_Activity chat, ChatListRow message, byte kind) {
        this.chat = chat;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                new TaskRunnable2(chat, message.text, (byte) 24).run();
                return;
            case 1:
                TextView text = new TextView(chat);
                text.setText(message.text);
                text.setTextIsSelectable(true);
                int pad = (int) (20 * chat.getResources().getDisplayMetrics().density);
                text.setPadding(pad, pad, pad, 0);
                new AlertDialog.Builder(chat).setView(text).setPositiveButton(android.R.string.ok, null).show();
                return;
            default:
                chat.confirmDeleteMessage(message);
        }
    }
}

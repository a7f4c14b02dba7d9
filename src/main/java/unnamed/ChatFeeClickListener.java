package unnamed;

import android.view.View;

import com.calbetro.probasilive.activity.Chat_Activity;

/** The paid-media choice of the chat: 1 picks a photo, 2 a video (ConfigHolder3's picker). */
public final class ChatFeeClickListener implements View.OnClickListener {
    public final Chat_Activity chat;
    public final byte kind;

    public ChatFeeClickListener(Chat_Activity chat, byte kind) {
        this.chat = chat;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        ConfigHolder3 picker = chat.actionDialog;
        if (picker != null) picker.setMultiplePickMode(kind == 2);
    }
}

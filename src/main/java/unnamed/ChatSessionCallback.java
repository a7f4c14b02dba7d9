package unnamed;

import android.widget.Toast;

/**
 * Told by a live chat session when it could not be attached to the room's engine after all its
 * tries: the chat says it is not connected.
 */
public final class ChatSessionCallback implements Runnable {
    public final LiveChatController controller;

    public ChatSessionCallback(LiveChatController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        BaseActivity context = controller.context;
        if (context.isFinishing()) return;
        Toast.makeText(context, context.getString(StringResources.chat_not_connected), Toast.LENGTH_SHORT).show();
    }
}

package unnamed;

import java.util.ArrayList;

/**
 * The live chat's posted tasks. Kind 0: renders the batched messages once a burst pauses.
 * Kind 1: the user scrolled up in the list (ScrollListener kind 4), which pauses auto-scroll until
 * the "new messages" pill is tapped. Kinds 3 and 4: the two scrolls to the latest row (at once,
 * and after the list settles).
 */
public final class FlushTask implements Runnable {
    public final LiveChatController controller;
    public final byte kind;

    public FlushTask(LiveChatController controller, byte kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        LiveChatController c = controller;
        switch (kind) {
            case 0: {
                ArrayList queued = new ArrayList(c.queuedMessages);
                c.queuedMessages.clear();
                for (Object o : queued) {
                    MessageItem item = (MessageItem) o;
                    c.appendMessage(item.id, item.message);
                }
                return;
            }
            case 1:
                c.autoScrollEnabled = false;
                return;
            default: {
                int last = c.messageAdapter.items.size() - 1;
                if (last >= 0) c.messageList.scrollToPosition(last);
            }
        }
    }
}

package unnamed;

import android.content.Intent;

/**
 * Holds DispatchTask2's library kinds: 0 (firebase-messaging's pending intent task) and 1
 * (datatransport's event store dispatch, with LibrarySupportCallback kind 11). Same init numbers
 * as in DispatchTask2.
 */
public final class LibraryDispatchTask2 implements Runnable {
    public final byte init;
    public final Object handler;

    public LibraryDispatchTask2(Object handler, byte b) {
        init = b;
        this.handler = handler;
    }

    @Override
    public final void run() {
        byte btInit = init;
        Object handler = this.handler;
        switch (btInit) {
            case 0:
                TaskHolder taskHolder = (TaskHolder) this.handler;
                Intent intent = taskHolder.intent;
                String action = intent.getAction();

                // Completes the pending task with a null result.
                taskHolder.completion.trySetResult(null);
                return;


            case 1:
                PagerAdapterHolder holder = (PagerAdapterHolder) this.handler;

                ((MessageDispatcher) holder.dispatcher).dispatch(new LibrarySupportCallback(holder, (byte) 11));

                return;
        }
    }
}

/*
 * Runs one deferred job, chosen by action, for a chat options dialog. For action 1 it submits a
 * storage task, then either sends the invite at once when a network is connected, or queues it as
 * an InviteTask. If a submit throws SubmitException, the invite is retried through the drawer
 * instead. The completion runnable runs afterwards in every case.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** DeferredUiTask's library kind (1: a transport uploader's send-or-reschedule job), split off. */
public final class LibraryDeferredUiTask implements Runnable {
    /**
     * Picks the branch in run; only 1 has work.
     */
    public final byte action;
    public final Object target;
    /**
     * Passed unchanged to send or queue, while the retry gets index + 1, so 0 becomes 1.
     */
    public final int index;
    public final Object data;
    public final Object extra;

    public LibraryDeferredUiTask(Object target, Object data, int index, Object extra, byte action) {
        this.action = action;
        this.target = target;
        this.data = data;
        this.index = index;
        this.extra = extra;
    }

    @Override
    public final void run() {
        int index = this.index;
        Object extra = this.extra;
        Object data = this.data;
        Object target = this.target;
        switch (action) {
            case 1: {
                ChatOptionsDialog outer2 = (ChatOptionsDialog) target;
                RoomInvite room = (RoomInvite) data;
                Runnable runnable2 = (Runnable) extra;
                TaskQueue executor = (TaskQueue) outer2.executor;
                // runnable2 runs in finally, so it runs whether the invite was sent, queued or
                // failed with SubmitException.
                try {
                    // If this submit throws, neither the send nor the queueing happens and control
                    // goes straight to the retry.
                    executor.submit(new StorageTask((TaskQueue) outer2.queue, (byte) 1));
                    NetworkInfo networkInfo = ((ConnectivityManager) ((Context) outer2.context).getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                    // getActiveNetworkInfo() returns null when there is no network, and that
                    // counts as disconnected.
                    boolean connected = networkInfo != null && networkInfo.isConnected();
                    if (connected) {
                        outer2.sendInvite(room, index);
                    } else {
                        executor.submit(new InviteTask(outer2, room, index));
                    }
                } catch (SubmitException e) {
                    ((DrawerController) outer2.drawer).retry(room, index + 1, false);
                } finally {
                    Runnable runnable4 = runnable2;
                    runnable4.run();
                }
                break;
            }
            // Any other action returns without running extra.
            default:
        }
    }
}

/*
 * Posts a runnable after a delay to a Handler on the main looper and tracks whether a post is
 * outstanding. schedule cancels any earlier post, records the time in scheduledAt, then posts.
 * cancel clears scheduledAt and removes the post. Every instance shares one lazily created
 * ScheduledHandler.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import android.os.Handler;

public abstract class DelayedTask {

    public static volatile ScheduledHandler mainHandler;

    public final DelayedRunnable runnable;

    public final AppDependencies host;

    public volatile long scheduledAt;

    public DelayedTask(AppDependencies context) {
        Preconditions.checkNotNull(context);
        this.host = context;
        this.runnable = new DelayedRunnable((byte) 21, this, context, false);
    }

    public abstract void run();

    public final void schedule(long delayMs) {
        // Cancelling first means a repeat call replaces the earlier post rather than adding a
        // second one.
        cancel();
        // A negative delay leaves the task cancelled with nothing posted.
        if (delayMs >= 0) {
            AppDependencies host = this.host;

            host.getDatabase().getClass();

            this.scheduledAt = System.currentTimeMillis();

            Handler handler = getHandler();
            boolean posted = handler.postDelayed(runnable, delayMs);

            if (!posted) {
                host.getPreferences().warnLog.logWithObject(delayMs, "Failed to schedule delayed post. time");
            }
        }
    }

    public final boolean isScheduled() {
        return scheduledAt != 0;
    }

    public final void cancel() {
        scheduledAt = 0L;
        getHandler().removeCallbacks(runnable);
    }

    public final Handler getHandler() {
        ScheduledHandler handler;

        // The volatile read skips the lock once the handler exists, and the second check inside
        // the lock stops two threads from each creating one.
        if (mainHandler != null) {
            return mainHandler;
        }

        synchronized (DelayedTask.class) {
            if (mainHandler == null) {
                mainHandler = new ScheduledHandler(
                    host.getContext().getMainLooper(),
                    (byte) 3
                );
            }
            handler = mainHandler;
        }

        return handler;
    }
}

/*
 * Per-owner dispatcher state: a pause flag, a time scale starting at 1.0, a listener list and two
 * helper tasks bound to this instance. isMainThread compares the calling thread with the thread of
 * the Looper held in the owner's secondary field, which must be a Looper.
 */
package unnamed;

import android.os.Looper;

import java.util.ArrayList;

public final class MainThreadDispatcher {
    public static final ThreadLocal threadLocal = new ThreadLocal();
    public Scope2 callback;
    public final ConfigSource clock = new ConfigSource(0);
    public final ArrayList listeners = new ArrayList();
    public final LibraryMultiTypeHolder2 frameRunnable = new LibraryMultiTypeHolder2(this, (byte) 2);
    public final ControllerTask retryRunnable = new ControllerTask(this, (byte) 3);
    public boolean paused = false;
    public float timeScale = 1.0f;
    public final TaggedHolder owner;

    public MainThreadDispatcher(TaggedHolder taggedHolder) {
        this.owner = taggedHolder;
    }

    public final boolean isMainThread() {
        return Thread.currentThread() == ((Looper) this.owner.secondary).getThread();
    }
}

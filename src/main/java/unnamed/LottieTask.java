/*
 * Holds the single outcome of a Lottie load, either a Composition or a Throwable, and hands it to
 * listeners. The constructor either runs the Callable at once or wraps it in a TaskFuture on the
 * shared executor. Either way the outcome goes through setResult, which accepts only the first
 * result. Listeners added before the result are notified when it arrives; listeners added after it
 * are called at once. Listener calls and additions synchronize on the task.
 */
package unnamed;

import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieResult;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class LottieTask {
    /**
     * Shared by every task and chosen once when the class loads.
     */
    public static Executor executor;
    /**
     * The LinkedHashSet keeps the order in which listeners were added and ignores the same
     * listener added twice.
     */
    public final LinkedHashSet successListeners = new LinkedHashSet(1);
    public final LinkedHashSet failureListeners = new LinkedHashSet(1);
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Volatile, because a pool thread writes it and other threads read it.
     */
    public volatile LottieResult result = null;

    static {
        // The lottie.testing.directExecutor system property swaps the thread pool for
        // SettingsRequest.
        if ("true".equals(System.getProperty("lottie.testing.directExecutor"))) {
            executor = new SettingsRequest();
        } else {
            executor = Executors.newCachedThreadPool(new TaskThreadFactory());
        }
    }

    public LottieTask(Callable callable, boolean callImmediately) {
        if (callImmediately) {
            try {
                setResult((LottieResult) callable.call());
                return;
            } catch (Throwable th) {
                setResult(new LottieResult(th));
                return;
            }
        }
        Executor executor2 = executor;
        TaskFuture taskFuture = new TaskFuture(callable);
        // The back-reference is set before execute so it is in place by the time the future runs.
        taskFuture.task = this;
        executor2.execute(taskFuture);
    }

    public final synchronized void addSuccessListener(LottieListener listener) {
        LottieResult lottieResult = this.result;
        if (lottieResult != null) {
            Composition composition = lottieResult.value;
            if (composition != null) {
                // A listener added after a successful result is called right away and is still
                // stored.
                listener.onResult(composition);
            }
        }
        this.successListeners.add(listener);
    }

    public final synchronized void addFailureListener(LottieListener listener) {
        LottieResult lottieResult = this.result;
        if (lottieResult != null) {
            Throwable th = lottieResult.exception;
            if (th != null) {
                listener.onResult(th);
            }
        }
        this.failureListeners.add(listener);
    }

    public final void notifyListeners() {
        LottieResult lottieResult = this.result;
        if (lottieResult == null) {
            return;
        }
        Composition composition = lottieResult.value;
        if (composition != null) {
            synchronized (this) {
                // Iterating over a copy lets a listener add listeners during its callback without
                // a ConcurrentModificationException.
                Iterator it = new ArrayList(this.successListeners).iterator();
                while (it.hasNext()) {
                    ((LottieListener) it.next()).onResult(composition);
                }
            }
            return;
        }
        Throwable th = lottieResult.exception;
        synchronized (this) {
            ArrayList arrayList = new ArrayList(this.failureListeners);
            if (arrayList.isEmpty()) {
                // A failure with no failure listener is only logged and is not rethrown.
                Logger.warning("Lottie encountered an error but no failure listener was added:");
            } else {
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    ((LottieListener) it2.next()).onResult(th);
                }
            }
        }
    }

    public final void setResult(LottieResult lottieResult) {
        if (this.result == null) {
            this.result = lottieResult;
            // On the main thread listeners are called directly; from any other thread a kind-17
            // job is posted to the main-looper handler instead.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                notifyListeners();
                return;
            }
            handler.post(new LibraryDispatchRunnable2(this, (byte) 17));
            return;
        }
        // A second result is rejected, and the first one stays.
        ErrorLog.fail("A task may only be set once.");
    }

    /**
     * Already complete on construction, so no executor work is queued.
     */
    public LottieTask(Composition composition) {
        setResult(new LottieResult(composition));
    }
}

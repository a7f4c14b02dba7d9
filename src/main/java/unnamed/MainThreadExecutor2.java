/*
 * Executor base with a fixed pool of four threads from a ThreadFactoryImpl, a volatile Handler
 * field and a lock object. A static helper builds an asynchronous Handler for a given looper.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MainThreadExecutor2 extends ExecutorBase {
    public final ExecutorService executor;
    public volatile Handler mainHandler;
    public final Object lock;

    public MainThreadExecutor2() {
        super();
        this.lock = new Object();
        this.executor = Executors.newFixedThreadPool(4, new ThreadFactoryImpl((byte) 1));
    }

    public static Handler createHandler(final Looper looper) {
        // Before API 28 there is no public async factory, so the hidden constructor taking an
        // async flag is called by reflection with true. Any reflection failure falls back to a
        // plain synchronous Handler.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            try {
                return Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(looper, null, true);
            }
            catch (IllegalAccessException ex) {
                return new Handler(looper);
            }
            catch (InstantiationException ex) {
                return new Handler(looper);
            }
            catch (NoSuchMethodException ex2) {
                return new Handler(looper);
            }
            catch (InvocationTargetException ex3) {
                return new Handler(looper);
            }
        }
        return HandlerApi28.createAsync(looper);
    }

}

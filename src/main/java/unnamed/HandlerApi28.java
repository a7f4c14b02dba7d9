package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Stands for androidx arch's API 28 helper: an asynchronous handler. */
public final class HandlerApi28 {
    private HandlerApi28() {}

    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}

package unnamed;

import android.os.Handler;
import android.os.Looper;

/** The call screen in front, which the call pushes are handed to on the main thread. */
public final class CallEvents {
    public static volatile CallEventListener listener;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private CallEvents() {}
}

package unnamed;

import android.util.Log;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

/** Logs the outcome of an RTM call whose result nothing waits for: 0 unsubscribing a channel, 1 publishing a message. */
public final class UnsubscribeCallback implements ResultCallback {
    public final byte kind;

    public UnsubscribeCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        Log.e("RTM", (kind == 1 ? "publish failed: " : "unsubscribe failed: ") + errorInfo);
    }
}

/*
 * Runs one of three deferred steps chosen by mode. Mode 1 builds an event from frame params and
 * passes it, with attempt, to an RtcCallback. Mode 3 looks up the key for a request code and
 * either delivers the result value to its callback or parks it as pending. Mode 4 turns a failed
 * IntentSender launch into an Intent carrying the exception and dispatches it. Any other mode does
 * nothing.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;

/**
 * Holds TaskRunner's library kinds: 1 (camera2's capture callback dispatch) and 3, 4
 * (androidx.activity's ActivityResultRegistry dispatch). Same kind numbers as in TaskRunner.
 */
public final class LibraryTaskRunner implements Runnable {

    public final byte mode;
    public final Object data;
    public final Object target;
    public final int attempt;

    public LibraryTaskRunner(Object target, Object data, int attempt, byte mode) {
        this.mode = mode;
        this.target = target;
        this.data = data;
        this.attempt = attempt;
    }

    /**
     * Fixes mode at 1 and stores frameParams in data and i in attempt, the two values mode 1
     * reads.
     */
    public LibraryTaskRunner(RtcCallback rtcCallback, RtcEventFactory rtcEventFactory, FrameParams frameParams, int i) {
        this.mode = (byte) 1;
        this.target = rtcCallback;
        this.data = frameParams;
        this.attempt = i;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 1:
                ((RtcCallback) this.target).dispatch(RtcEventFactory.createEvent((FrameParams) this.data), this.attempt);
                return;
            case 3:
                ResultRegistry resultRegistryHolder = (ResultRegistryHolder) this.target;
                Object obj = ((InstanceFactory) this.data).value;
                int i9 = this.attempt;
                // Here attempt serves as the request code. A code with no key drops the result
                // without a callback.
                String str = (String) resultRegistryHolder.requestCodeToKey.get(i9);
                if (str != null) {
                    ScopedConfig scopedConfig = (ScopedConfig) resultRegistryHolder.keyToInfo.get(str);
                    ResultCallback2 resultCallback = scopedConfig != null ? scopedConfig.config : null;
                    // With no callback registered, the value is put in pendingResults under the
                    // key, and the key leaves pendingKeys.
                    if (resultCallback == null) {
                        resultRegistryHolder.pendingKeys.remove(str);
                        resultRegistryHolder.pendingResults.put(str, obj);
                        return;
                    }
                    // The callback runs only while the key is still in registeredKeys. Removing it
                    // here means a second result for the same key is ignored.
                    if (resultRegistryHolder.registeredKeys.remove(str)) {
                        resultCallback.onActivityResult(obj);
                        return;
                    }
                    return;
                }
                return;
            case 4:
                ResultRegistry resultRegistryHolder2 = (ResultRegistryHolder) this.target;
                int i10 = this.attempt;
                IntentSender.SendIntentException sendIntentException = (IntentSender.SendIntentException) this.data;
                // Dispatched with result code 0, with the exception as an extra.
                resultRegistryHolder2.dispatchResult(i10, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", sendIntentException));
                return;
        }
    }
}

/*
 * Lifecycle observer that ties one ResultRegistry key to a lifecycle. On ON_START it registers the
 * callback and contract and delivers any result that arrived in the meantime. On ON_STOP it
 * removes only the callback entry. On ON_DESTROY it unregisters the key from the registry.
 */
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LifecycleCallbackObserver implements LifecycleEventListener {
    public final ResultRegistry registry;
    public final String key;
    public final ResultCallback2 callback;
    public final ResultContract contract;

    public LifecycleCallbackObserver(ResultRegistry registry, String key, ResultCallback2 callback, ResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public final void onStateChanged(LifecycleSource source, LifecycleEvent event) {
        ResultRegistry resultRegistry = this.registry;
        Map callbacks = resultRegistry.callbacks;
        LifecycleEvent checkedEvent = LifecycleEvent.ON_START;
        String resultKey = this.key;
        if (checkedEvent.equals(event)) {
            Bundle pendingResults = resultRegistry.pendingResults;
            LinkedHashMap parsedResults = resultRegistry.parsedPendingResults;
            ResultCallback2 resultCallback = this.callback;
            ResultContract resultContract = this.contract;
            // The callback is registered before any stored result is delivered.
            callbacks.put(resultKey, new CallbackEntry(resultContract, resultCallback));
            // An already-parsed result is removed before delivery, so it reaches the callback
            // once.
            if (parsedResults.containsKey(resultKey)) {
                Object parsed = parsedResults.get(resultKey);
                parsedResults.remove(resultKey);
                resultCallback.onResult(parsed);
            }

            // A raw pending result is parsed by the contract from its data and result code, then
            // removed from the bundle.
            PendingResult pendingResult = (PendingResult)BundleUtils.getParcelable(resultKey, pendingResults);
            if (pendingResult != null) {
                pendingResults.remove(resultKey);
                int resultCode = pendingResult.resultCode;
                resultCallback.onResult(resultContract.parseResult(pendingResult.data, resultCode));
            }
        } else {
            checkedEvent = LifecycleEvent.ON_STOP;
            if (checkedEvent.equals(event)) {
                // Only the callback entry is dropped; the key itself stays registered until
                // ON_DESTROY.
                callbacks.remove(resultKey);
            } else if (LifecycleEvent.ON_DESTROY.equals(event)) {
                resultRegistry.unregister(resultKey);
            }
        }

    }
}

/*
 * Forwards ActivityResultLauncher calls to a launcher kept in a shared AtomicReference, so callers
 * can hold this object before the real launcher exists. launch logs an error while the reference
 * is empty, and unregister clears it.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

import java.util.concurrent.atomic.AtomicReference;

public final class DelegatingCallback extends ActivityResultLauncher {
    public final AtomicReference delegate;
    public final ActivityResultContract contract;

    public DelegatingCallback(AtomicReference delegate, ActivityResultContract contract) {
        this.delegate = delegate;
        this.contract = contract;
    }

     @Override
     public final void unregister() {
         // getAndSet(null) takes and clears the delegate in one atomic step. A second unregister
         // therefore finds null and does nothing, and any later launch takes the error path.
         ActivityResultLauncher andSet = (ActivityResultLauncher) delegate.getAndSet(null);
         if (andSet != null) {
             andSet.unregister();
         }
     }

     @Override
     public final void launch(Object obj, ActivityOptionsCompat options) {
         ActivityResultLauncher launcher = (ActivityResultLauncher) delegate.get();
         if (launcher != null) {
             launcher.launch(obj, options);
         } else {
             ErrorLog.log("Operation cannot be started before fragment is in created state");
         }
     }

     @Override
     public final ActivityResultContract getContract() {
         // Returns the contract passed to the constructor, not the delegate's, so it is available
         // even before a delegate is set.
         return contract;
     }
 }

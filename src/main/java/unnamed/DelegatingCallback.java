package unnamed;

import androidx.activity.result.ActivityResultLauncher;

import java.util.concurrent.atomic.AtomicReference;

public final class DelegatingCallback extends ActivityResultLauncher {
    public final AtomicReference delegate;

    public DelegatingCallback(AtomicReference delegate, f5 contract) {
        this.delegate = delegate;
    }

     @Override
     public final void b() {
         ActivityResultLauncher andSet = (ActivityResultLauncher) delegate.getAndSet(null);
         if (andSet != null) {
             andSet.b();
         }
     }

     @Override
     public final void a(Object obj) {
         ActivityResultLauncher launcher = (ActivityResultLauncher) delegate.get();
         if (launcher != null) {
             launcher.a(obj);
         } else {
             ErrorLog.log("Operation cannot be started before fragment is in created state");
         }
     }
 }

package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class DelegatingCallback extends l5 {
    public final AtomicReference delegate;

    public DelegatingCallback(AtomicReference delegate, f5 contract) {
        this.delegate = delegate;
    }

     @Override
     public final void b() {
         l5 andSet = (l5) delegate.getAndSet(null);
         if (andSet != null) {
             andSet.b();
         }
     }

     @Override
     public final void a(Object obj) {
         l5 launcher = (l5) delegate.get();
         if (launcher != null) {
             launcher.a(obj);
         } else {
             ErrorLog.log("Operation cannot be started before fragment is in created state");
         }
     }
 }

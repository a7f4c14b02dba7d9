/*
 * Passes its binder, descriptor and byte straight to BinderBase and adds nothing.
 */
package unnamed;

import android.os.IBinder;

public final class ProxyStub extends BinderBase implements ProxyInterface {
   public ProxyStub(IBinder proxy, String descriptor, byte magic) {
      super(proxy, descriptor, magic);
   }
}

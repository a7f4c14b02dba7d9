/*
 * Passes an IBinder, a descriptor string and a byte straight to BinderBase.
 */
package unnamed;

import android.os.IBinder;

public final class BinderProxy2 extends BinderBase {

    public BinderProxy2(IBinder iBinder, String descriptor, byte b) {
        super(iBinder, descriptor, b);
    }
}

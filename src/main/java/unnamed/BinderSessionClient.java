/*
 * Adds nothing to BinderBase; the binder, log prefix and mode go straight to its constructor.
 */
package unnamed;

import android.os.IBinder;

public final class BinderSessionClient extends BinderBase {
    public BinderSessionClient(IBinder binder, String logPrefix, byte mode) {
        super(binder, logPrefix, mode);
    }
}

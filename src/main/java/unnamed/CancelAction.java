package unnamed;

import java.util.concurrent.ScheduledFuture;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancelHandler;
import kotlinx.coroutines.DebugStringsKt;
import kotlinx.coroutines.DisposableHandle;

/**
 * kind 0 cancels a ScheduledFuture, kind 1 passes the cause to a Function1 handler, and any other kind
 * disposes a DisposableHandle. The target's type must match kind, or the casts fail.
 */
public final class CancelAction implements CancelHandler {
    public final byte kind;
    public final Object target;


    public CancelAction(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void invoke(Throwable cause) {
        byte kind = this.kind;
        Object obj;
        if (kind != 0) {
            obj = this.target;
            if (kind != 1) {
                ((DisposableHandle) obj).dispose();
            } else {
                ((Function1) obj).invoke(cause);
            }
        } else {
            // cancel(false) does not interrupt a run already in progress.
            obj = this.target;
            ((ScheduledFuture) obj).cancel(false);
        }
    }

    @Override
    public final String toString() {
        byte kind = this.kind;
        if (kind != 0) {
            return kind != 1 ? "DisposeOnCancel[" + ((DisposableHandle) target) + "]" : "CancelHandler.UserSupplied[" + ((Function1) target).getClass().getSimpleName() + "@" + DebugStringsKt.getHexAddress(this) + "]";
        } else {
            return "CancelFutureOnCancel[" + ((ScheduledFuture<?>) target) + "]";
        }
    }

}

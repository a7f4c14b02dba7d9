package unnamed;

import java.util.concurrent.ScheduledFuture;

/**
 * kind 0 cancels a ScheduledFuture, kind 1 passes the cause to a FrameSource, and any other kind
 * disposes a DisposableResource. The target's type must match kind, or the casts fail.
 */
public final class CancelAction implements CancelCallback {
    public final byte kind;
    public final Object target;


    public CancelAction(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCancel(Throwable cause) {
        byte kind = this.kind;
        Object obj;
        if (kind != 0) {
            obj = this.target;
            if (kind != 1) {
                ((DisposableResource) obj).dispose();
            } else {
                ((FrameSource) obj).invoke(cause);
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
            return kind != 1 ? "DisposeOnCancel[" + ((DisposableResource) target) + "]" : "CancelHandler.UserSupplied[" + ((FrameSource) target).getClass().getSimpleName() + "@" + ObjectIds.hexAddress(this) + "]";
        } else {
            return "CancelFutureOnCancel[" + ((ScheduledFuture<?>) target) + "]";
        }
    }

}

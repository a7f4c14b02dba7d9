/*
 * Runnable that forwards one FrameParams to a DispatchTarget and picks the handler from a byte
 * fixed at construction: 0 starts, 1 stops, and anything else cancels.
 */
package unnamed;

public final class ByteDispatchRunnable implements Runnable {
    public final byte dispatchType;
    public final DispatchTarget target;
    public final FrameParams payload;

    public ByteDispatchRunnable(DispatchTarget target, FrameParams frameParams, byte dispatchType) {
        this.dispatchType = dispatchType;
        this.target = target;
        this.payload = frameParams;
    }

    @Override
    public final void run() {
        switch (this.dispatchType) {
            case 0:
                this.target.handleStart(this.payload);
                return;
            case 1:
                this.target.handleStop(this.payload);
                return;
            // Any code other than 0 or 1, negatives included, falls through to cancel.
            default:
                this.target.handleCancel(this.payload);
                return;
        }
    }
}

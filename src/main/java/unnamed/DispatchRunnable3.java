/*
 * Runnable that passes its stored TransformationInfo to the owner's dispatch when run; the kind
 * byte is stored, but both switch branches make the same call.
 */
package unnamed;

public final class DispatchRunnable3 implements Runnable {
    public final byte kind;
    public final DispatchOwner owner;
    public final TransformationInfo task;

    public DispatchRunnable3(DispatchOwner dispatchOwner, TransformationInfo task, byte b) {
        this.kind = b;
        this.owner = dispatchOwner;
        this.task = task;
    }

    @Override
    public final void run() {
        byte b = this.kind;
        TransformationInfo task = this.task;
        DispatchOwner owner = this.owner;
        switch (b) {
            case 0:
                owner.dispatch(task);
                return;
            default:
                owner.dispatch(task);
                return;
        }
    }
}

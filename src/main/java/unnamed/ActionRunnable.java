/*
 * Runnable that makes one of two calls on an ActionTarget, chosen by the mode byte fixed at
 * construction.
 */
package unnamed;

/**
 * Runnable that calls a method on a target object.
 */
public final class ActionRunnable implements Runnable {
    public final byte mode;
    public final ActionTarget target;

    public ActionRunnable(ActionTarget target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        // Mode 0 deactivates the target with setActive(false). Every other mode value, including
        // negative bytes, calls refresh.
        switch (mode) {
            case 0:
                target.setActive(false);
                return;
            default:
                target.refresh();
                return;
        }
    }
}

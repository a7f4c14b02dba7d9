/*
 * Copies a list of lifecycle callbacks when constructed and, when run, calls onSecondary on each
 * callback if the event is 1, or onPrimary on each for any other event. Callbacks run in list
 * order on the thread that runs this task.
 */
package unnamed;

import androidx.core.util.Preconditions;
import java.util.ArrayList;
import java.util.List;

public final class LifecycleCallbackDispatcher implements Runnable {
    public final byte event;
    public final ArrayList callbacks;

    public LifecycleCallbackDispatcher(List list, int event, Throwable error) {
        Preconditions.checkNotNull(list, "initCallbacks cannot be null");
        // Copying fixes the set of callbacks, so later changes to the caller's list do not affect
        // this run.
        this.callbacks = new ArrayList(list);
        // Only the low byte is kept; for example, 257 becomes 1 and selects onSecondary.
        this.event = (byte) event;
    }

    @Override
    public final void run() {
        ArrayList callbacks = this.callbacks;
        int size = callbacks.size();
        byte event = this.event;
        int i = 0;
        if (event != 1) {
            while (i < size) {
                ((LifecycleCallback) callbacks.get(i)).onPrimary();
                i++;
            }
            return;
        }
        while (i < size) {
            ((LifecycleCallback) callbacks.get(i)).onSecondary();
            i++;
        }
    }
}

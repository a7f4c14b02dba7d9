package unnamed;

// Stands in for atomicfu's internals: a flag that one caller alone can set.
import java.util.concurrent.atomic.AtomicBoolean;

public final class AtomicFlag {
    public final AtomicBoolean value;

    public AtomicFlag(boolean initial) {
        this.value = new AtomicBoolean(initial);
    }

    // True only for the call that set the flag.
    public boolean tryMark() {
        return this.value.compareAndSet(false, true);
    }
}

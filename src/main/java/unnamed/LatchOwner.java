package unnamed;

// Stands in for a library's coroutine internals: the owner whose latch a suspend lambda waits on.
import java.util.concurrent.CountDownLatch;

public class LatchOwner {
    public final CountDownLatch readyLatch = new CountDownLatch(1);
}

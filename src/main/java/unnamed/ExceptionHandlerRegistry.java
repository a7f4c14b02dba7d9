package unnamed;

// Stands in for kotlinx.coroutines' internals: the handlers that uncaught coroutine exceptions go to.
import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ExceptionHandlerRegistry {
    public static final Collection handlers = new CopyOnWriteArrayList();
}

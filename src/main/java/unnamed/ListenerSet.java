package unnamed;

// Stands in for a library's internals: the listeners of a switchable group.
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerSet extends CopyOnWriteArrayList {
}

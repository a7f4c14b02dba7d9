package unnamed;

// Stands in for a library's coroutine internals: the owner whose suspending execute a continuation re-enters.
import kotlin.coroutines.Continuation;

public interface SuspendingOwner {
    Object execute(Object argument, Continuation continuation);
}

package unnamed;

// Stands in for a library's coroutine internals: the owner whose suspending load a continuation re-enters.
import kotlin.coroutines.Continuation;

public interface SettingsLoader {
    Object load(Object first, Object second, Object third, Object fourth, Object fifth, Continuation continuation);
}

package unnamed;

/** Stands for the dispatch state of a library's event, handed to a CompletionCallback when its work ends. */
public final class EventDispatchState {
}

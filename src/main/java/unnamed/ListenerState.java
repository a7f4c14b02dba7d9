package unnamed;

/** The state a StateListener is told of. */
public class ListenerState {
}

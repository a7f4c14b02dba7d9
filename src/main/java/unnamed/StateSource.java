package unnamed;

// Stands in for a library's internals: the source of a holder's state.
public class StateSource {
}

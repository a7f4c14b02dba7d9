package unnamed;

// Stands in for a library's listener internals: the event a listener receives.
public class ListenerEvent {
}

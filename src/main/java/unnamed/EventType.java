package unnamed;

/** Stands for firebase-sessions' EventType: the kind of a session event. */
public enum EventType {
    SESSION_START
}

package unnamed;

/** Stands for the state that SessionInfo keeps for a session (library internals); it starts unset. */
public class SessionState {
}

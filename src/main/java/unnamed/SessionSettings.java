package unnamed;

/** Stands for the settings that SessionInfo keeps for a session (library internals). */
public class SessionSettings {
}

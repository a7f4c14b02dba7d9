package unnamed;

/** The settings given to a new SessionInfo. */
public class SessionSettingsImpl extends SessionSettings {
}

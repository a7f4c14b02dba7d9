package unnamed;

/** Stands for firebase-sessions' SessionEvent: a session start with the session's data and the application's info. */
public final class SessionStartEvent {
    public final Object sessionData;
    public final Object applicationInfo;

    public SessionStartEvent(Object sessionData, Object applicationInfo) {
        this.sessionData = sessionData;
        this.applicationInfo = applicationInfo;
    }
}

package unnamed;

import java.util.Map;

/** Stands for firebase-sessions' SessionData: the current session, when the app went to the background (null while in front), and the app's processes by name. */
public final class SessionSnapshot {
    public final SessionIdentity identity;
    public final Long backgroundTime;
    public final Map processMap;

    public SessionSnapshot(SessionIdentity identity, Long backgroundTime, Map processMap) {
        this.identity = identity;
        this.backgroundTime = backgroundTime;
        this.processMap = processMap;
    }

    /** Kotlin's copy with defaults: each set bit of mask keeps that field of state (1 identity, 2 background time, 4 processes). */
    public static SessionSnapshot copy(SessionSnapshot state, SessionIdentity identity, Long backgroundTime, Map processMap, int mask) {
        return new SessionSnapshot((mask & 1) != 0 ? state.identity : identity, (mask & 2) != 0 ? state.backgroundTime : backgroundTime,
                (mask & 4) != 0 ? state.processMap : processMap);
    }
}

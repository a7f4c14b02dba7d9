package unnamed;

import java.util.Map;
import java.util.UUID;

/** Stands for firebase-sessions' shared session repository: when a session restarts (30 minutes in the background), when this process must be recorded, and the next session's details. */
public final class SessionCoordinator {
    public static final long SESSION_RESTART_TIMEOUT_MS = 30 * 60 * 1000L;

    public final ProcessTracker processTracker;
    public final SessionEventDispatcher eventDispatcher;
    public final Generator sessionGenerator = new Generator();

    public SessionCoordinator(ProcessTracker processTracker, SessionEventDispatcher eventDispatcher) {
        this.processTracker = processTracker;
        this.eventDispatcher = eventDispatcher;
    }

    public boolean shouldStartNewSession(SessionSnapshot state) {
        return state.backgroundTime != null && TimeSource.now() - state.backgroundTime > SESSION_RESTART_TIMEOUT_MS;
    }

    public boolean needsProcessUpdate(SessionSnapshot state) {
        Map processMap = state.processMap;
        return processMap == null || !processMap.containsKey(processTracker.currentProcessName());
    }

    /** Stands for firebase-sessions' SessionGenerator: a new id each time, the first session's id kept. */
    public static final class Generator {
        public SessionIdentity generateNext(SessionIdentity current) {
            String id = UUID.randomUUID().toString().replace("-", "").toLowerCase();
            return new SessionIdentity(id, current == null ? id : current.firstSessionId, current == null ? 0 : current.sessionIndex + 1,
                    TimeSource.now() * 1000);
        }
    }
}

package unnamed;

/** Stands for firebase-sessions' SessionDetails: a session's id, the first session's id, its index and its start time in microseconds. */
public final class SessionIdentity {
    public final String sessionId;
    public final String firstSessionId;
    public final int sessionIndex;
    public final long startTimestampUs;

    public SessionIdentity(String sessionId, String firstSessionId, int sessionIndex, long startTimestampUs) {
        this.sessionId = sessionId;
        this.firstSessionId = firstSessionId;
        this.sessionIndex = sessionIndex;
        this.startTimestampUs = startTimestampUs;
    }
}

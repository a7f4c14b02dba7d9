package unnamed;

// Stands in for Firebase sessions' internals: the companion of SessionDetails.
public final class SessionDetailsCompanion {
}

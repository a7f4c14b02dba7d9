package unnamed;

// Stands in for Crashlytics' report internals: the user a session belongs to.
public abstract class UserIdentity {
}

package unnamed;

// Stands in for Crashlytics' report internals: a user known by an identifier.
public final class UserIdentityValue extends UserIdentity {
    public final String identifier;

    public UserIdentityValue(String identifier) {
        this.identifier = identifier;
    }
}

package unnamed;

// Stands in for kotlin's internals: a mutable reference that a lambda and its owner share.
public final class SettingsHolder {
    public Object value;
}

package unnamed;

/** What SupportCallback kind 2 reloads. */
public interface Reloadable {
    void reload(boolean force);
}

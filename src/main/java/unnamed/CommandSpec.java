package unnamed;

/** Stands for a library's command descriptor: version, id, name and whether it is enabled. */
public final class CommandSpec {
    public final long version;
    public final int id;
    public final String name;
    public final boolean enabled;

    public CommandSpec(long version, int id, String name, boolean enabled) {
        this.version = version;
        this.id = id;
        this.name = name;
        this.enabled = enabled;
    }
}

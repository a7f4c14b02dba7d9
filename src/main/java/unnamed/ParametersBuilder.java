package unnamed;

/**
 * Stands for several libraries' internal holders under one name; kind 28 is Facebook login's
 * permission lists: first the granted, second the declined, third the expired permissions.
 */
public class ParametersBuilder {
    public final byte kind;
    public Object first;
    public Object second;
    public Object third;

    public ParametersBuilder(byte kind) {
        this.kind = kind;
    }
}

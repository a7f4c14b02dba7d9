package unnamed;

// Stands for a library's shared defaults, loaded when a holder of constants is; DEFAULT is the one instance.
public final class DefaultsHolder {
    public static final DefaultsHolder DEFAULT = new DefaultsHolder();

    private DefaultsHolder() {}
}

package unnamed;

/**
 * Abstract accessors: a boxed Integer count that can be null, and two flags.
 */
public abstract class NullableSettings {
    public abstract Integer getMaxCount();

    public abstract boolean isEnabled();

    public abstract boolean isRequired();
}

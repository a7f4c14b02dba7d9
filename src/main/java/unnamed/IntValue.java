package unnamed;

/**
 * A single int value, whose meaning is set by each implementation.
 */
public interface IntValue {
    /**
     * Returns the value as an {@code int}.
     */
    int getValue();
}

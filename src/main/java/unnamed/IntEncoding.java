package unnamed;

/**
 * Integer encoding options.
 */
public enum IntEncoding {
    DEFAULT,
    SIGNED,
    FIXED
}

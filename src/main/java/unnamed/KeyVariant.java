package unnamed;

// Stands for Tink's key parameters' Variant: how a key's output is prefixed (TINK, NO_PREFIX), or the alternate construction.
public enum KeyVariant {
    TINK,
    NO_PREFIX,
    ALTERNATE
}

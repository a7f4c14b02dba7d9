package unnamed;

/** Stands for the variant of tink's AES-SIV key parameters (AesSivParameters.Variant, not in the served tink 1.8.0): DEFAULT is TINK. */
public final class BufferFactory {
    public static final BufferFactory DEFAULT = new BufferFactory("TINK");

    public final String name;

    private BufferFactory(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}

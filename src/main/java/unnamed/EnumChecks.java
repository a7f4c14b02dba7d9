package unnamed;

/** Stands for protobuf-lite's generated enum number check: an UNRECOGNIZED enum value has no number to set. */
public final class EnumChecks {
    private EnumChecks() {}

    public static void unrecognizedValue() {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}

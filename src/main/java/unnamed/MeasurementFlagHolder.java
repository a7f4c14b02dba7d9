package unnamed;

/** Stands for the measurement SDK's holder of one set of flags (the measurement SDK is not served): where the flags come from and the set's number. */
public final class MeasurementFlagHolder {
    public final FlagFactory flags;
    public final int number;

    public MeasurementFlagHolder(FlagFactory flags, int number) {
        this.flags = flags;
        this.number = number;
    }
}

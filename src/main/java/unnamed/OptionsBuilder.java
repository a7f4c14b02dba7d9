package unnamed;

/** Stands for camera-core's use-case Builders as the copies start them: the kind names the use case, and options is the mutable bundle it fills. */
public final class OptionsBuilder {
    public final byte kind;
    public final Object options = ConfigOptions.create();

    public OptionsBuilder(byte kind) {
        this.kind = kind;
    }
}

package unnamed;

// Stands for Tink's key parameters: the variant and the two size options a key is made with.
public class KeyParameters {
    public final KeyVariant variant;
    public final int primaryOption;
    public final int secondaryOption;

    public KeyParameters(KeyVariant variant, int primaryOption, int secondaryOption) {
        this.variant = variant;
        this.primaryOption = primaryOption;
        this.secondaryOption = secondaryOption;
    }
}

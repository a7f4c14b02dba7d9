package unnamed;

/** Stands for the number map of Tink's KeyData.KeyMaterialType as the shrinker left it: numbers 0 to 4 (UNKNOWN_KEYMATERIAL to REMOTE) give codes 2 to 6, any other number 0. */
public final class TypeCodes {
    private TypeCodes() {}

    public static int fromValue(int value) {
        return value >= 0 && value <= 4 ? value + 2 : 0;
    }
}

package unnamed;

/**
 * Switch map holder for enum-to-ordinal mapping.
 */
public abstract class SwitchMapHolder {

    public static final int[] switchMap = new int[MiscUtils.copyOfSequence(3).length];

    static {
        try {
            switchMap[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
    }
}

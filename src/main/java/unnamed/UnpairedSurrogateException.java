package unnamed;

/**
 * Thrown when an unpaired surrogate character is found.
 */
public final class UnpairedSurrogateException extends IllegalArgumentException {

    /**
     * Being an IllegalArgumentException, it is caught by handlers for that type.
     */
    public UnpairedSurrogateException(int index, int length) {
        super(MiscUtils.formatTwoInts("Unpaired surrogate at index ", index, length, " of "));
    }
}

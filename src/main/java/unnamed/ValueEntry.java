package unnamed;

/** One entry of the list that ShimmerParamsBuilder.isEnabled reads: it tells whether it changes nothing. */
public interface ValueEntry {
    boolean isTrivial();
}

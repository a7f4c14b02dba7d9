package unnamed;

/** The callback that ShimmerParamsBuilder.setCallback takes; nothing else is asked of it. */
public interface CallbackTarget {
}

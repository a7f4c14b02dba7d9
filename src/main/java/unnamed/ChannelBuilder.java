package unnamed;

import kotlinx.coroutines.Dispatchers;

public abstract class ChannelBuilder {
    public static SequenceCreator buffered(SequenceCreator source, int i) {
        OverflowPolicy policy;
        // -1 and -2 are the only negative sizes accepted, and any other negative value is reported
        // as an illegal argument.
        if (i < 0 && i != -2 && i != -1) {
            ErrorLog.illegalArgument(HashUtil.withNumber(i, "Buffer size should be non-negative, BUFFERED, or CONFLATED, but was "));
            return null;
        } else if (i == -1) {
            // -1 turns into capacity 0 with the DROP_OLDEST policy, while every other accepted
            // size suspends.
            policy = OverflowPolicy.DROP_OLDEST;
            i = 0;
        } else {
            policy = OverflowPolicy.SUSPEND;
        }
        // Fusible sources absorb the buffer settings, and all other sources get wrapped.
        return source instanceof FusibleSequence ? ((FusibleSequence) source).fuse(Dispatchers.a, i, policy) : new ProgressiveFrameCreator(i, policy, Dispatchers.a, source);
    }
}

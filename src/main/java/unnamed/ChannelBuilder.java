/*
 * Applies a buffer size to a sequence, either fusing it when it is a FusibleSequence or wrapping
 * it in a ProgressiveFrameCreator.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;

public abstract class ChannelBuilder {
    public static SequenceCreator buffered(SequenceCreator source, int i) {
        BufferOverflow policy;
        // Among negative sizes only -2 and -1 pass; -3, for example, is logged as an illegal
        // argument and yields null.
        if (i < 0 && i != -2 && i != -1) {
            ErrorLog.illegalArgument(HashUtil.withNumber(i, "Buffer size should be non-negative, BUFFERED, or CONFLATED, but was "));
            return null;
        } else if (i == -1) {
            policy = BufferOverflow.DROP_OLDEST;
            i = 0;
        } else {
            policy = BufferOverflow.SUSPEND;
        }
        return source instanceof FusibleSequence ? ((FusibleSequence) source).fuse(EmptyCoroutineContext.INSTANCE, i, policy) : new ProgressiveFrameCreator(i, policy, EmptyCoroutineContext.INSTANCE, source);
    }
}

/*
 * A FrameCreatorBase subclass whose copies all share one SequenceCreator. createFrame builds a new
 * instance with the given context, integer and overflow mode but keeps the same source, and
 * getFormat returns that source.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;

public final class ProgressiveFrameCreator extends FrameCreatorBase {
    @Override
    public final FrameSource createFrame(CoroutineContext sharedContext, int startAligned, BufferOverflow overflowMode) {
        return new ProgressiveFrameCreator(startAligned, overflowMode, sharedContext, this.source);
    }

    @Override
    public final SequenceCreator getFormat() {
        return this.source;
    }

    public ProgressiveFrameCreator(int i, BufferOverflow overflowMode, CoroutineContext coroutineContextLike, SequenceCreator sequenceCreator) {
        super(i, overflowMode, coroutineContextLike, sequenceCreator);
    }
}

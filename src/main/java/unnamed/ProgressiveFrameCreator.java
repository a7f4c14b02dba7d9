package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ProgressiveFrameCreator extends FrameCreatorBase {
    @Override
    public final FrameSource createFrame(CoroutineContext sharedContext, int startAligned, OverflowMode overflowMode) {
        // Each frame is a new creator with the given start, overflow mode and context, sharing
        // this one's source.
        return new ProgressiveFrameCreator(startAligned, overflowMode, sharedContext, this.source);
    }

    @Override
    public final SequenceCreator getFormat() {
        return this.source;
    }

    public ProgressiveFrameCreator(int i, OverflowMode overflowMode, CoroutineContext coroutineContextLike, SequenceCreator sequenceCreator) {
        super(i, overflowMode, coroutineContextLike, sequenceCreator);
    }
}

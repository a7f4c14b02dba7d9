package unnamed;

public final class ProgressiveFrameCreator extends FrameCreatorBase {
    @Override
    public final FrameSource createFrame(CoroutineContextLike sharedContext, int startAligned, OverflowMode overflowMode) {
        // Each frame is a new creator with the given start, overflow mode and context, sharing
        // this one's source.
        return new ProgressiveFrameCreator(startAligned, overflowMode, sharedContext, this.source);
    }

    @Override
    public final SequenceCreator getFormat() {
        return this.source;
    }

    public ProgressiveFrameCreator(int i, OverflowMode overflowMode, CoroutineContextLike coroutineContextLike, SequenceCreator sequenceCreator) {
        super(i, overflowMode, coroutineContextLike, sequenceCreator);
    }
}

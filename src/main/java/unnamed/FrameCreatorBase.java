package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;

/** Stands for kotlinx's ChannelFlowOperator as ProgressiveFrameCreator builds on it: a source flow with the context, capacity and overflow policy its channel uses. */
public abstract class FrameCreatorBase implements FrameSource {
    public final int capacity;
    public final BufferOverflow onBufferOverflow;
    public final CoroutineContext context;
    public final SequenceCreator source;

    public FrameCreatorBase(int capacity, BufferOverflow onBufferOverflow, CoroutineContext context, SequenceCreator source) {
        this.capacity = capacity;
        this.onBufferOverflow = onBufferOverflow;
        this.context = context;
        this.source = source;
    }

    public abstract FrameSource createFrame(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow);

    public abstract SequenceCreator getFormat();
}

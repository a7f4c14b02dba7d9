package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/** Stands for kotlinx's ChannelFlowOperator as ProgressiveFrameCreator builds on it: a source flow with the context, capacity and overflow policy its channel uses. */
public abstract class FrameCreatorBase implements FrameSource, SequenceCreator {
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

    /** Collects the source through a buffer of this capacity and overflow policy, run in this context (ChannelBuilder hands it out as a flow). */
    @Override
    public Object create(FlowCollector collector, Continuation continuation) {
        Flow upstream = (c, k) -> source.create(c, k);
        return FlowKt.flowOn(FlowKt.buffer(upstream, capacity, onBufferOverflow), context).collect(collector, continuation);
    }

    public abstract FrameSource createFrame(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow);

    public abstract SequenceCreator getFormat();
}

package unnamed;

// Stands in for kotlinx.coroutines' flow internals: a flow that takes a buffer's settings into itself instead of being wrapped.
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;

public interface FusibleSequence extends SequenceCreator {
    SequenceCreator fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow);
}

package unnamed;

import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;

public abstract class SuspendHelper {
    // Sends without suspending when possible, otherwise blocks until the element is delivered
    public static final Object awaitResult(ChannelSender sender, Object element) {
        Object d = sender.offer(element);
        if (!(d instanceof SendFailure)) {
            Unit unit = (Unit) d;
            return Unit.INSTANCE;
        }
        return ((ResultBox) BlockingRunner.run(Dispatchers.DEFAULT_CONTEXT, new BlockingSendBlock(sender, element, null, (byte) 3))).value;
    }
}

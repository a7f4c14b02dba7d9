package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;

/** Stands for livekit's launchBlockingOnRTCThread body: runs the action on the RTC thread, inline when already there. */
public final class RtcThreadUtil2 implements Function2 {
    public final Function2 action;

    public RtcThreadUtil2(Function2 action, Continuation completion) {
        this.action = action;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (StringsKt.startsWith(Thread.currentThread().getName(), "LK_RTC_THREAD", false)) {
            return action.invoke(scope, continuation);
        }
        return BuildersKt.withContext(RtcThreadUtil.dispatcher, action, (Continuation) continuation);
    }
}

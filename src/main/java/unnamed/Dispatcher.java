package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

/** Stands for a coroutine library's suspending dispatch, whose continuation is SessionContinuation: it runs the session function, and a resumed call hands back the result it was resumed with. */
public class Dispatcher {
    public static Object dispatch(Object scope, Object session, Continuation continuation) {
        if (continuation instanceof SessionContinuation) {
            SessionContinuation resumed = (SessionContinuation) continuation;
            if ((resumed.label & 0x80000000) != 0) {
                resumed.label &= 0x7fffffff;
                ResultKt.throwOnFailure(resumed.result);
                return resumed.result;
            }
        }
        return ((Function0) session).invoke();
    }
}

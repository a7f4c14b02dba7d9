/*
 * A coroutine body that, when run, passes one session to the dispatcher's subscribers. create
 * builds a fresh copy that holds the same dispatcher and session, invoke builds a copy and starts
 * it, and invokeSuspend does the work without ever suspending.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Stands for firebase-sessions' launched block that publishes a newly started session. */
public final class SessionStartTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SessionEventDispatcher dispatcher;
    public final SessionIdentity session;

    public SessionStartTask(SessionEventDispatcher dispatcher, SessionIdentity session, Continuation completion) {
        super(2, completion);
        this.dispatcher = dispatcher;
        this.session = session;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The scope value is ignored; only the completion changes between copies.
        return new SessionStartTask(dispatcher, session, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Running on a new copy keeps this instance's state separate from each call.
        return ((SessionStartTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here, so subscribers hear of the session only after a normal
        // start.
        ResultKt.throwOnFailure(result);
        dispatcher.publish(session);
        return Unit.INSTANCE;
    }
}

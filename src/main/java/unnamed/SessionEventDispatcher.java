package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

/** Stands for firebase-sessions' session publisher: on its background context it tells the subscribers of each new session. */
public final class SessionEventDispatcher {
    public final CoroutineContext coroutineContext;
    public final List<Function1> subscribers = new CopyOnWriteArrayList<>();

    public SessionEventDispatcher(CoroutineContext coroutineContext) {
        this.coroutineContext = coroutineContext;
    }

    public void publish(SessionIdentity session) {
        for (Function1 subscriber : subscribers) {
            subscriber.invoke(session);
        }
    }
}

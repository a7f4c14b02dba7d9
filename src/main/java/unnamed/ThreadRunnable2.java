package unnamed;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;

/** Stands for livekit's RTC thread tasks: runs the action and gives back its value (kind 0 fire and forget, 1 waited for). */
public final class ThreadRunnable2 implements Callable {
    public final Function0 action;

    public ThreadRunnable2(Function0 action, byte kind) {
        this.action = action;
    }

    @Override
    public Object call() {
        return action.invoke();
    }
}

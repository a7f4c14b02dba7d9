/*
 * Kotlin suspend lambda of one argument that switches on classId between two bodies. For 0 it
 * clears a SettingsHolder's value and returns a StateUpdate, and otherwise it waits on a
 * LatchOwner's readyLatch and returns Unit. invoke uses create to make a new copy bound to the
 * given continuation and runs invokeSuspend on that copy, so each call keeps its own state.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class SuspendWrapper2
extends SuspendLambda
implements Function1 {
    /**
     * 0 selects the SettingsHolder body and any other value selects the LatchOwner body. create,
     * invoke and invokeSuspend must all agree on this.
     */
    public final byte classId;
    public final Object target;

    public SuspendWrapper2(Object target, Continuation continuation, byte classId) {
        super(1, continuation);
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        byte classId = this.classId;
        Object target = this.target;
        switch (classId) {
            case 0:
                // The target is cast to the type that classId implies, so a mismatched target
                // fails here with ClassCastException.
                return new SuspendWrapper2((SettingsHolder) target, continuation, (byte) 0);
            default:
                return new SuspendWrapper2((LatchOwner) target, continuation, (byte) 1);
        }
    }

    @Override
    public final Object invoke(Object object) {
        byte classId = this.classId;
        Unit unit = Unit.INSTANCE;
        Continuation continuation = (Continuation) object;
        switch (classId) {
            case 0:
                // For 0 the body's return value is passed through. Otherwise that value is dropped
                // and Unit is returned.
                return ((SuspendWrapper2) this.create(continuation)).invokeSuspend(unit);
            default: {
                ((SuspendWrapper2) this.create(continuation)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            byte classId = this.classId;
            Object target = this.target;
            switch (classId) {
                case 0:
                    // throwOnFailure rethrows a failure carried by the resumed result, before any
                    // side effect happens.
                    ResultKt.throwOnFailure(result);
                    ((SettingsHolder) target).value = null;
                    return new StateUpdate(null, new CallbackLambda(13), 1);
                default:
                    ResultKt.throwOnFailure(result);
                    ((LatchOwner) target).readyLatch.await();
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original throwable unwrapped, even when it is checked,
            // although invokeSuspend declares no exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

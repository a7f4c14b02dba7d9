/*
 * Runs one remote registration call and reports its outcome through a TaskCompletionSource. The
 * constructor rejects call type 2 combined with auto-resolve. doExecute hands the completion
 * source to the request's nested RemoteOperation, while the fail methods and catch blocks complete
 * it with an error. Features, auto-resolve flag and request code all come from the same
 * RegistrationMethod. storeResult records the completion source in a ResultHolder while it is
 * pending.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BaseImplementation.ResultHolder;
import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class FeatureCallTask extends ApiTask {
    public final TaskCompletionSource completionSource;
    public final ListenerHolder holder;
    public final RegistrationMethod request;

    public FeatureCallTask(int callType, RegistrationMethod registrationMethod, TaskCompletionSource taskCompletionSource, ListenerHolder listenerHolder) {
        super(callType);
        this.completionSource = taskCompletionSource;
        this.request = registrationMethod;
        this.holder = listenerHolder;
        if (callType == 2 && registrationMethod.autoResolveMissing) {
            ErrorUtils.fail("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
            // The throw after fail keeps the constructor from finishing even if fail returns
            // normally.
            throw null;
        }
    }

    @Override // unnamed.ApiTask
    public final void failWithStatus(Status status) {
        // trySetException leaves an already completed task untouched, so a failure arriving after
        // completion is dropped without an error.
        this.completionSource.trySetException(StatusMapper.toException(status));
    }

    @Override // unnamed.ApiTask
    public final void failWithException(Exception exc) {
        this.completionSource.trySetException(exc);
    }

    @Override // unnamed.ApiTask
    public final void storeResult(ResultHolder resultHolder, boolean z) {
        Boolean bool = Boolean.valueOf(z);
        TaskCompletionSource taskCompletionSource = this.completionSource;
        // The completion source is stored in pending with the flag, and a PairHolder built from
        // both is attached as a completion listener.
        resultHolder.pending.put(taskCompletionSource, bool);
        taskCompletionSource.getTask().addOnCompleteListener(new PairHolder(resultHolder, taskCompletionSource));
    }

    @Override // unnamed.ApiTask
    public final Feature[] getFeatures(CallContext callContext) {
        return this.request.features;
    }

    @Override // unnamed.ApiTask
    public final boolean autoResolveMissing(CallContext callContext) {
        return this.request.autoResolveMissing;
    }

    @Override // unnamed.ApiTask
    public final int getRequestCode(CallContext callContext) {
        return this.request.requestCode;
    }

    @Override // unnamed.ApiTask
    public final void doExecute(CallContext callContext) {
        try {
            RegistrationMethod registrationMethod = this.request;
            CallExtras callExtras = callContext.extras;
            ((RemoteOperation) ((RegistrationMethod) registrationMethod.delegate).delegate).accept(callExtras, this.completionSource);
        } catch (DeadObjectException e) {
            // A dead binder is passed on to the caller unchanged.
            throw rethrow(e);
        } catch (RemoteException e) {
            // DeadObjectException is a subclass of RemoteException, so its catch must come first.
            // Other remote failures are mapped to a Status and fail the task.
            failWithStatus(ExceptionMapper.map(e));
        } catch (RuntimeException e) {
            // Runtime errors thrown by the operation complete the task exceptionally instead of
            // propagating to the caller.
            this.completionSource.trySetException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

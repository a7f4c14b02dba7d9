/*
 * Serves as one step in a future chain: apply receives the previous step's result and returns the
 * next future. The type of source must match kind, because each branch casts it unconditionally.
 */
package unnamed;

import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.core.impl.utils.futures.Futures;
import com.google.common.util.concurrent.ListenableFuture;

// Kind 0 runs a SetupStep on the provider's executor; any other kind forwards the supplied future
public final class TaskChainFunction implements AsyncFunction {
    public final byte kind;
    public final Object source;

    public TaskChainFunction(Object source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final ListenableFuture apply(Object o) {
        switch (kind) {
            case 0: {
                SetupData setupData = (SetupData) source;
                StepInput input = (StepInput) o;
                SetupStep step = new SetupStep(setupData, input, (byte) 4);
                ExecutorWrapper executor = ((ExecutorProvider) setupData.executorProvider).executor();
                // The same StepFuture object is passed to execute and returned, so callers chain
                // on the task that was queued.
                StepFuture future = new StepFuture(step);
                executor.execute(future);
                return future;
            }
            default: {
                SupplierHolder holder = (SupplierHolder) source;
                Void aVoid = (Void) o;
                // nonCancellationPropagating stops a cancel of the returned future from cancelling
                // the supplier's future. The Void input is not used.
                return Futures.nonCancellationPropagating((ListenableFuture) holder.futureSupplier.get());
            }
        }
    }
}

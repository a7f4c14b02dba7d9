/*
 * Runs a Runnable when a room request ends, whether it succeeded or failed; the response and the
 * error text are both ignored.
 */
package unnamed;

import com.calbetro.probasilive.network.model.ApiModels;

public final class RunnableResponseCallback implements RoomCallback {
    public final Runnable action;

    public RunnableResponseCallback(Runnable runnable) {
        this.action = runnable;
    }

    @Override
    public final void onError(String str) {
        this.action.run();
    }

    @Override
    public final void onSuccess(Object obj) {
        // If the result is not a SimpleResponse, this cast throws before the action runs.
        ApiModels.SimpleResponse simpleResponse = (ApiModels.SimpleResponse) obj;
        this.action.run();
    }
}

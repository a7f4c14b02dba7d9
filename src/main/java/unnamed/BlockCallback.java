/*
 * Bridges a block request's result back to the block list screen: success runs the supplied
 * completion action, while an error clears the activity's dirty flag and shows the error message
 * as a toast.
 */
package unnamed;

import com.calbetro.probasilive.activity.Block_List_Activity;
import com.calbetro.probasilive.network.ChatRepository;
import com.calbetro.probasilive.network.model.ApiModels;

public final class BlockCallback implements ChatRepository.Result<ApiModels.BlockResponse> {
    public final Block_List_Activity activity;
    public final ActionRunnable2 onComplete;

    public BlockCallback(Block_List_Activity activity, ActionRunnable2 onComplete) {
        this.activity = activity;
        this.onComplete = onComplete;
    }

    @Override public void onSuccess(ApiModels.BlockResponse data) { onComplete.run(); }
    @Override public void onError(String msg) { activity.dirty =false; activity.showToast(msg); }
}

/*
 * Delivers the result of a ChatRepository block-list request to its Block_List_Activity: a
 * response is applied to the activity, and an error is shown as a toast.
 */
package unnamed;

import com.calbetro.probasilive.activity.Block_List_Activity;
import com.calbetro.probasilive.network.ChatRepository;
import com.calbetro.probasilive.network.model.RoomModels;

public final class BlockListCallback implements ChatRepository.Result {
    public final Block_List_Activity activity;

    public BlockListCallback(Block_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object data) {
        RoomModels.BlockListResponse response = (RoomModels.BlockListResponse) data;
        activity.applyResponse(response, true);
    }

    @Override
    public final void onError(String message) {
        Block_List_Activity act = activity;
        // No toast is shown once the activity is finishing, so nothing appears over a closing
        // screen.
        if (!act.isFinishing()) {
            act.showToast(message);
        }
    }
}

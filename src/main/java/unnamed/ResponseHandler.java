package unnamed;

import com.calbetro.probasilive.activity.Block_List_Activity;
import com.calbetro.probasilive.network.model.RoomModels;

/** The room API's block list for the block list screen: its rows are the ones blocked remotely. */
public final class ResponseHandler implements RoomCallback {
    public final Block_List_Activity activity;

    public ResponseHandler(Block_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        activity.applyResponse((RoomModels.BlockListResponse) data, false);
    }

    @Override
    public void onError(String message) {
        if (!activity.isFinishing()) {
            activity.showToast(message);
        }
    }
}

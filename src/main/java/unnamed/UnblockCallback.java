package unnamed;

import com.calbetro.probasilive.activity.Block_List_Activity;
import com.calbetro.probasilive.network.ChatRepository;
import com.calbetro.probasilive.network.model.ApiModels;

/**
 * The chat's unblock of a block-list row (FieldSink kind 5): done, it counts toward the row's
 * CompletionTask; failed, the error shows and the list is no longer busy.
 */
public final class UnblockCallback implements ChatRepository.Result<ApiModels.BlockResponse> {
    public final Block_List_Activity activity;
    public final CompletionTask completion;

    public UnblockCallback(Block_List_Activity activity, CompletionTask completion) {
        this.activity = activity;
        this.completion = completion;
    }

    @Override
    public void onSuccess(ApiModels.BlockResponse data) {
        completion.run();
    }

    @Override
    public void onError(String message) {
        activity.dirty = false;
        activity.showToast(message);
    }
}

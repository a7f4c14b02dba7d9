package unnamed;

import com.calbetro.probasilive.activity.Block_List_Activity;

/**
 * The room API's unblock of a block-list row (FieldSink kind 5): done, it counts toward the row's
 * CompletionTask; failed, the error shows and the list is no longer busy.
 */
public final class UnfollowCallback implements RoomCallback {
    public final Block_List_Activity activity;
    public final CompletionTask completion;

    public UnfollowCallback(Block_List_Activity activity, CompletionTask completion) {
        this.activity = activity;
        this.completion = completion;
    }

    @Override
    public void onSuccess(Object data) {
        completion.run();
    }

    @Override
    public void onError(String message) {
        activity.dirty = false;
        activity.showToast(message);
    }
}

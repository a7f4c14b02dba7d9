package unnamed;

import com.calbetro.probasilive.activity.Chat_Activity;
import com.calbetro.probasilive.network.ChatRepository;
import com.calbetro.probasilive.network.model.ApiModels;

/** The block state between me and the chat's peer; the input gives way to a note while either side blocks. */
public final class BlockStatusCallback implements ChatRepository.Result<ApiModels.BlockResponse> {
    public final Chat_Activity activity;

    public BlockStatusCallback(Chat_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiModels.BlockResponse resp) {
        if (activity.isFinishing()) return;
        activity.blockedByMe = resp.blocked;
        activity.blockedByPeer = resp.blockedByPeer;
        activity.updateBlockedView();
    }

    @Override
    public void onError(String message) {
    }
}

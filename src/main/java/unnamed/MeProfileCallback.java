package unnamed;

import com.calbetro.probasilive.network.UserRepository;
import com.calbetro.probasilive.network.model.ApiModels;

/** The live chat's own profile load: once it arrives, outgoing messages carry the owner's name, avatar and id. */
public final class MeProfileCallback implements UserRepository.Result<ApiModels.MeResponse> {
    public final LiveChatController controller;

    public MeProfileCallback(LiveChatController controller) {
        this.controller = controller;
    }

    @Override
    public void onSuccess(ApiModels.MeResponse data) {
        if (data != null) controller.roomOwner = controller.buildRoomOwner(data);
    }

    @Override
    public void onError(String message) {
        // roomOwner stays null; messages go out without owner attribution.
    }
}

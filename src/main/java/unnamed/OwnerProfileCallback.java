package unnamed;

import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.network.UserRepository;
import com.calbetro.probasilive.network.model.ApiModels;

/**
 * The room owner's profile: the header's id line shows the owner's short id and the follower
 * count, while the owner is still the one asked about.
 */
public final class OwnerProfileCallback implements UserRepository.Result<ApiModels.MeResponse> {
    public final LiveStreaming activity;
    public final String ownerId;

    public OwnerProfileCallback(LiveStreaming activity, String ownerId) {
        this.activity = activity;
        this.ownerId = ownerId;
    }

    @Override
    public final void onSuccess(ApiModels.MeResponse profile) {
        LiveStreaming a = activity;
        if (a.isClosing() || a.owner == null || !ownerId.equals(a.owner.id)) return;
        if (profile.account != null && a.hostUserId != null) {
            String shown = profile.account.shortId != null && !profile.account.shortId.isEmpty()
                    ? profile.account.shortId : profile.account.id;
            a.hostUserId.setText(a.getString(StringResources.id_prefix, shown));
        }
        if (profile.relation != null) a.setFollowerCount(profile.relation.followers);
    }

    @Override
    public final void onError(String message) {
    }
}

package unnamed;

import com.calbetro.probasilive.network.model.ApiModels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Whether this user blocked the one on the profile card (users/{id}/block-status), for the card's
 * block button. (The chat screen's block status answer is BlockStatusCallback.)
 */
public final class ProfileBlockStatusCallback implements Callback<ApiModels.BlockResponse> {
    public final UserProfileSheet sheet;

    public ProfileBlockStatusCallback(UserProfileSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onResponse(Call<ApiModels.BlockResponse> call, Response<ApiModels.BlockResponse> response) {
        ApiModels.BlockResponse body = response.body();
        if (body == null || sheet.canShowSheet()) return;
        sheet.isBlocked = body.blocked;
        sheet.updateBlockViews();
    }

    @Override
    public final void onFailure(Call<ApiModels.BlockResponse> call, Throwable t) {
    }
}

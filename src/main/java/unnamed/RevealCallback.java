package unnamed;

import com.calbetro.probasilive.network.model.ApiModels;

import retrofit2.Response;

/**
 * Answer of rooms/{id}/reveal, sent with a hidden entrant's first chat line: the entrant is shown
 * in the room from then on; nothing on the screen waits for it.
 */
public final class RevealCallback implements ResponseCallback<ApiModels.SimpleResponse> {
    @Override
    public final void onResponse(ApiCall<ApiModels.SimpleResponse> call, Response<ApiModels.SimpleResponse> response) {
    }

    @Override
    public final void onFailure(ApiCall<ApiModels.SimpleResponse> call, Throwable t) {
    }
}

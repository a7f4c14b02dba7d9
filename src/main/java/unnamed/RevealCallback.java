package unnamed;

import com.calbetro.probasilive.network.model.ApiModels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of rooms/{id}/reveal, sent with a hidden entrant's first chat line: the entrant is shown
 * in the room from then on; nothing on the screen waits for it.
 */
public final class RevealCallback implements Callback<ApiModels.SimpleResponse> {
    @Override
    public final void onResponse(Call<ApiModels.SimpleResponse> call, Response<ApiModels.SimpleResponse> response) {
    }

    @Override
    public final void onFailure(Call<ApiModels.SimpleResponse> call, Throwable t) {
    }
}

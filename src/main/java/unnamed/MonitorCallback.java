package unnamed;

import com.calbetro.probasilive.network.model.ApiModels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Keeps the monitor powers that monitor/me returns; a failure leaves the user without them. */
public final class MonitorCallback implements Callback<ApiModels.MonitorMeResponse> {
    @Override
    public void onResponse(Call<ApiModels.MonitorMeResponse> call, Response<ApiModels.MonitorMeResponse> response) {
        if (response.isSuccessful() && response.body() != null) MonitorStarter.info = response.body().monitor;
    }

    @Override
    public void onFailure(Call<ApiModels.MonitorMeResponse> call, Throwable t) {
    }
}

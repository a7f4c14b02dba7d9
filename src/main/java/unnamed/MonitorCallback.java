package unnamed;

import com.calbetro.probasilive.network.model.ApiModels;

import retrofit2.Response;

/** Keeps the monitor powers that monitor/me returns; a failure leaves the user without them. */
public final class MonitorCallback implements ResponseCallback<ApiModels.MonitorMeResponse> {
    @Override
    public void onResponse(ApiCall<ApiModels.MonitorMeResponse> call, Response<ApiModels.MonitorMeResponse> response) {
        if (response.isSuccessful() && response.body() != null) MonitorStarter.info = response.body().monitor;
    }

    @Override
    public void onFailure(ApiCall<ApiModels.MonitorMeResponse> call, Throwable t) {
    }
}

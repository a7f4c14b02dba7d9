/*
 * Passes a successful home-slider reply to the controller that binds the carousels; an error
 * status, an empty body or a failed call leaves them unchanged.
 */
package unnamed;

import com.calbetro.probasilive.network.model.SliderModels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Hands the home sliders to the carousels; a failed call keeps what they show. */
public final class SliderCallback implements Callback<SliderModels.Response> {
    public final BannerSliderController controller;

    public SliderCallback(BannerSliderController controller) {
        this.controller = controller;
    }

    @Override
    public void onResponse(Call<SliderModels.Response> call, Response<SliderModels.Response> response) {
        // isSuccessful covers 2xx codes, and body() is null for error replies, so both are checked
        // before binding.
        if (response.isSuccessful() && response.body() != null) controller.bind(response.body());
    }

    @Override
    public void onFailure(Call<SliderModels.Response> call, Throwable t) {
    }
}

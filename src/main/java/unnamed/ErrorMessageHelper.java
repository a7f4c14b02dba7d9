package unnamed;

import android.content.Context;

import com.calbetro.probasilive.network.model.ApiModels;
import com.google.gson.Gson;

import retrofit2.Response;

/** The text to show for a failed reply: the server's ApiError message, else a generic one. */
public final class ErrorMessageHelper {
    private ErrorMessageHelper() {}

    public static String fromResponse(Context context, Response<?> response) {
        try {
            if (response.errorBody() != null) {
                ApiModels.ApiError err = new Gson().fromJson(response.errorBody().string(), ApiModels.ApiError.class);
                if (err != null) return err.readable();
            }
        } catch (Exception ignored) {
        }
        return context.getString(StringResources.something_went_wrong);
    }
}

package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Retrofit's Callback, handed the ApiCall that was enqueued. */
public interface ResponseCallback<T> extends Callback<T> {
    void onResponse(ApiCall<T> call, Response<T> resp);
    void onFailure(ApiCall<T> call, Throwable t);

    @Override default void onResponse(Call<T> call, Response<T> resp) { onResponse((ApiCall<T>) call, resp); }
    @Override default void onFailure(Call<T> call, Throwable t) { onFailure((ApiCall<T>) call, t); }
}

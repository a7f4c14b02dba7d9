/*
 * A Retrofit callback that ignores every outcome: success responses and failures are both
 * discarded silently.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NoOpResponseCallback implements Callback {
    @Override
    public final void onFailure(Call apiCall, Throwable throwable) {
    }

    @Override
    public final void onResponse(Call apiCall, Response apiResponse) {
    }
}

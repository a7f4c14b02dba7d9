/*
 * Retrofit callback whose success and failure handlers both do nothing, so the call result is
 * discarded.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Callback;

public final class NoOpCallback4 implements Callback {
    @Override
    public void onFailure(Call apiCall, Throwable th) {
    }

    @Override
    public void onResponse(Call apiCall, retrofit2.Response apiResponse) {
    }
}

/*
 * Retrofit callback that stores the current SVIP id in slot 0 of a shared int array, then runs a
 * completion task. The creator reads the result from the same array.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.calbetro.probasilive.network.room.model.MySvipResponse;

public final class SvipIdCallback implements Callback {
    public final int[] svipIds;
    public final CompletionTask onDone;

    public SvipIdCallback(int[] ids, CompletionTask done) { svipIds = ids; onDone = done; }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful() && response.body() != null) {
            MySvipResponse res = (MySvipResponse) response.body();
            if (res.hasSvip() && res.getData() != null
                    && res.getData().getCurrentSvip() != null) {
                // Slot 0 is left unchanged when the call fails or there is no SVIP, so its initial
                // value acts as the default.
                svipIds[0] = res.getData().getCurrentSvip().getSvipId();
            }
        }
        // onDone runs on every response and on every failure, whether or not an id was stored.
        onDone.run();
    }

    @Override
    public void onFailure(Call call, Throwable t) { onDone.run(); }
}

/*
 * Handles the VIP lookup response for the voice room by writing into a one-element array whether
 * the user may take the mic for free. A response that arrives while the activity is finishing or
 * destroyed is ignored, and the array is left as it was.
 */
package unnamed;

import android.app.Activity;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.network.room.model.MyVipResponse;

import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Callback;

public final class VipCheckCallback implements Callback {
    public final Voice_room_Activity activity;
    /**
     * Shared with the caller; only index 0 is written.
     */
    public final boolean[] result;

    public VipCheckCallback(Voice_room_Activity activity, boolean[] result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
    }

    @Override
    public final void onResponse(Call call, retrofit2.Response response) {
        Activity activity2 = (Activity) this.activity;
        if (activity2.isFinishing() || activity2.isDestroyed()) {
            return;
        }

        boolean[] result = this.result;
        // raw() gives the HTTP response, and its success status together with a non-null body
        // decides whether the VIP data is read.
        Response info = response.raw();
        Object body = response.body();
        boolean takeMicFree = false;
        if (info.isSuccessful() && body != null) {
            MyVipResponse vip = (MyVipResponse) body;
            if (vip.isHasVip() && vip.getData() != null && vip.getData().isTakeMicFreeEnabled()) {
                takeMicFree = true;
            }
        }
        // Written as false unless the HTTP call succeeded, the body is present, and VIP and the take-mic-free
        // option are both enabled.
        result[0] = takeMicFree;
    }
}

package unnamed;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.network.room.model.MyVipResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Takes the user's own VIP for the voice room: with the colored-name perk on, its two colors go
 * out with the join message (vip_color1, vip_color2); without VIP, or on failure, none.
 */
public final class VipCallback implements Callback<MyVipResponse> {
    public final Voice_room_Activity activity;

    public VipCallback(Voice_room_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<MyVipResponse> call, Response<MyVipResponse> response) {
        MyVipResponse body = response.body();
        MyVipResponse.ActiveVipData vip = response.isSuccessful() && body != null && body.isSuccess() && body.isHasVip()
                ? body.getData() : null;
        boolean colors = vip != null && vip.isColoredUsernameEnabled()
                && vip.getColoredUsernameColor1() != null && vip.getColoredUsernameColor2() != null;
        activity.hasVipColors = colors;
        activity.bgUrl = colors ? vip.getColoredUsernameColor1() : null;
        activity.frameUrl = colors ? vip.getColoredUsernameColor2() : null;
    }

    @Override
    public void onFailure(Call<MyVipResponse> call, Throwable t) {
        activity.hasVipColors = false;
    }
}

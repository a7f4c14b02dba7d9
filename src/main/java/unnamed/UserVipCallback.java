/*
 * Handles the reply to a VIP lookup for the voice room's user card. It shows the VIP's profile
 * card image in header, or hides header when there is none to show. A failed call leaves the
 * header as it was.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.network.room.ApiClient;
import com.calbetro.probasilive.network.room.model.MyVipResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** A VIP with the profile-card perk gets its card background on the voice room's user card. */
public final class UserVipCallback implements Callback<MyVipResponse> {
    public final Voice_room_Activity activity;
    public final ImageView header;

    public UserVipCallback(Voice_room_Activity activity, ImageView header) {
        this.activity = activity;
        this.header = header;
    }

    @Override
    public void onResponse(Call<MyVipResponse> call, Response<MyVipResponse> response) {
        MyVipResponse body = response.body();
        // Checked before any view work, so a reply that arrives after the room screen is destroyed
        // does nothing.
        if (activity.isDestroyed()) return;
        // A failed status, a missing body, an unsuccessful flag or no VIP all leave vip null,
        // which hides the header just as a missing image does.
        MyVipResponse.ActiveVipData vip = response.isSuccessful() && body != null && body.isSuccess() && body.isHasVip()
                ? body.getData() : null;
        String card = vip != null && vip.isProfileCardEnabled() ? vip.getProfileCardGiftImage() : null;
        if (card == null || card.isEmpty()) {
            header.setVisibility(View.GONE);
            return;
        }
        header.setVisibility(View.VISIBLE);
        // Relative paths get the uploads base prepended: "cards/x.png" loads from UPLOADS_URL +
        // "cards/x.png". Anything starting with http loads as it is.
        Glide.with(activity).load(card.startsWith("http") ? card : ApiClient.UPLOADS_URL + card).into(header);
    }

    @Override
    public void onFailure(Call<MyVipResponse> call, Throwable t) {
    }
}

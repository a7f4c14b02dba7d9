package unnamed;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.network.room.model.SearchUserItem;
import com.calbetro.probasilive.network.room.model.UserDetailResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Looks up once the frame of a user seen on a seat: the frame is kept by user id (giftCounts) and
 * the seats redraw with it. A user without a frame is kept with "" so the lookup is not repeated.
 */
public final class SeatFrameCallback implements Callback<UserDetailResponse> {
    public final Voice_room_Activity activity;
    public final String userId;

    public SeatFrameCallback(Voice_room_Activity activity, String userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public void onResponse(Call<UserDetailResponse> call, Response<UserDetailResponse> response) {
        UserDetailResponse body = response.body();
        if (!response.isSuccessful() || body == null || !body.isSuccess()) return;
        SearchUserItem user = body.getData();
        String frame = "";
        if (user != null && user.getActiveDecorations() != null && user.getActiveDecorations().getFrame() != null
                && user.getActiveDecorations().getFrame().getImageUrl() != null) {
            frame = user.getActiveDecorations().getFrame().getImageUrl();
        }
        activity.giftCounts.put(userId, frame);
        if (activity.seatAdapter != null) activity.seatAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Call<UserDetailResponse> call, Throwable t) {
    }
}

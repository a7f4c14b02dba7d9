package unnamed;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.network.room.model.MyRoomLockResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Whether the user owns a room lock: only then (or in a locked room) do the host tools offer "room lock". */
public final class RoomLockStatusCallback implements Callback<MyRoomLockResponse> {
    public final Voice_room_Activity activity;

    public RoomLockStatusCallback(Voice_room_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<MyRoomLockResponse> call, Response<MyRoomLockResponse> response) {
        MyRoomLockResponse body = response.body();
        activity.canLockRoom = response.isSuccessful() && body != null && Boolean.TRUE.equals(body.getSuccess())
                && Boolean.TRUE.equals(body.getHasLock());
    }

    @Override
    public void onFailure(Call<MyRoomLockResponse> call, Throwable t) {
        activity.canLockRoom = false;
    }
}

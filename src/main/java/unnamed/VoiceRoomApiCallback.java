package unnamed;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.network.room.model.RoomAdminsResponse;
import com.calbetro.probasilive.network.room.model.SearchUserItem;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The room's admins as the room details load them (kind 1): their user ids replace the room's
 * admin set, which the seat menus read. A failed answer keeps the set as it was.
 */
public final class VoiceRoomApiCallback implements Callback<RoomAdminsResponse> {
    public final Voice_room_Activity activity;
    public final byte kind;

    public VoiceRoomApiCallback(Voice_room_Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onResponse(Call<RoomAdminsResponse> call, Response<RoomAdminsResponse> response) {
        RoomAdminsResponse body = response.body();
        if (!response.isSuccessful() || body == null || !body.isSuccess()) return;
        List<SearchUserItem> data = body.getData();
        synchronized (activity.adminUserIds) {
            activity.adminUserIds.clear();
            if (data == null) return;
            for (SearchUserItem item : data) {
                if (item != null && item.getUsers() != null && item.getUsers().getUserId() != null) {
                    activity.adminUserIds.add(item.getUsers().getUserId());
                }
            }
        }
    }

    @Override
    public final void onFailure(Call<RoomAdminsResponse> call, Throwable t) {
    }
}

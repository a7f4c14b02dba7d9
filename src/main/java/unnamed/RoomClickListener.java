package unnamed;

import android.content.Intent;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.network.model.RoomModels;

/** The rooms tab's voice rooms: a tap opens the room, a long press does nothing. */
public final class RoomClickListener implements RoomItemCallback {
    public final HomeRoomsFragment fragment;

    public RoomClickListener(HomeRoomsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRoomClick(RoomModels.RoomListItem room) {
        // A tap that lands after the fragment left its activity opens nothing.
        if (room == null || room.id == null || !fragment.isAdded()) return;
        fragment.startActivity(new Intent(fragment.requireContext(), Voice_room_Activity.class)
                .putExtra("ROOM_ID", room.id));
    }

    @Override
    public void onItemLongClick(RoomModels.RoomListItem room) {
    }
}

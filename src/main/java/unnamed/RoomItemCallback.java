package unnamed;

import com.calbetro.probasilive.network.model.RoomModels;

/** What a room list does when one of its rooms is tapped or held. */
public interface RoomItemCallback {
    void onRoomClick(RoomModels.RoomListItem room);

    void onItemLongClick(RoomModels.RoomListItem room);
}

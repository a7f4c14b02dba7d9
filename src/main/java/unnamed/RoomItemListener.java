/*
 * Routes taps and long presses on home list room cards: the room's type string picks which screen
 * opens, and the long press path checks the monitor rights in MonitorStarter.info before offering
 * to end the room through the fragment's repository.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.network.model.RoomModels;

import java.util.HashMap;

/**
 * A room card of the home lists: a tap opens the live or voice room; a long press lets a monitor
 * who may end rooms end it.
 */
public final class RoomItemListener implements RoomItemCallback {
    public final RoomListFragment fragment;

    public RoomItemListener(RoomListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRoomClick(RoomModels.RoomListItem room) {
        // A null room or id, or a fragment no longer attached, stops here, since requireContext
        // throws once the fragment is detached.
        if (room == null || room.id == null || !fragment.isAdded()) return;
        Context context = fragment.requireContext();
        // A live room already floating comes back.
        if ("LIVE".equals(room.type)) {
            // Any type other than exactly LIVE, null included, takes the else branch to the voice
            // room; here a false return from FloatingRoom.resume starts a fresh LiveStreaming.
            if (!FloatingRoom.resume(context, room.id))
                context.startActivity(new Intent(context, LiveStreaming.class).putExtra("room_id", room.id));
        } else {
            context.startActivity(new Intent(context, Voice_room_Activity.class).putExtra("ROOM_ID", room.id));
        }
    }

    @Override
    public void onItemLongClick(RoomModels.RoomListItem room) {
        if (room == null || room.id == null || !fragment.isAdded()
                || MonitorStarter.info == null || !MonitorStarter.info.canEndRoom) return;
        // The end request is sent only when OK is pressed, with an empty body map, and
        // MonitorEndCallback is given the fragment.
        new AlertDialog.Builder(fragment.requireContext())
                .setMessage(StringResources.monitor_end_room)
                .setPositiveButton(android.R.string.ok, (d, w) -> fragment.repository.service
                        .end(room.id, new HashMap<>()).enqueue(new MonitorEndCallback(fragment)))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}

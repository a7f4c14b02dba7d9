/*
 * Click handler that closes a dialog and, when the room and user are known, sends a
 * removeRoomAdmin request for that user in the voice room's current room. The adapter, empty view,
 * shimmer layout and content view captured at construction are passed with the user's name to
 * RemoveAdminCallback, which handles the response.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.network.room.model.SearchUserItem;
import com.calbetro.probasilive.network.room.model.VoiceRoomResponse;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.HashMap;

public final class RemoveAdminClickListener implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final View contentView;
    public final Dialog dialog;
    public final View emptyView;
    public final ShimmerFrameLayout shimmerLayout;
    public final Voice_room_Activity activity;
    public final SearchUserItem userItem;

    public RemoveAdminClickListener(Voice_room_Activity voice_room_Activity, Dialog dialog, SearchUserItem searchUserItem, MultiTypeAdapter multiTypeAdapter, View view, ShimmerFrameLayout shimmerFrameLayout, View view2) {
        this.activity = voice_room_Activity;
        this.dialog = dialog;
        this.userItem = searchUserItem;
        this.adapter = multiTypeAdapter;
        this.emptyView = view;
        this.shimmerLayout = shimmerFrameLayout;
        this.contentView = view2;
    }

    @Override
    public final void onClick(View view) {
        // The dialog closes first, so it is dismissed even when no request is sent.
        this.dialog.dismiss();
        SearchUserItem searchUserItem = this.userItem;
        // Both getUsers() and getUserProfile() are dereferenced before any check, so the item must
        // carry both.
        String userId = searchUserItem.getUsers().getUserId();
        String name = searchUserItem.getUserProfile().getName();
        Voice_room_Activity voice_room_Activity = this.activity;
        VoiceRoomResponse.VoiceRoomData voiceRoomData = voice_room_Activity.roomData;
        // Without room data, a room id or a user id, the click ends here and nothing is shown.
        if (voiceRoomData != null && voiceRoomData.roomId != null && userId != null) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("room_id", voice_room_Activity.roomData.roomId);
            hashMap.put("user_id", userId);
            voice_room_Activity.apiService.removeRoomAdmin(hashMap).enqueue(new RemoveAdminCallback(voice_room_Activity, this.adapter, this.emptyView, this.shimmerLayout, this.contentView, name));
        }
    }
}

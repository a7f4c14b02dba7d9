/*
 * Click handler shared by controls of Go_Live_Activity, with kind choosing the action. Kinds 0 and
 * 1 select mode 2 or 3, kind 2 acts on the selected mode, and any other kind closes the activity.
 * Mode 2 asks the server for the user's voice room through ChatRelay. Mode 3 makes sure camera
 * permission is granted, then resumes a floating room or starts LiveStreaming, and closes the
 * activity. Each mode first checks its remote feature flag and shows a coming-soon toast when the
 * flag is off.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.calbetro.probasilive.R;
import com.calbetro.probasilive.activity.Go_Live_Activity;
import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.network.AppConfigManager;
import com.calbetro.probasilive.network.UserRepository;
import com.calbetro.probasilive.network.model.ApiModels;

public final class GoLiveClickListener implements View.OnClickListener {

    public final byte kind;
    public final Go_Live_Activity activity;

    public GoLiveClickListener(Go_Live_Activity activity, byte b) {
        this.kind = b;
        this.activity = activity;
    }

    @Override
    public final void onClick(View rootView) {
        ApiModels.ProfileResponse cachedProfile;
        String roomName;
        String str;
        Intent intent;
        switch (this.kind) {
            case 0:
                this.activity.setMode(2);
                return;
            case 1:
                this.activity.setMode(3);
                return;
            case 2:
                Go_Live_Activity activity = this.activity;
                int i5 = activity.mode;
                // Any mode value other than 2 or 3 makes this click do nothing.
                if (i5 == 2) {
                    if (AppConfigManager.get(activity).isFeatureOn("voiceRoom")) {
                        ChatRelay relay = new ChatRelay(activity);
                        MyVoiceRoomCallback voiceRoomCallback = new MyVoiceRoomCallback(activity);
                        // The reply is handled later by MyVoiceRoomCallback; the activity stays
                        // open here.
                        relay.enqueue(relay.service.myVoiceRoom(), voiceRoomCallback);
                        return;
                    }
                    Toast.makeText(activity, activity.getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
                    return;
                } else if (i5 == 3) {
                    if (AppConfigManager.get(activity).isFeatureOn("live")) {
                        // checkSelfPermission returns 0 for a granted permission; otherwise the
                        // request is launched and this click ends without opening a room.
                        if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") != 0) {
                            Toast.makeText(activity, activity.getString(R.string.camera_permission_needed), Toast.LENGTH_SHORT).show();
                            activity.permissionLauncher.launch("android.permission.CAMERA");
                            return;
                        }
                        cachedProfile = UserRepository.cached();
                        // The room is named after a non-empty cached profile name, so a name N
                        // gives N's Room; a missing profile or an empty name falls back to a fixed
                        // default.
                        if (cachedProfile != null && cachedProfile.profile != null && (str = cachedProfile.profile.name) != null && !str.isEmpty()) {
                            roomName = cachedProfile.profile.name + "'s Room";
                        } else {
                            roomName = "Probasi Room";
                        }
                        // When a floating room can be resumed no new stream is started; the
                        // activity is finished in both cases.
                        if (!FloatingRoom.resume(activity, null)) {
                            intent = new Intent(activity, LiveStreaming.class);
                            intent.putExtra("create_name", roomName);
                            intent.putExtra("seat_count", 0);
                            activity.startActivity(intent);
                        }
                        activity.finish();
                        return;
                    }
                    Toast.makeText(activity, activity.getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    return;
                }
            default:
                this.activity.finish();
                return;
        }
    }
}

/*
 * Handles clicks on the voice-room creation screen by reading and writing fields of the activity
 * it holds. Mode 0 hands off to the activity's seat-plan controller. Other modes first compare the
 * user's level with a threshold picked from the selected level, then build a CreateRoomRequest and
 * enqueue it through a ChatRelay with a CreateRoomCallback. The activity's isCreating flag is set
 * before the request is sent, so while it stays true, further clicks send nothing.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.calbetro.probasilive.activity.Create_Voice_Room_Activity;
import com.calbetro.probasilive.network.model.RoomModels;

/**
 * Click handler for Create_Voice_Room_Activity.
 *
 * mode 0: opens the seat plan.
 * any other mode: checks the level the chosen seat plan needs and creates a voice room.
 */
public final class CreateRoomClickListener implements View.OnClickListener {
    public final com.calbetro.probasilive.activity.Create_Voice_Room_Activity activity;
    /**
     * Only 0 is singled out; every other value takes the room-creation path.
     */
    public final byte mode;

    public CreateRoomClickListener(com.calbetro.probasilive.activity.Create_Voice_Room_Activity activity, byte mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.activity.seatPlanController.launchPicker();
                break;
            default:
                // required stays 0 for any selected level other than 3 or 4, which skips the level
                // check below. Example: selectedLevel 3, level3Threshold 10, userLevel 7 gives 7 <
                // 10, so a toast is shown and no request is sent.
                int required = 0;
                if (this.activity.selectedLevel == 3) {
                    required = this.activity.level3Threshold;
                } else if (this.activity.selectedLevel == 4) {
                    required = this.activity.level4Threshold;
                }
                if (required > 0 && this.activity.userLevel < required) {
                    // The message is formatted with the required level and the seat icon size
                    // truncated to int.
                    Toast.makeText(this.activity,
                            this.activity.getString(
                                    StringResources.seat_plan_need_level,
                                    required, (int) this.activity.seatIconSize),
                            Toast.LENGTH_SHORT).show();
                } else if (!this.activity.isCreating) {
                    // Set before the request is built, so a second click while the flag is true
                    // matches neither branch and does nothing.
                    this.activity.isCreating = true;
                    RoomModels.CreateRoomRequest req = new RoomModels.CreateRoomRequest();
                    req.type = "VOICE";
                    req.name = this.activity.defaultRoomTitle();
                    // The seat count is seatIconSize truncated to int, the same number shown in
                    // the toast.
                    req.seatCount = (int) this.activity.seatIconSize;
                    req.coverUrl = this.activity.pendingTitle;
                    ChatRelay relay = new ChatRelay(this.activity);
                    CreateRoomCallback callback = new CreateRoomCallback(this.activity);
                    // The call is built from the relay's own service and handed back to that relay
                    // with the callback.
                    relay.enqueue(relay.service.create(req), callback);
                }
                break;
        }
    }
}

/*
 * Handles picks from a live-stream bottom sheet, either a room member or a tool, and forwards them
 * to the LiveStreaming activity. Each callback first dismisses the sheet and then acts. Tool picks
 * go through two steps: the tool's string id is mapped to a numeric code, and that code selects an
 * action on the activity, on the engine of its room presenter, or on a new store sheet. An id that
 * matches no case keeps the code -1, so nothing runs beyond the dismissal.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.games.GameLauncher;
import com.calbetro.probasilive.model.ToolItem;
import com.calbetro.probasilive.network.model.RoomModels;

import java.lang.ref.WeakReference;

public final class LiveToolHandler implements MemberSelectListener, ToolSelectionListener {
    public final LiveStreaming streaming;
    public final BottomSheetDialog dialog;

    public LiveToolHandler(LiveStreaming streaming, BottomSheetDialog dialog) {
        this.streaming = streaming;
        this.dialog = dialog;
    }

    @Override
    public void onMemberSelected(RoomModels.RoomMember member) {
        WeakReference reference = LiveStreaming.activeRef;
        this.dialog.dismiss();
        String userId = member.id;
        // The sheet is dismissed before the selected member's profile opens, keyed by the member's
        // id.
        this.streaming.showUserProfile(userId);
    }

    @Override
    public void onToolSelected(ToolItem action) {
        WeakReference reference = LiveStreaming.activeRef;
        // -1 is the fallback for unknown ids; it reaches the default branch of the second switch,
        // which does nothing.
        int actionId = -1;
        this.dialog.dismiss();
        String actionName = action.actionId;
        // A switch on a String throws NullPointerException when actionId is null, and by then the
        // dialog has already been dismissed.
        switch (actionName) {
            case "speaker":
                actionId = 0;
                break;
            case "beauty":
                actionId = 1;
                break;
            case "minimize":
                actionId = 2;
                break;
            case "pk":
                actionId = 3;
                break;
            case "mic":
                actionId = 4;
                break;
            case "flip":
                actionId = 5;
                break;
            case "game":
                actionId = 6;
                break;
            case "lock":
                actionId = 7;
                break;
            case "magic":
                actionId = 8;
                break;
            case "music":
                actionId = 9;
                break;
            case "share":
                actionId = 10;
                break;
            case "store":
                actionId = 11;
                break;
            case "video":
                actionId = 12;
                break;
            case "pk_requests":
                actionId = 13;
                break;
            default:
                break;
        }

        LiveStreaming live = this.streaming;

        switch (actionId) {
            case 0:
                live.toggleSpeaker();
                break;
            case 1:
                // Beauty needs the camera on; with video off, only a toast is shown and the engine
                // is not touched.
                if (!live.videoOn) {
                    live.toast(live.getString(StringResources.beauty_camera_first));
                } else {
                    LiveRoomPresenter presenter = live.room;
                    // The room presenter may be null, and then the pick is dropped without
                    // feedback.
                    if (presenter != null) {
                        presenter.engine.applyBeauty(live);
                    }
                }
                break;

            case 2:
                live.enterPip();
                break;

            case 3:
                live.openPkInvite();
                break;

            case 4:
                live.toggleMic();
                break;

            case 5: {
                LiveRoomPresenter presenter = live.room;
                if (presenter != null) {
                    // Unlike beauty and magic, flipping the camera does not check videoOn first.
                    presenter.engine.switchCamera();
                }
                break;
            }
            case 6:
                // The picker gets both the activity and its gameHost.
                GameLauncher.showPicker(live, live.gameHost);
                break;

            case 7:
                live.toggleLock();
                break;

            case 8:
                // Magic uses the same camera check and the same message as beauty.
                if (!live.videoOn) {
                    live.toast(live.getString(StringResources.beauty_camera_first));
                } else {
                    LiveRoomPresenter presenter = live.room;
                    if (presenter != null) {
                        presenter.engine.applyMagic(live);
                    }
                }
                break;

            case 9:
                live.showMusicSheet();
                break;

            case 10:
                live.shareLive();
                break;

            case 11:
                // Each tap creates a new store sheet and shows it on the activity's fragment
                // manager under the tag "StoreBottomSheet".
                new StoreBottomSheet().show(live.getSupportFragmentManager(), "StoreBottomSheet");
                break;

            case 12:
                live.toggleVideo();
                break;

            case 13:
                live.openPkRequests();
                break;

            default:
                break;
        }
    }
}

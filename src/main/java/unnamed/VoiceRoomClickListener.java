/*
 * One click listener type shared by several voice room controls, with the mode byte picking the
 * branch: 0 forwards the click to the toolbar, 1 toggles the microphone, 2 toggles the
 * loudspeaker, 3 and 4 open the tapped mic seat, and any other value opens the collation bottom
 * sheet. Every branch reads and writes the activity's own fields (micMuted, autoMic, seats and the
 * audio engine), so the listener holds no state beyond its mode.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.model.MicSeat;

import java.util.ArrayList;

import org.json.JSONObject;

public final class VoiceRoomClickListener implements View.OnClickListener {

    /**
     * Fixed per instance; each control is given a listener built with its own mode.
     */
    public final byte mode;
    public final Voice_room_Activity activity;


    public VoiceRoomClickListener(Voice_room_Activity voiceRoomActivity, byte b) {
        this.mode = b ;
        this.activity = voiceRoomActivity;

    }

    @Override
    public void onClick(View view) {

        switch (this.mode) {

            case 0 :
                View view1 = activity.toolsBar;
                // Hands off to the toolbar's own click handling, and does nothing while the
                // toolbar is unset.
                if (view1 != null) view1.performClick();

                break;

            case 1 :
                // The mic toggle does nothing until the audio engine exists.
                if (activity.agoraEngine != null) {
                    String str = PrefsHolder.getInstance(activity).getUserId();
                    // The user counts as host only after joining as host, and only when the host
                    // seat's user id equals the stored user id; a null host seat id means not
                    // host.
                    boolean isHost = (activity.hasJoinedAsHost && activity.hostSeatUserId != null && activity.hostSeatUserId.equals(str));
                    // A listener without a seat who is not host is forced to muted rather than
                    // toggled, so this button can never unmute them.
                    if (activity.findMySeatIndex() == -1 && !isHost) {
                        Toast.makeText(activity.activityContext, activity.getString(StringResources.please_take_a_mic_seat_first_to_speak), Toast.LENGTH_SHORT).show();
                        activity.micMuted = true;
                        activity.agoraEngine.muteLocalAudio(true);
                        activity.backButton.setImageResource(DrawableIds.party_mic_unmute_icon);
                        return;
                    }
                    // The flag flips first, then the engine and the icon are set from it, so all
                    // three stay in step.
                    activity.micMuted = !activity.micMuted;
                    activity.agoraEngine.muteLocalAudio(activity.micMuted);
                    activity.backButton.setImageResource(activity.micMuted ? DrawableIds.party_mic_mute_icon : DrawableIds.party_mic_unmute_icon);
                    // A host broadcasts host_mute_state and returns early, so the seat list below
                    // is never touched for the host. The avatar view is visible while muted and
                    // gone otherwise.
                    if (isHost) {
                        if (activity.avatarView != null) activity.avatarView.setVisibility(activity.micMuted ? View.VISIBLE : View.GONE);
                        try {
                            JSONObject jSONObject = new JSONObject();
                            jSONObject.put("type", "host_mute_state");
                            jSONObject.put("isMuted", activity.micMuted);
                            activity.broadcastMessage(jSONObject.toString());
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    // The seat is looked up again here; if it is -1, nothing is broadcast and no
                    // seat is updated.
                    int userPrivileges = activity.findMySeatIndex();
                    if (userPrivileges == -1) {
                        return;
                    }
                    try {
                        JSONObject jSONObject2 = new JSONObject();
                        jSONObject2.put("type", "seat_mute_state");
                        // For example, muting from seat 2 sends type seat_mute_state with
                        // seat_index 2 and isMuted true.
                        jSONObject2.put("seat_index", userPrivileges);
                        jSONObject2.put("isMuted", activity.micMuted);
                        activity.broadcastMessage(jSONObject2.toString());
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    // The bounds check stops an index beyond the list from throwing. The redraw is
                    // posted to the UI thread after the seat's muted flag is set.
                    if (userPrivileges >= 0 && userPrivileges < activity.seats.size()) {
                        activity.seats.get(userPrivileges).setMuted(activity.micMuted);
                        activity.runOnUiThread(new VoiceRoomUpdateTask2(activity, (byte) 17));
                        return;
                    }
                    return;
                }
                return;

            case 2 :
                // autoMic flips even without an engine, but the speakerphone and icon only change
                // when an engine is present.
                activity.autoMic = !activity.autoMic;
                RtcAudioController rtcAudioController = activity.agoraEngine;
                if (rtcAudioController != null) {
                    rtcAudioController.setSpeakerphone(activity.autoMic);
                    activity.backgroundImage.setImageResource(activity.autoMic ? DrawableIds.party_loud_speaker_on_icon : DrawableIds.party_loud_speaker_off_icon);
                    return;
                }
                return;

            case 3 :
                // The tag must hold an Integer seat index: a null tag throws NullPointerException
                // on unboxing, and any other type throws ClassCastException.
                int l = (Integer) view.getTag();
                // A null seat list or an out-of-range index is ignored silently.
                if (activity.seats != null && l >= 0 && l < activity.seats.size()) {
                    activity.onMicSeatClicked(activity.seats.get(l));
                    return;
                }
                return;

            case 4 :
                // Handled the same way as mode 3, so both controls open the tapped seat.
                int n = (Integer) view.getTag();
                if (activity.seats != null && n >= 0 && n < activity.seats.size()) {
                    activity.onMicSeatClicked(activity.seats.get(n));
                    return;
                }
                return;

            default :
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
                // Inflated without a parent because the bottom sheet supplies the container.
                View activityVoiceRoomActivityCollation = LayoutInflater.from(activity).inflate(ResourceIds.bottom_sheet_collation, null);
                bottomSheetDialog.setContentView(activityVoiceRoomActivityCollation);
                ImageView imageView = activityVoiceRoomActivityCollation.findViewById(ViewIds.backButtonId);
                // The back button dismisses this same dialog instance.
                imageView.setOnClickListener(new DialogDismissClickListener(bottomSheetDialog, (byte) 23));
                bottomSheetDialog.show();

                break;
        }
    }



}

/*
 * Handles the server's reply to a request to take a seat in a voice room, updating the owning
 * Voice_room_Activity. On success it unmutes the local user, refreshes seat data, sets up the
 * Agora engine to send microphone audio, confirms the invite and broadcasts a seat sync message.
 * On any failure, HTTP or network, it shows a toast and sends a refusal for the same seat index
 * and request id.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.widget.Toast;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.network.room.model.VoiceRoomResponse;

import io.agora.rtc2.ChannelMediaOptions;

public final class JoinSeatCallback implements Callback {
        public final Voice_room_Activity activity;
        public final String requestId;
        public final int seatIndex;

        public JoinSeatCallback(Voice_room_Activity activity, String requestId, int seatIndex) {
            this.activity = activity;
            this.requestId = requestId;
            this.seatIndex = seatIndex;
        }

        @Override
        public void onResponse(Call call, Response response) {
            boolean success = response.isSuccessful();
            VoiceRoomResponse joinResponse = (VoiceRoomResponse) response.body();

            // All three must hold: an HTTP success code, a parsed body and the body's own success
            // flag; an HTTP 200 whose body says success false takes the failure branch.
            if (success && joinResponse != null && joinResponse.success) {
                activity.micMuted = false;

                // Seat data carried in the reply is applied directly; without it the room details
                // are loaded again.
                if (joinResponse.data != null) {
                    activity.roomData = joinResponse.data;
                    activity.refreshSeats();
                } else {
                    activity.loadVoiceRoomDetails();
                }

                // Audio setup is skipped when no engine exists, but the accept message and seat
                // broadcast below still go out.
                if (activity.agoraEngine != null) {
                    activity.agoraEngine.setClientRole(1);

                    ChannelMediaOptions options = new ChannelMediaOptions();
                    options.clientRoleType = 1;
                    options.publishMicrophoneTrack = true;
                    options.autoSubscribeAudio = true;

                    activity.agoraEngine.enableLocalAudio(true);
                    activity.micMuted = false;
                    activity.agoraEngine.muteLocalAudio(false);

                    if (activity.backButton != null) {
                        // The icon is switched to the unmuted microphone so it matches micMuted
                        // being false.
                        activity.backButton.setImageResource(AppDrawables.party_mic_unmute_icon);
                    }
                }

                activity.sendMicInviteAccepted(seatIndex, requestId);

                String msg = "{\"type\": \"sync_seats\"}";
                // A JSON message of type sync_seats goes to the room after the accept has been
                // sent.
                activity.broadcastMessage(msg);

                Toast.makeText(activity, "Joined seat successfully!", Toast.LENGTH_SHORT).show();

            } else {
                Toast.makeText(activity, "Failed to join seat", Toast.LENGTH_SHORT).show();
                activity.sendMicInviteRefused(seatIndex, requestId);
            }
        }

        @Override
        public void onFailure(Call call, Throwable t) {
            Toast.makeText(activity, "Request failed: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            // A network failure is handled like a rejected join, so the invite is refused for this
            // seat.
            activity.sendMicInviteRefused(seatIndex, requestId);
        }
    }

/*
 * Turns RTC engine callbacks into state for a voice room screen. Each volume report works out the
 * local and owner uids, builds the set of uids heard above a threshold, sets the host-speaking
 * flag and each mic seat's speaking flag, and posts the mic state to the UI thread; while the room
 * is minimized it also posts whether anyone is talking. Errors are logged and mostly forwarded,
 * and a successful join marks the activity connected. Seat and flag fields are written in the
 * callback itself; only UI work goes through runOnUiThread.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.model.MicSeat;
import com.calbetro.probasilive.network.room.model.VoiceRoomResponse;

import io.agora.rtc2.IRtcEngineEventHandler;

import java.util.ArrayList;
import java.util.HashSet;

public final class VoiceRoomRtcHandler extends IRtcEngineEventHandler {
    public final Voice_room_Activity activity;

    @Override
    public final void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
        int localUid;
        int ownerUid;
        boolean micState;
        FloatingRoomManager floatingRoomManager = FloatingRoomManager.getInstance();
        Voice_room_Activity activity = this.activity;
        if (floatingRoomManager.minimized) {
            boolean anyoneTalking = false;
            if (speakers != null && speakers.length > 0) {
                for (AudioVolumeInfo info : speakers) {
                    // Any volume above 2 counts here, a lower bar than the 5 used for the speaking
                    // set below.
                    if (info.volume > 2) {
                        anyoneTalking = true;
                        break;
                    }
                }
            }
            activity.runOnUiThread(new FloatingSpeakingRunnable(anyoneTalking));
        }
        try {
            VoiceRoomResponse.VoiceRoomData voiceRoomData = activity.roomData;
            // A missing or unparsable uid string yields 0, which means unknown for the rest of
            // this method.
            localUid = (voiceRoomData != null && voiceRoomData.agoraUid != null) ? Integer.parseInt(voiceRoomData.agoraUid) : 0;
        } catch (Exception ignored) {
            localUid = 0;
        }
        // Fall back to the seat taken by the current user
        if (localUid == 0 && activity.seats != null) {
            String currentUserId = PrefsHolder.getInstance(activity).getUserId();
            ArrayList seatList = activity.seats;
            int size = seatList.size();
            for (int i = 0; i < size; i++) {
                MicSeat seat = (MicSeat) seatList.get(i);
                if (seat.isOccupied() && currentUserId != null && currentUserId.equals(seat.getUserId()) && seat.getAgoraUid() != null) {
                    // getAgoraUid was checked for null above, so unboxing it here only happens
                    // when it is present.
                    localUid = seat.getAgoraUid();
                    break;
                }
            }
        }
        try {
            VoiceRoomResponse.VoiceRoomData voiceRoomData2 = activity.roomData;
            // Prefers the owner uid, then this user's own uid if they are host, else 0. Example:
            // ownerAgoraUid null, imHost true, agoraUid "42" gives 42.
            ownerUid = (voiceRoomData2 != null && voiceRoomData2.ownerAgoraUid != null) ? Integer.parseInt(voiceRoomData2.ownerAgoraUid) : (voiceRoomData2 != null && voiceRoomData2.agoraUid != null && voiceRoomData2.imHost) ? Integer.parseInt(voiceRoomData2.agoraUid) : 0;
        } catch (Exception ignored) {
            ownerUid = 0;
        }
        HashSet<Integer> speakingUids = new HashSet<>();
        if (speakers != null) {
            for (AudioVolumeInfo audioVolumeInfo : speakers) {
                int uid = audioVolumeInfo.uid;
                if (audioVolumeInfo.volume > 5) {
                    // uid 0 stands for the local user
                    if (uid == 0) {
                        uid = localUid;
                    }
                    // If the local uid is still unknown, a report for uid 0 is dropped rather than
                    // stored as 0.
                    if (uid != 0) {
                        speakingUids.add(uid);
                    }
                }
            }
        }
        // Reset on every report, so the flag is true only while the latest report hears the owner
        // and the activity joined as host.
        activity.loaded = false;
        if (activity.hasJoinedAsHost && ownerUid != 0 && speakingUids.contains(ownerUid)) {
            activity.loaded = true;
        }
        VoiceRoomResponse.VoiceRoomData voiceRoomData3 = activity.roomData;
        if (voiceRoomData3 != null && voiceRoomData3.imHost) {
            micState = activity.micMuted;
        } else {
            View view = activity.avatarView;
            // For non-hosts, the mic state follows whether avatarView is VISIBLE. A missing
            // view counts as false.
            micState = (view == null || view.getVisibility() != View.VISIBLE) ? false : true;
        }
        String currentUserId = PrefsHolder.getInstance(activity).getUserId();
        // Lets the current user's own seat count as speaking even when that seat's uid differs
        // from the one the engine reported.
        boolean selfSpeaking = localUid != 0 && speakingUids.contains(localUid);
        if (speakers != null) {
            for (AudioVolumeInfo audioVolumeInfo2 : speakers) {
                int volume = audioVolumeInfo2.volume;
            }
        }
        long currentTimeMillis = System.currentTimeMillis();
        ArrayList arrayList = activity.seats;
        if (arrayList != null) {
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                MicSeat micSeat = (MicSeat) arrayList.get(i);
                boolean wasSpeaking = micSeat.isSpeaking();
                boolean speakingNow;
                // Empty seats never count as speaking, but a seat that was speaking still waits
                // out the hold time below before it is cleared.
                if (micSeat.isOccupied()) {
                    speakingNow = micSeat.getAgoraUid() != null ? speakingUids.contains(micSeat.getAgoraUid()) : false;
                    if (!speakingNow && selfSpeaking && currentUserId != null && currentUserId.equals(micSeat.getUserId())) {
                        speakingNow = true;
                    }
                } else {
                    speakingNow = false;
                }
                if (speakingNow) {
                    // Each report that hears the seat refreshes this time, so the hold runs from
                    // the last time it was heard.
                    micSeat.setLastSpeakingTime(currentTimeMillis);
                    if (!wasSpeaking) {
                        micSeat.setSpeaking(true);
                        int micNumber = micSeat.getMicNumber();
                        String userId = micSeat.getUserId() != null ? micSeat.getUserId() : "null";
                    }
                } else if (wasSpeaking) {
                    // A seat stops speaking after 1200 ms of silence
                    if (currentTimeMillis - micSeat.getLastSpeakingTime() > 1200) {
                        micSeat.setSpeaking(false);
                        int micNumber2 = micSeat.getMicNumber();
                        String userId2 = micSeat.getUserId() != null ? micSeat.getUserId() : "null";
                    }
                }
            }
        }
        // Posted on every report, whether or not anything changed.
        activity.runOnUiThread(new BooleanTaskRunnable(this, micState, (byte) 2));
    }

    @Override
    public final void onError(int err) {
        Voice_room_Activity activity = this.activity;
        Log.e("Agora", "Error Code: " + err);
        // Codes 109 to 112 are not forwarded to the activity
        if (err == 109 || err == 110 || err == 111 || err == 112) {
            return;
        }
        // Every other code goes to the activity on the UI thread with task type 10.
        activity.runOnUiThread(new IntTaskRunnable(this, err, (byte) 10));
    }

    @Override
    public final void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        Voice_room_Activity activity = this.activity;
        activity.agoraConnected = true;
        RtcAudioController rtcAudioController = activity.agoraEngine;
        // The speakerphone follows autoMic only if the audio controller already exists; otherwise
        // the join leaves it as it was.
        if (rtcAudioController != null) {
            rtcAudioController.setSpeakerphone(activity.autoMic);
        }
    }

    /**
     * Joins, audio mute changes and departures of other users are received and ignored.
     */
    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onUserJoined(int uid, int elapsed) {
    }

    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onUserMuteAudio(int uid, boolean muted) {
    }

    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onUserOffline(int uid, int reason) {
    }

    public VoiceRoomRtcHandler(Voice_room_Activity activity) {
        this.activity = activity;
    }
}

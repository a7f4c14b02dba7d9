/*
 * Routes media channel events into Voice_room_Activity. It forwards join and volume events to the
 * activity's pkCallback and posts UI updates through runOnUiThread only while the room is active.
 * It also keeps the agoraEngine controller in step with connection state. Controller calls are
 * skipped when agoraEngine is null, but the pkCallback paths dereference that field directly.
 */
package unnamed;

import android.util.Log;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.network.room.model.VoiceRoomResponse;

import io.agora.rtc2.IRtcEngineEventHandler;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class VoiceRoomMediaListener implements MediaChannelListener {
    public final Voice_room_Activity activity;

    public VoiceRoomMediaListener(Voice_room_Activity voice_room_Activity) {
        this.activity = voice_room_Activity;
    }

    @Override
    public final void onSeatJoined(int i) {
        Voice_room_Activity voice_room_Activity = this.activity;
        // With null roomData an empty channel name is passed; i is forwarded as the second
        // argument and 0 as the third.
        voice_room_Activity.pkCallback.onJoinChannelSuccess(voice_room_Activity.roomData != null ? voice_room_Activity.roomData.agoraChannel : "", i, 0);
        if (voice_room_Activity.isRoomActive()) {
            voice_room_Activity.runOnUiThread(new VoiceRoomRunnable(this, (byte) 0));
        }
    }

    @Override
    public final void onRejoinRequired() {
        Voice_room_Activity voice_room_Activity = this.activity;
        RtcAudioController controller = voice_room_Activity.agoraEngine;
        if (controller != null) {
            // Sets the speakerphone from the activity's autoMic flag.
            controller.setSpeakerphone(voice_room_Activity.autoMic);
        }
    }

    @Override
    public final void onRemoteUserJoined(int i) {
        Voice_room_Activity voice_room_Activity = this.activity;
        // The newcomer learns who is here: presence and the host seat are announced again.
        // The only effect is a NullPointerException when pkCallback is null.
        voice_room_Activity.pkCallback.getClass();
        if (voice_room_Activity.isRoomActive()) {
            voice_room_Activity.runOnUiThread(new VoiceRoomRunnable(this, (byte) 1));
        }
    }

    @Override
    public final void onTokenWillExpire() {
        Voice_room_Activity voice_room_Activity = this.activity;
        RtcAudioController controller = voice_room_Activity.agoraEngine;
        if (controller != null) {
            VoiceRoomResponse.VoiceRoomData voiceRoomData = voice_room_Activity.roomData;
            // Renewal uses the token currently stored in roomData; without a controller, room data
            // or token nothing happens.
            if (voiceRoomData != null && voiceRoomData.agoraToken != null) {
                controller.channel.renewToken(voiceRoomData.agoraToken);
            }
        }
    }

    @Override
    public final void onConnectionLost() {
        Voice_room_Activity voice_room_Activity = this.activity;
        RtcAudioController controller = voice_room_Activity.agoraEngine;
        // Release runs only for a connected controller, and the flag is cleared afterwards either
        // way, so a repeated call does not release again.
        if (controller != null && voice_room_Activity.agoraConnected) {
            controller.channel.release();
        }
        voice_room_Activity.agoraConnected = false;
    }

    @Override
    public final void onError(String str) {
        Log.e("VoiceRoom", "media error: " + str);
    }

    @Override
    public final void onRemoteUserOffline(int i) {
        Voice_room_Activity voice_room_Activity = this.activity;
        // Whoever left may have held a seat: the seats are reloaded.
        voice_room_Activity.pkCallback.getClass();
        if (voice_room_Activity.isRoomActive()) {
            // The departed uid i goes to the posted IndexedRunnable.
            voice_room_Activity.runOnUiThread(new IndexedRunnable(this, i, (byte) 9));
        }
    }

    @Override
    public final void onRemoteVideoStopped(int i) {
    }

    @Override
    public final void onSpeakersChanged(HashSet hashSet) {
    }

    @Override
    public final void onCountsUpdated(HashMap hashMap) {
        // Converts the uid -> volume map into Agora volume infos and reports the loudest volume.
        IRtcEngineEventHandler.AudioVolumeInfo[] infos = new IRtcEngineEventHandler.AudioVolumeInfo[hashMap.size()];
        int index = 0;
        // Starting at 0 means an empty map reports 0 and negative volumes never raise the maximum.
        int maxVolume = 0;
        // Keys and values must be Integer, and a null value fails on unboxing. For example, {5=30,
        // 7=80} gives two infos and a max volume of 80, while an empty map gives an empty array.
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            IRtcEngineEventHandler.AudioVolumeInfo info = new IRtcEngineEventHandler.AudioVolumeInfo();
            info.uid = ((Integer) entry.getKey()).intValue();
            info.volume = ((Integer) entry.getValue()).intValue();
            maxVolume = Math.max(maxVolume, ((Integer) entry.getValue()).intValue());
            infos[index] = info;
            index++;
        }
        // The array follows HashMap iteration order, so entries are not sorted by uid or volume.
        this.activity.pkCallback.onAudioVolumeIndication(infos, maxVolume);
    }
}

/*
 * Drives a voice room's audio controller over the Agora-backed engine inside Robolectric, and
 * records each listener callback as a string in a shared list so that tests can compare the exact
 * sequence of events. join builds the controller, attaches the listener, joins as uid 4242 with
 * the publisher role and unmutes the microphone. It then idles the main looper so that queued
 * callbacks have landed before a test asserts. Each test releases the channel at its end.
 */
package com.calbetro.probasilive.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.calbetro.probasilive.network.model.RoomModels;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AgoraRoomEngine;
import unnamed.MediaChannelListener;
import unnamed.RtcAudioController;

/** A voice room's audio over Agora, the way Voice_room_Activity sets it up: controller, listener, join. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RoomEngineTest {
    /**
     * JUnit 4 creates a new instance of the test class for each test method, so this log starts
     * empty in every test.
     */
    final List<String> events = new ArrayList<>();

    RtcAudioController join(String channel) {
        RtcAudioController audio = new RtcAudioController(new AgoraRoomEngine(RuntimeEnvironment.getApplication()), false);
        // Only the lost, joined, user, speakers and error callbacks write to the log, so the other
        // callbacks can never show up in an expected list.
        audio.setEventHandler(new MediaChannelListener() {
            public void onConnectionLost() { events.add("lost"); }
            public void onSeatJoined(int uid) { events.add("joined " + uid); }
            public void onRemoteUserJoined(int uid) { events.add("user " + uid); }
            public void onSpeakersChanged(HashSet uids) { events.add("speakers " + uids); }
            public void onRejoinRequired() { }
            public void onRemoteUserOffline(int uid) { }
            public void onError(String message) { events.add("error " + message); }
            public void onRemoteVideoStopped(int uid) { }
            public void onTokenWillExpire() { }
        });
        RoomModels.AgoraInfo info = new RoomModels.AgoraInfo();
        info.appId = "app";
        info.token = "token";
        info.channelName = channel;
        info.uid = 4242;
        info.role = "publisher";
        audio.channel.joinRoom(info, false, 1);
        audio.muteLocalAudio(false);
        // Callbacks posted to the main looper run only when it is idled, so without this call the
        // log would still be empty when the test checks it.
        ShadowLooper.idleMainLooper();
        return audio;
    }

    @Test
    public void theHostJoinsTheRoomsChannelAndMayPublish() {
        RtcAudioController audio = join("voice-1");
        assertEquals(List.of("joined 4242"), events);
        assertTrue(audio.isJoined());
        assertTrue(audio.channel.canPublish());
        assertFalse(audio.channel.isMicMuted());
        audio.channel.release();
    }

    @Test
    public void onlyVoicesAboveTheFloorAreReportedAsSpeakers() {
        RtcAudioController audio = join("voice-2");
        // The two readings sit on either side of the reporting threshold: volume 6 is reported and
        // volume 5 is dropped, so the speakers set holds only uid 7.
        io.agora.rtc2.IRtcEngineEventHandler.AudioVolumeInfo loud = new io.agora.rtc2.IRtcEngineEventHandler.AudioVolumeInfo(), quiet = new io.agora.rtc2.IRtcEngineEventHandler.AudioVolumeInfo();
        loud.uid = 7;
        loud.volume = 6;
        quiet.uid = 8;
        quiet.volume = 5;
        ((AgoraRoomEngine) audio.channel).mConnectionHandler.onAudioVolumeIndication(new io.agora.rtc2.IRtcEngineEventHandler.AudioVolumeInfo[] {loud, quiet}, 11);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("joined 4242", "speakers [7]"), events);
        audio.channel.release();
    }

    @Test
    public void aChannelTheEngineRefusesIsReportedAsAnError() {
        // An empty channel name makes the join fail: the listener gets the error with code -2, no
        // joined event is logged and the controller reports that it is not joined.
        RtcAudioController audio = join("");
        assertEquals(List.of("error Could not join the room (-2)"), events);
        assertFalse(audio.isJoined());
        audio.channel.release();
    }
}

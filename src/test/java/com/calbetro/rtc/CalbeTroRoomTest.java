/*
 * Runs live rooms, a one-to-one call and a voice room end to end on the CALBETRO media provider,
 * against ApiServer and an in-process RtcServer. start sets the provider and media URL properties
 * before starting both servers, and stop clears the properties and shuts both servers down. Each
 * test signs in through TokenStore before building its screen, waits until that screen's engine
 * reports joined, and then checks what the engine exposes. Every CalbeTroEngine a test reaches
 * passes through engine(), which records it once in engines so the @After method releases each
 * one.
 */
package com.calbetro.rtc;

import static com.calbetro.probasilive.Await.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.media.MediaFormat;

import com.calbetro.probasilive.R;
import com.calbetro.probasilive.activity.CallActivity;
import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.model.MusicItem;
import com.calbetro.probasilive.network.model.RoomModels;
import com.calbetro.probasilive.network.TokenStore;
import com.calbetro.probasilive.utils.MusicFileHelper;

import io.livekit.android.room.participant.RemoteParticipant;
import io.livekit.android.room.track.Track;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowDialog;

import stubs.api.ApiServer;
import stubs.api.Store;
import stubs.rtm.RtcServer;
import unnamed.CalbeTroEngine;
import unnamed.ChatRelay;
import unnamed.MediaChannel;

/** Rooms and calls whose provider is CALBETRO run on the app's engine (AppEngine over LiveKit) against the media server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CalbeTroRoomTest {
    static ApiServer server;
    static RtcServer rtc;

    @BeforeClass
    public static void start() {
        int port = Integer.getInteger("rtm.port", 18090); // this test needs no RTM broker: the media server takes its port
        // The properties are set before the API server starts so they are in place for it. The
        // media URL points at the same port that RtcServer is then started on.
        System.setProperty("api.rtcProvider", "CALBETRO");
        System.setProperty("api.rtcUrl", "ws://127.0.0.1:" + port);
        server = ApiServer.start(Integer.getInteger("api.port", 18089));
        rtc = RtcServer.start(port);
    }

    @AfterClass
    public static void stop() throws Exception {
        // System properties are JVM-wide, so they are cleared so later test classes don't run with
        // the CALBETRO provider.
        System.clearProperty("api.rtcProvider");
        System.clearProperty("api.rtcUrl");
        server.stop();
        rtc.close();
    }

    final List<MediaChannel> engines = new ArrayList<>();

    @After
    public void leave() {
        for (MediaChannel e : engines) e.release(); // leaves the room: the engine's coroutines stop with this test
    }

    /**
     * Creates a user and saves its tokens with a null short id. Each call replaces the stored
     * tokens, so whichever screen is built next acts as the most recent user.
     */
    static Store.User signIn(String name) {
        Store.User u = server.store().createUser("google", name + System.nanoTime(), null, name);
        Map<String, Object> t = server.store().issueTokens(u);
        TokenStore.get(RuntimeEnvironment.getApplication()).save((String) t.get("accessToken"), (String) t.get("refreshToken"), null);
        return u;
    }

    /**
     * Signs in before building the activity so it starts as that user. setup() then drives the
     * activity through its start-up lifecycle.
     */
    static LiveStreaming openAs(String name, Intent intent) {
        signIn(name);
        return Robolectric.buildActivity(LiveStreaming.class, intent).setup().get();
    }

    /**
     * Returns null when the screen's engine is not a CalbeTroEngine, including when it is null,
     * since instanceof is false for null. This keeps the waitFor conditions polling; otherwise the
     * engine is recorded for release.
     */
    CalbeTroEngine engineOf(LiveStreaming screen) {
        return screen.room.engine instanceof CalbeTroEngine ? engine((CalbeTroEngine) screen.room.engine) : null;
    }

    CalbeTroEngine engine(CalbeTroEngine e) {
        // engineOf runs on every poll, so the contains check keeps each engine in the list once,
        // and each is released once.
        if (!engines.contains(e)) engines.add(e);
        return e;
    }

    @Test
    public void aHostGoesLiveAndAViewerSeesTheHostInTheRoom() {
        // Camera and microphone permission are granted before the host screen opens, and the host
        // is then expected to be able to publish.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Intent live = new Intent(RuntimeEnvironment.getApplication(), LiveStreaming.class);
        // The host's intent carries create_name, while the viewer's carries the host's roomId as
        // room_id, so both screens end up in the same room.
        LiveStreaming host = openAs("Host", new Intent(live).putExtra("create_name", "On air"));
        waitFor(() -> engineOf(host) != null && engineOf(host).joined);
        assertTrue(engineOf(host).canPublish());

        LiveStreaming viewer = openAs("Viewer", new Intent(live).putExtra("room_id", host.roomId));
        // The uid from the host's room session is the key expected in the viewer's remoteUsers
        // map.
        int hostUid = host.room.session.agora.uid;
        waitFor(() -> engineOf(viewer) != null && engineOf(viewer).joined && engineOf(viewer).remoteUsers.containsKey(hostUid));
        assertTrue(!engineOf(viewer).canPublish());

        // The host's microphone track is published to the room, and its mute reaches the viewer.
        RemoteParticipant seen = engineOf(viewer).remoteUsers.get(hostUid).getRaw();
        waitFor(() -> seen.getTrackPublication(Track.Source.MICROPHONE) != null);
        assertFalse(seen.getTrackPublication(Track.Source.MICROPHONE).getMuted());
        // The host's own microphone publication must exist before the toggle. The viewer is then
        // expected to see the same publication turn muted.
        waitFor(() -> engineOf(host).engine.getRoom().getLocalParticipant().getTrackPublication(Track.Source.MICROPHONE) != null);
        host.toggleMic(); // the mic button
        waitFor(() -> seen.getTrackPublication(Track.Source.MICROPHONE).getMuted());
    }

    @Test
    public void aHostsSongPlaysOnceOnTheAppsEngine() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // A 100 ms mono track; the phone's decoder hands its samples on as they are.
        File song = File.createTempFile("tone", ".m4a");
        // The format is 48000 Hz mono, and its duration of 100000 µs is 100 ms. The 9600-byte
        // sample matches 100 ms at 48 kHz mono with two bytes per sample.
        MediaFormat format = MediaFormat.createAudioFormat("audio/mp4a-latm", 48000, 1);
        format.setLong(MediaFormat.KEY_DURATION, 100_000L);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(song.getPath()), format, new byte[9600]);
        // The decoder's input and output buffers are both 9600 bytes, so the whole sample fits in
        // one buffer. The lambda copies input to output unchanged.
        ShadowMediaCodec.addDecoder("audio/mp4a-latm", new ShadowMediaCodec.CodecConfig(9600, 9600, (in, out) -> out.put(in)));
        // The playlist is saved before the host screen opens, and host.playlist is then read at
        // index 0 for this single item.
        MusicFileHelper.savePlaylist(RuntimeEnvironment.getApplication(), Collections.singletonList(new MusicItem(1, "Tone", "Band", song.getPath(), 100)));

        LiveStreaming host = openAs("Host", new Intent(RuntimeEnvironment.getApplication(), LiveStreaming.class).putExtra("create_name", "Songs"));
        waitFor(() -> engineOf(host) != null && engineOf(host).joined);
        host.showMusicSheet();
        host.playTrack(host.playlist.get(0), 0, null, null, null, null, null, null, null);
        AppEngine engine = engineOf(host).engine;
        // The duration reads as 100 here, the 100000 µs set above expressed in milliseconds.
        waitFor(() -> engine.getMusicDuration() == 100); // the track is being decoded
        waitFor(() -> engine.getMusicState() == AppMusicState.STOPPED); // and ends after one pass
    }

    @Test
    public void aCallJoinsItsRoomOnTheAppsEngine() {
        Store.User peer = server.store().createUser("google", "callee" + System.nanoTime(), null, "Callee");
        // signIn returns the caller, who is credited 1000 DIAMOND before the call screen opens.
        // The callee is created but never signed in, so the stored tokens stay the caller's.
        server.store().credit(signIn("Caller"), "DIAMOND", 1000, "test");
        CallActivity call = Robolectric.buildActivity(CallActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CallActivity.class).putExtra("peerPublicId", peer.id)).setup().get();
        // Waits for the call's engine to be a CalbeTroEngine that has joined; engine() records it
        // for release.
        waitFor(() -> call.callEngine instanceof CalbeTroEngine && engine((CalbeTroEngine) call.callEngine).joined);
    }

    @Test
    public void aVoiceRoomsAudioJoinsOnTheAppsEngine() throws Exception {
        signIn("Owner");
        RoomModels.CreateRoomRequest req = new RoomModels.CreateRoomRequest();
        req.type = "VOICE";
        req.name = "Talk";
        req.seatCount = 8;
        // Creates the room synchronously through the app's service as the signed-in owner, and
        // passes its id to the voice room screen as ROOM_ID.
        String id = new ChatRelay(RuntimeEnvironment.getApplication()).service.create(req).execute().body().room.id;
        Voice_room_Activity room = Robolectric.buildActivity(Voice_room_Activity.class, new Intent().putExtra("ROOM_ID", id)).setup().get();
        // Waits until the room's engine exists with the calbeTro flag set and its channel, cast
        // and recorded for release, has joined. The owner is then expected to be able to publish.
        waitFor(() -> room.agoraEngine != null && room.agoraEngine.calbeTro && engine((CalbeTroEngine) room.agoraEngine.channel).joined);
        assertTrue(room.agoraEngine.channel.canPublish());
    }

    @Test
    public void theBeautyChooserOpensTheBeautyPanel() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        LiveStreaming host = openAs("Host", new Intent(RuntimeEnvironment.getApplication(), LiveStreaming.class).putExtra("create_name", "Glow"));
        waitFor(() -> engineOf(host) != null && engineOf(host).joined);
        // The video button toggles video, so it is clicked only when video is off.
        if (!host.videoOn) host.videoButton.performClick();
        waitFor(() -> host.videoOn);
        host.beautyButton.performClick();
        // The beauty button shows a PopupWindow chooser. Picking the beauty option is expected to
        // close the chooser and open the panel as a dialog.
        android.widget.PopupWindow chooser = host.popup;
        chooser.getContentView().findViewById(R.id.beautyOptionId).performClick();
        assertFalse(chooser.isShowing());
        assertTrue("the beauty panel opens", ShadowDialog.getLatestDialog().isShowing());
    }
}

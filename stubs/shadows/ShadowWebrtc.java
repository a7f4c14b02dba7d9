// Stand-in for the native side of LiveKit's webrtc (livekit.org.webrtc, io.github.webrtc-sdk:android-prefixed,
// served; its Java runs here, but its native library lkjingle_peerconnection_so can't load under Robolectric).
// robolectric.properties instruments the package (instrumentedPackages=livekit.org.webrtc), so its native
// methods do nothing and answer 0, false or null; these shadows answer the ones whose results LiveKit's Java
// side goes on with: the library counts as loaded, the factory, peer connections, sources, tracks, data
// channels and transceivers get handles, offers and answers are made, and a peer connection whose local and
// remote descriptions are both set reports itself connected, as ICE would with the media server. No media
// flows: nothing is captured, encoded, sent or played. Data channels do carry data: the offer carries the
// connection's ICE ufrag, and once connected the connection opens its data transport to the candidate that
// the media server's answer names (stubs/rtm/RtcServer: /data?ufrag=, then label and packet, each framed);
// what a channel sends goes there, and what comes back reaches the observer of the channel of that label.
// Registered for all tests in src/test/resources/robolectric.properties (shadows=).
package stubs.shadows;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import livekit.org.webrtc.DataChannel;
import livekit.org.webrtc.MediaConstraints;
import livekit.org.webrtc.MediaStreamTrack;
import livekit.org.webrtc.NativeLibraryLoader;
import livekit.org.webrtc.PeerConnection;
import livekit.org.webrtc.PeerConnectionFactory;
import livekit.org.webrtc.SSLCertificateVerifier;
import livekit.org.webrtc.VideoDecoderFactory;
import livekit.org.webrtc.VideoEncoderFactory;
import livekit.org.webrtc.RTCStatsCollectorCallback;
import livekit.org.webrtc.RTCStatsReport;
import livekit.org.webrtc.RtpParameters;
import livekit.org.webrtc.RtpReceiver;
import livekit.org.webrtc.RtpSender;
import livekit.org.webrtc.RtpTransceiver;
import livekit.org.webrtc.SdpObserver;
import livekit.org.webrtc.SessionDescription;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Answers webrtc's native methods from Java state. Every native handle comes from one counter, and
 * static maps tie each handle to what it stands for, so the shadow of one class can answer for
 * handles that another class made. Unlike libwebrtc, no ICE, DTLS or SCTP runs here. Data channel
 * packets cross a plain TCP socket, each as a UTF label, a four-byte length and the bytes.
 */
public final class ShadowWebrtc {
    private ShadowWebrtc() {}

    static final AtomicLong HANDLES = new AtomicLong(1000);
    /** Handle -> what it stands for: a peer connection's observer, a track's "kind:id", a data channel's label, a sender's track. */
    static final Map<Long, Object> OBJECTS = new ConcurrentHashMap<>();
    static final Map<Long, Boolean> ENABLED = new ConcurrentHashMap<>();
    /** A data channel's handle -> its peer connection, and its observer. */
    static final Map<Long, Connection> CHANNELS = new ConcurrentHashMap<>();
    static final Map<Long, DataChannel.Observer> OBSERVERS = new ConcurrentHashMap<>();

    static long handle(Object o) {
        long h = HANDLES.incrementAndGet();
        if (o != null) OBJECTS.put(h, o);
        return h;
    }

    static final String SDP = "v=0\r\no=- %d 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\na=group:BUNDLE\r\na=ice-ufrag:%s\r\n";
    static final Pattern CANDIDATE = Pattern.compile("a=candidate:\\S+ \\d+ tcp \\d+ (\\S+) (\\d+) typ host");

    @Implements(className = "livekit.org.webrtc.NativeLibrary", isInAndroidSdk = false)
    public static class Library {
        @Implementation
        protected static void initialize(NativeLibraryLoader loader, String name) {}

        @Implementation
        protected static boolean isLoaded() { return true; }
    }

    @Implements(className = "livekit.org.webrtc.PeerConnectionFactory", isInAndroidSdk = false)
    public static class Factory {
        @Implementation
        protected static PeerConnectionFactory nativeCreatePeerConnectionFactory(android.content.Context c, PeerConnectionFactory.Options options,
                long adm, long aef, long adf, VideoEncoderFactory vef, VideoDecoderFactory vdf, long apm, long fec, long nc, long nse, long nst) {
            return ReflectionHelpers.callConstructor(PeerConnectionFactory.class, ClassParameter.from(long.class, handle(null)));
        }

        @Implementation
        protected static long nativeCreatePeerConnection(long factory, PeerConnection.RTCConfiguration config, MediaConstraints constraints, long observer, SSLCertificateVerifier verifier) {
            return handle(OBJECTS.get(observer));
        }

        @Implementation
        protected static long nativeCreateAudioSource(long factory, MediaConstraints constraints) { return handle(null); }

        @Implementation
        protected static long nativeCreateVideoSource(long factory, boolean screencast, boolean alignTimestamps) { return handle(null); }

        @Implementation
        protected static long nativeCreateAudioTrack(long factory, String id, long source) { return handle("audio:" + id); }

        @Implementation
        protected static long nativeCreateVideoTrack(long factory, String id, long source) { return handle("video:" + id); }

        @Implementation
        protected static long nativeCreateLocalMediaStream(long factory, String label) { return handle(null); }
    }

    @Implements(className = "livekit.org.webrtc.ExternalAudioProcessingFactory", isInAndroidSdk = false)
    public static class Processing {
        @Implementation
        protected static long nativeGetDefaultApm() { return handle(null); }
    }

    @Implements(className = "livekit.org.webrtc.MediaStreamTrack", isInAndroidSdk = false)
    public static class Track {
        @Implementation
        protected static String nativeGetId(long track) { return String.valueOf(OBJECTS.get(track)).replaceFirst("^\\w+:", ""); }

        @Implementation
        protected static String nativeGetKind(long track) { return String.valueOf(OBJECTS.get(track)).split(":")[0]; }

        @Implementation
        protected static boolean nativeGetEnabled(long track) { return ENABLED.getOrDefault(track, true); }

        @Implementation
        protected static boolean nativeSetEnabled(long track, boolean enabled) {
            ENABLED.put(track, enabled);
            return true;
        }

        /**
         * Always LIVE here, while a libwebrtc track reports ENDED once its source ends.
         */
        @Implementation
        protected static MediaStreamTrack.State nativeGetState(long track) { return MediaStreamTrack.State.LIVE; }
    }

    @Implements(className = "livekit.org.webrtc.PeerConnection", isInAndroidSdk = false)
    public static class Connection {
        @RealObject PeerConnection real;
        SessionDescription local, remote;
        PeerConnection.PeerConnectionState state = PeerConnection.PeerConnectionState.NEW;
        final List<RtpTransceiver> transceivers = new ArrayList<>();
        final String ufrag = "pc" + HANDLES.incrementAndGet();
        /** Label -> data channel handle. */
        final Map<String, Long> channels = new ConcurrentHashMap<>();
        /** The data transport, once connected; what is sent before waits in unsent. */
        DataOutputStream data;
        Socket transport;
        final List<Object[]> unsent = new ArrayList<>();

        @Implementation
        protected static long nativeCreatePeerConnectionObserver(PeerConnection.Observer observer) { return handle(observer); }

        PeerConnection.Observer observer() {
            return (PeerConnection.Observer) OBJECTS.get((Long) ReflectionHelpers.getField(real, "nativePeerConnection"));
        }

        @Implementation
        protected DataChannel nativeCreateDataChannel(String label, DataChannel.Init init) {
            long h = handle(label);
            channels.put(label, h);
            CHANNELS.put(h, this);
            return new DataChannel(h);
        }

        @Implementation
        protected void nativeCreateOffer(SdpObserver o, MediaConstraints constraints) {
            // A real offer carries an m= section per transceiver, with its codecs. This one has
            // only session lines and the ufrag, so it describes no media.
            o.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, String.format(SDP, HANDLES.get(), ufrag)));
        }

        @Implementation
        protected void nativeCreateAnswer(SdpObserver o, MediaConstraints constraints) {
            o.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, String.format(SDP, HANDLES.get(), ufrag)));
        }

        @Implementation
        protected void nativeSetLocalDescription(SdpObserver o, SessionDescription sdp) {
            local = sdp;
            o.onSetSuccess();
            connectIfReady();
        }

        @Implementation
        protected void nativeSetRemoteDescription(SdpObserver o, SessionDescription sdp) {
            remote = sdp;
            o.onSetSuccess();
            connectIfReady();
        }

        void connectIfReady() {
            if (local == null || remote == null || state == PeerConnection.PeerConnectionState.CONNECTED) return;
            state = PeerConnection.PeerConnectionState.CONNECTED;
            Matcher candidate = CANDIDATE.matcher(remote.description);
            if (candidate.find()) {
                String host = candidate.group(1);
                int port = Integer.parseInt(candidate.group(2));
                Thread t = new Thread(() -> carry(host, port), "webrtc-data-" + ufrag);
                t.setDaemon(true);
                t.start();
            }
            PeerConnection.Observer o = observer();
            if (o == null) return;
            o.onIceConnectionChange(PeerConnection.IceConnectionState.CONNECTED);
            o.onConnectionChange(state);
        }

        @Implementation
        protected SessionDescription nativeGetLocalDescription() { return local; }

        @Implementation
        protected SessionDescription nativeGetRemoteDescription() { return remote; }

        /**
         * Always STABLE here, while in libwebrtc a local offer leaves the state at
         * have-local-offer until the answer is set.
         */
        @Implementation
        protected PeerConnection.SignalingState nativeSignalingState() { return PeerConnection.SignalingState.STABLE; }

        @Implementation
        protected PeerConnection.PeerConnectionState nativeConnectionState() { return state; }

        @Implementation
        protected PeerConnection.IceConnectionState nativeIceConnectionState() {
            return state == PeerConnection.PeerConnectionState.CONNECTED ? PeerConnection.IceConnectionState.CONNECTED : PeerConnection.IceConnectionState.NEW;
        }

        /**
         * Reports COMPLETE from the start, while libwebrtc starts at NEW and gathers candidates
         * first.
         */
        @Implementation
        protected PeerConnection.IceGatheringState nativeIceGatheringState() { return PeerConnection.IceGatheringState.COMPLETE; }

        @Implementation
        protected boolean nativeSetConfiguration(PeerConnection.RTCConfiguration config) { return true; }

        @Implementation
        protected boolean nativeAddIceCandidate(String mid, int index, String sdp) { return true; }

        /** The data transport: connects, sends what waited, then hands each packet to its channel's observer. */
        void carry(String host, int port) {
            try (Socket s = new Socket(host, port)) {
                DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
                synchronized (this) {
                    if (state == PeerConnection.PeerConnectionState.CLOSED) return;
                    transport = s;
                    s.getOutputStream().write(("GET /data?ufrag=" + ufrag + " HTTP/1.1\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                    data = new DataOutputStream(new BufferedOutputStream(s.getOutputStream()));
                    for (Object[] u : unsent) send((String) u[0], (byte[]) u[1]);
                    unsent.clear();
                }
                while (true) {
                    String label = in.readUTF();
                    byte[] packet = new byte[in.readInt()];
                    in.readFully(packet);
                    Long channel = channels.get(label);
                    DataChannel.Observer o = channel == null ? null : OBSERVERS.get(channel);
                    if (o != null) o.onMessage(new DataChannel.Buffer(ByteBuffer.wrap(packet), true));
                }
            } catch (Exception closed) {
                // the media server or this connection went away
            }
        }

        synchronized void send(String label, byte[] packet) {
            if (data == null) {
                unsent.add(new Object[] {label, packet});
                return;
            }
            try {
                data.writeUTF(label);
                data.writeInt(packet.length);
                data.write(packet);
                data.flush();
            } catch (Exception gone) {
                // the reader sees it
            }
        }

        @Implementation
        protected void nativeClose() {
            synchronized (this) {
                state = PeerConnection.PeerConnectionState.CLOSED;
                try {
                    if (transport != null) transport.close();
                } catch (Exception ignored) {
                }
            }
        }

        @Implementation
        protected RtpTransceiver nativeAddTransceiverWithTrack(long track, RtpTransceiver.RtpTransceiverInit init) { return transceiver(track); }

        @Implementation
        protected RtpTransceiver nativeAddTransceiverOfType(MediaStreamTrack.MediaType type, RtpTransceiver.RtpTransceiverInit init) { return transceiver(0); }

        RtpTransceiver transceiver(long track) {
            RtpTransceiver t = ReflectionHelpers.callConstructor(RtpTransceiver.class, ClassParameter.from(long.class, handle(track)));
            transceivers.add(t);
            return t;
        }

        @Implementation
        protected List<RtpTransceiver> nativeGetTransceivers() { return new ArrayList<>(transceivers); }

        @Implementation
        protected List<RtpSender> nativeGetSenders() {
            List<RtpSender> out = new ArrayList<>();
            for (RtpTransceiver t : transceivers) out.add(t.getSender());
            return out;
        }

        /**
         * Always empty, while libwebrtc gives one receiver per transceiver.
         */
        @Implementation
        protected List<RtpReceiver> nativeGetReceivers() { return Collections.emptyList(); }

        @Implementation
        protected void nativeNewGetStats(RTCStatsCollectorCallback callback) {
            // The report holds no stats at all, unlike libwebrtc's report of transports,
            // candidates and streams.
            callback.onStatsDelivered(new RTCStatsReport(System.nanoTime() / 1000, Collections.emptyMap()));
        }
    }

    @Implements(className = "livekit.org.webrtc.RtpTransceiver", isInAndroidSdk = false)
    public static class Transceiver {
        @Implementation
        protected static RtpSender nativeGetSender(long transceiver) { return new RtpSender(transceiver); }

        /**
         * Here the mid is the transceiver's handle as text from creation on, while libwebrtc gives
         * null until a description assigns one.
         */
        @Implementation
        protected static String nativeGetMid(long transceiver) { return String.valueOf(transceiver); }
    }

    @Implements(className = "livekit.org.webrtc.RtpSender", isInAndroidSdk = false)
    public static class Sender {
        @Implementation
        protected static long nativeGetTrack(long sender) {
            Object track = OBJECTS.get(sender);
            return track instanceof Long ? (Long) track : 0;
        }

        @Implementation
        protected static boolean nativeSetTrack(long sender, long track) {
            OBJECTS.put(sender, track);
            return true;
        }

        @Implementation
        protected static String nativeGetId(long sender) { return "sender" + sender; }

        @Implementation
        protected static String nativeGetMediaType(long sender) { return Track.nativeGetKind(nativeGetTrack(sender)); }

        @Implementation
        protected static RtpParameters nativeGetParameters(long sender) {
            return ReflectionHelpers.callConstructor(RtpParameters.class, ClassParameter.from(String.class, "tx" + sender),
                    ClassParameter.from(RtpParameters.DegradationPreference.class, null),
                    ClassParameter.from(RtpParameters.Rtcp.class, null), ClassParameter.from(List.class, new ArrayList<>()),
                    ClassParameter.from(List.class, new ArrayList<>()), ClassParameter.from(List.class, new ArrayList<>()));
        }

        @Implementation
        protected static boolean nativeSetParameters(long sender, RtpParameters parameters) { return true; }
    }

    @Implements(className = "livekit.org.webrtc.DataChannel", isInAndroidSdk = false)
    public static class Channel {
        @RealObject DataChannel real;

        @Implementation
        protected String nativeLabel() { return (String) OBJECTS.get((Long) ReflectionHelpers.getField(real, "nativeDataChannel")); }

        /**
         * Always OPEN here, while libwebrtc starts a channel at CONNECTING. Sends made before the
         * transport is up wait in the connection's unsent list instead of failing.
         */
        @Implementation
        protected DataChannel.State nativeState() { return DataChannel.State.OPEN; }

        long channel() { return (Long) ReflectionHelpers.getField(real, "nativeDataChannel"); }

        @Implementation
        protected long nativeRegisterObserver(DataChannel.Observer observer) {
            OBSERVERS.put(channel(), observer);
            return handle(null);
        }

        @Implementation
        protected void nativeUnregisterObserver(long observer) { OBSERVERS.remove(channel()); }

        /**
         * Answers true even when no peer connection owns the channel and nothing is sent, while
         * libwebrtc answers false for a channel that is not open.
         */
        @Implementation
        protected boolean nativeSend(byte[] data, boolean binary) {
            Connection pc = CHANNELS.get(channel());
            if (pc != null) pc.send(nativeLabel(), data);
            return true;
        }
    }
}

package com.calbetro.rtc

import java.util.LinkedHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import livekit.org.webrtc.PeerConnection
import org.json.JSONObject
import unnamed.ek4
import unnamed.hx0
import unnamed.uo0
import unnamed.vo4
import unnamed.xo0
import unnamed.zx3

/**
 * Client facade over the room. Remote participants are exposed as [AppRemoteUser] snapshots
 * and changes are pushed through [AppEventHandler].
 */
class AppEngine {
    private val options: AppEngineOptions

    private val scope: CoroutineScope

    /** The user facing UI surface. */
    val eventHandler: AppEventHandler?

    /** The active video configuration. */
    private var videoConfig: AppVideoConfig

    /** Whether the connection runs direct or through the cloud proxy. */
    private var proxyState = AppProxyState.DIRECT

    /** The join URL and the latest issued join token, reused for the relay rejoin. */
    @Volatile private var joinWsUrl: String? = null
    @Volatile private var joinToken: String? = null

    /** True while the direct connection is torn down ahead of the relay rejoin. */
    @Volatile private var proxyRetrying = false

    /** Set once the relay rejoin after a publisher failure has been tried. */
    @Volatile private var publisherRelayTried = false

    /** Encoder watchdog, see [EncoderWatchdog]. */
    private val encoderWatchdog: EncoderWatchdog

    /** Viewer reported stalls, see [ViewerReports]. */
    private val viewerReports: ViewerReports

    /** Remote participants by identity, as the UI sees them. */
    val users = LinkedHashMap<String, AppRemoteUser>()

    /** Whether the local user is currently in the room. */
    @Volatile var isJoined = false
        private set

    val room: vo4

    /**
     * Schedules at most one relay rejoin and returns true only when it was scheduled. Without a
     * stored URL and token it returns false and leaves publisherRelayTried unset, so a later
     * failure can still try.
     */
    private fun maybeRelayAfterPublisherFailure(e: Throwable): Boolean {
        if (isPublisherUnreachable(e) && !publisherRelayTried && isJoined
            && options.cloudProxy == AppCloudProxy.AUTO && proxyState == AppProxyState.DIRECT
        ) {
            val url = joinWsUrl ?: return false
            val token = joinToken ?: return false
            // Set before the launch so that a second failure arriving meanwhile cannot start
            // another rejoin.
            publisherRelayTried = true
            scope.launch {
                val local = room.u
                // Mic and camera state are read before room.c() runs, so the rejoin can republish
                // what was on.
                val mic = local.h()
                val camera = local.g()
                debug("publisher connection failed after join; rejoining once through the cloud proxy on TLS 443 (mic=$mic camera=$camera)")
                proxyRetrying = true
                try {
                    try {
                        room.c()
                    } catch (ignored: Throwable) {
                    }
                    delay(300L)
                } finally {
                    // Cleared in finally so the flag cannot stay set if the coroutine is cancelled
                    // during the delay.
                    proxyRetrying = false
                }
                setProxyState(AppProxyState.CONNECTING, true)
                try {
                    room.connect(url, token, relayConnectOptions())
                } catch (error: Throwable) {
                    // publisherRelayTried stays true, so a failed relay rejoin is never retried.
                    // The user is reported as disconnected instead.
                    setProxyState(AppProxyState.DIRECT, true)
                    debug("relay rejoin failed: ${error.javaClass.simpleName}: ${error.message}")
                    Diagnostics.endSession("relay rejoin failed")
                    isJoined = false
                    users.clear()
                    eventHandler?.onError(error)
                    eventHandler?.onDisconnected(null)
                    return@launch
                }
                setProxyState(AppProxyState.CONNECTED, true)
                debug("rejoined through the cloud proxy localUid=$localUid")
                // Snapshots from before the rejoin are dropped and rebuilt from the participants
                // now in the room.
                users.clear()
                seedExistingParticipants()
                // Republish the tracks that were on before the rejoin.
                try {
                    if (mic) {
                        local.F(true)
                    }
                    // The camera is republished only if it is still allowed. It can be on before
                    // the rejoin and stay off after it.
                    if (camera && cameraAllowed()) {
                        local.E(true)
                    }
                    notifyLocalVideoChanged()
                } catch (error: Throwable) {
                    debug("error: republish after relay rejoin ${error.javaClass.simpleName}: ${error.message}")
                    eventHandler?.onError(error)
                }
            }
            return true
        }
        return false
    }

    private fun onEncoderFailure(codec: String, message: String) {
        // Failures reported for a codec other than the current one, or when no local track exists,
        // are ignored.
        if (localVideoTrack != null && codec.equals(currentCodec, ignoreCase = true)) {
            debug("video encoder failure codec=$codec $message")
            Diagnostics.problem("encoder_error")
            fallBack("encoder_error")
        }
    }

    private fun onInternalData(topic: String?, data: ByteArray, participant: ek4?) {
        if (topic != "_al.vq" || participant == null) return
        val report = try {
            JSONObject(String(data, Charsets.UTF_8))
        } catch (e: Exception) {
            return
        }
        // Malformed payloads and report types other than "no_frames" are dropped. So are reports
        // that arrive while nothing is published.
        if (report.optString("t") != "no_frames" || localVideoTrack == null) return
        val viewer = participant.c() ?: return
        val now = System.currentTimeMillis()
        val codec = currentCodec
        // The encoder counts as software when no hardware encoder exists for the codec's MIME
        // type.
        val software = CalbeTroVideoEncoderFactory.findHardwareEncoder(mimeOfCodec(codec)) == null
        val singleLayer = !resolveVideo(videoConfig).simulcast
        val producing = encoderWatchdog.producedRecently(now)
        val action = ViewerReportRule.decide(software, singleLayer, producing)
        val reportedCodec = report.optString("codec")
        val encoder = if (software) "sw" else "hw"
        log("viewer uid=$viewer reports no picture (codec=$reportedCodec) encoder=$encoder single=$singleLayer producing=$producing -> $action")
        Diagnostics.problem("no_frames")
        // Only COUNT reports move toward a codec fallback. Every other decision is logged as a
        // stall.
        if (action != ViewerReportAction.COUNT) {
            reportDevice("viewer_stall", codec, encoderNameFor(codec))
            return
        }
        reportDevice("viewers_cannot_decode", codec, encoderNameFor(codec))
        if (viewerReports.onReport(now, viewer, room.e().size)) {
            fallBack("viewers_cannot_decode")
        }
    }

    private fun onMain(block: () -> Unit) {
        scope.launch {
            block()
        }
    }

    private fun probePublisher() {
        if (options.cloudProxy == AppCloudProxy.AUTO && proxyState == AppProxyState.DIRECT) {
            // The probe needs a local identity to target. With an empty uid it is skipped.
            val self = localUid.takeIf { it.isNotEmpty() } ?: return
            scope.launch {
                try {
                    // Sends a reliable "{}" addressed only to ourselves, so a send failure points
                    // to the publisher path and not to other participants.
                    room.u.y("{}".toByteArray(Charsets.UTF_8), hx0.RELIABLE, "_al.probe", listOf(zx3(self)))
                    debug("publisher connection ok")
                } catch (e: Throwable) {
                    debug("publisher probe failed: ${e.javaClass.simpleName}: ${e.message}")
                    maybeRelayAfterPublisherFailure(e)
                }
            }
        }
    }

    private suspend fun publish(data: ByteArray, reliable: Boolean) {
        room.u.y(data, if (reliable) hx0.RELIABLE else hx0.LOSSY, null, null)
    }

    private fun qualityOf(quality: xo0): AppNetworkQuality =
        when (quality) {
            xo0.EXCELLENT -> AppNetworkQuality.EXCELLENT
            xo0.GOOD -> AppNetworkQuality.GOOD
            xo0.POOR -> AppNetworkQuality.POOR
            xo0.LOST -> AppNetworkQuality.LOST
            else -> AppNetworkQuality.UNKNOWN
        }

    private fun refreshPublishDefaults() {
        try {
            val roomOptions = roomOptions(options.copy(video = videoConfig))
            val defaults = room.u.D
            // A null from the new options keeps the current default rather than clearing it.
            defaults.c = roomOptions.d ?: defaults.c
            defaults.d = roomOptions.f ?: defaults.d
        } catch (e: Throwable) {
        }
    }

    /** Connect options that only allow relayed ICE candidates. */
    private fun relayConnectOptions(): uo0 {
        val configuration = PeerConnection.RTCConfiguration(emptyList())
        // RELAY restricts ICE to relayed candidates, so no direct host or reflexive paths are
        // tried.
        configuration.iceTransportsType = PeerConnection.IceTransportsType.RELAY
        return uo0(autoSubscribe = true, rtcConfig = configuration)
    }
}

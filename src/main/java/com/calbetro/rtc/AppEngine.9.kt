package com.calbetro.rtc

import android.content.Context
import android.os.Build
import io.livekit.android.renderer.TextureViewRenderer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import livekit.org.webrtc.EglBase
import livekit.org.webrtc.GlRectDrawer
import livekit.org.webrtc.RendererCommon
import org.json.JSONObject
import unnamed.CameraPosition
import unnamed.LocalVideoTrack
import unnamed.RoomSession
import unnamed.VideoTrackBase

/**
 * The single facade for the whole RTC flow: joining a channel, audio routes, local and remote
 * video state and the users in the channel.
 */
class AppEngine {
    private var enhanceFilter: AppVideoFilters? = null

    /** True while connected to a channel. */
    @Volatile
    var isJoined: Boolean = false
        internal set

    private var joinStartedAt = 0L

    /** Token of the last join; kept after disconnect. */
    @Volatile
    var joinToken: String? = null
        private set

    /** Server URL of the last join; kept after disconnect. */
    @Volatile
    private var joinWsUrl: String? = null

    private var lastCanPublish: Boolean? = null

    private var lastRole: AppRole? = null

    private var previewTrack: LocalVideoTrack? = null

    @Volatile
    private var publisherRelayTried = false

    internal val eventHandler: AppEventHandler?

    private val options: AppEngineOptions

    internal val mixer: MusicMixer

    private val profileSettings: AudioProfileSettings

    private val micGain: MicProcessor

    private val earMonitor: EarMonitor

    internal val keepAlive: AudioKeepAlive

    internal val room: RoomSession

    private val appContext: Context

    internal val users = LinkedHashMap<String, AppRemoteUser>()

    private var videoConfig: AppVideoConfig

    private var noiseSuppression = false

    var proxyState: AppProxyState? = null
        private set

    private var micWanted = false

    internal val trackWaiters = LinkedHashSet<AppVideoView>()

    internal val localViews = LinkedHashSet<AppVideoView>()

    internal val remoteViews = LinkedHashSet<AppVideoView>()

    internal val firstFrameSeen = HashSet<String>()

    private var noiseLevel: AppNoiseSuppressionLevel

    /** Distinct audio routes currently available; empty while no audio scenario is active. */
    val audioRoutes: List<AppAudioRoute>
        get() {
            // Without an active scenario there is no switcher state worth reporting.
            if (SharedAudio.activeScenario == null) return emptyList()
            val devices = SharedAudio.switcher(appContext).audioSwitch?.availableDevices?.toList() ?: emptyList()
            // Several devices can map to the same route, so duplicates are dropped.
            return devices.map { toRoute(it) }.distinct()
        }

    /** The room's channel name. */
    val channelName: String get() = room.name.orEmpty()

    /** The route audio is currently played on, or `null` while no audio scenario is active. */
    val currentAudioRoute: AppAudioRoute?
        get() {
            if (SharedAudio.activeScenario == null) return null
            val selected = SharedAudio.switcher(appContext).audioSwitch?.selectedDevice ?: return null
            return toRoute(selected)
        }

    /** The local role as carried in the participant's JSON metadata. */
    val currentRole: AppRole
        get() {
            // Null metadata parses as "{}", and malformed JSON falls back to an empty object; both
            // end as AUDIENCE.
            val metadata = try {
                JSONObject(room.localParticipant.metadata ?: "{}")
            } catch (e: Exception) {
                JSONObject()
            }
            // A missing "role" key gives "", which also maps to AUDIENCE.
            return when (metadata.optString("role")) {
                "host" -> AppRole.HOST
                "cohost" -> AppRole.COHOST
                else -> AppRole.AUDIENCE
            }
        }

    val currentVideoConfig: AppVideoConfig get() = videoConfig

    val hasLocalVideo: Boolean get() = localVideoTrack != null

    /** Remote users that publish media. */
    val hosts: List<AppRemoteUser>
        get() = users.values.filter { it.isPublisher }

    /**
     * No local track, or one without a position, counts as front; only an explicit BACK is not.
     */
    internal val localCameraIsFront: Boolean
        get() = (localVideoTrack as? LocalVideoTrack)?.options?.position != CameraPosition.BACK

    /** This client's own uid, `""` before join. */
    val localUid: String get() = room.localParticipant.identity.orEmpty()

    /** The locally captured video track (camera publisher or on-device preview), else `null`. */
    internal val localVideoTrack: VideoTrackBase?
        get() {
            // A published video track takes precedence over the preview track.
            val published = room.localParticipant.publications.firstNotNullOfOrNull { it.track as? VideoTrackBase }
            return published ?: previewTrack
        }

    val micGainPercent: Int get() = micGain.gainPercent

    val musicDuration: Int get() = mixer.duration

    val musicPosition: Int get() = mixer.position

    val musicState: AppMusicState get() = mixer.currentState

    val noiseSuppressionLevel: AppNoiseSuppressionLevel get() = noiseLevel

    val noiseSuppressionMode: AppNoiseSuppression
        get() = when {
            // Clear-voice mode overrides the on/off noise suppression flag.
            micGain.clearVoice -> AppNoiseSuppression.CLEAR
            !noiseSuppression -> AppNoiseSuppression.OFF
            else -> AppNoiseSuppression.STANDARD
        }

    val publishedCodec: String get() = resolveCodec(options.video.codec)

    internal val raw: RoomSession get() = room

    /** Snapshot of all remote users currently in the channel. */
    val remoteUsers: List<AppRemoteUser>
        get() = users.values.toList()

    fun getUser(uid: String): AppRemoteUser? = users[uid]

    val videoEnhance: AppVideoEnhance? get() = enhanceFilter?.options

    val voiceChangerPreset: AppVoiceChanger get() = micGain.voicePreset

    val voiceStylePreset: AppVoiceStyle get() = micGain.stylePreset

    internal fun initRenderer(renderer: TextureViewRenderer) {
        renderer.init(room.eglBase.eglBaseContext, null, EglBase.CONFIG_PLAIN, GlRectDrawer())
        renderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT)
        renderer.setEnableHardwareScaler(false)
    }

    val isInEarMonitoringEnabled: Boolean get() = earMonitor.enabled

    val isMicrophoneEnabled: Boolean get() = micWanted

    val isNoiseSuppressionEnabled: Boolean get() = noiseSuppression

    /** Whether audio plays on the speaker: the current route, else the preference, else the scenario. */
    val isSpeakerphoneOn: Boolean
        get() {
            val route = currentAudioRoute
            // A known route decides; otherwise the stored preference, and only then the MEDIA
            // scenario default.
            if (route != null) return route == AppAudioRoute.SPEAKER
            return SharedAudio.preferSpeaker ?: (options.audioScenario == AppAudioScenario.MEDIA)
        }

    /**
     * Joins the channel: ends a running preview, connects, seeds the participants already present
     * and, unless joining as audience, publishes the microphone and camera as asked.
     */
    suspend fun joinChannel(token: String, wsUrl: String, options: AppJoinOptions) {
        // An existing preview is torn down on the main thread before the joined check, so a
        // rejected join still ends the preview.
        if (previewTrack != null) {
            withContext(Dispatchers.Main) { endPreview() }
        }
        // Throws IllegalStateException when already joined; the caller must leave first.
        check(!isJoined) { "Already in a channel \u2014 call leaveChannel() first" }
        var url = wsUrl
        // With smart routing the resolved URL replaces the given one, and that resolved URL is
        // what joinWsUrl keeps.
        if (options.smartRouting) {
            url = SmartRoute.resolve(token, url)
        }
        // elapsedSinceJoin() for the CONNECTED stage is measured from here, including the connect
        // time.
        joinStartedAt = System.currentTimeMillis()
        // Per-join state is reset before connecting so nothing from a previous session leaks into
        // this one.
        firstFrameSeen.clear()
        resetCodecRecovery()
        joinToken = token
        joinWsUrl = url
        publisherRelayTried = false
        Diagnostics.beginSession(appContext, token)
        // Test switches.
        keepAlive.forceFailure = MicCapture.flag("keepalivefail", false)
        MicCapture.prop("debug.calbetro.voicechanger")?.takeIf { it.isNotBlank() }?.let { key ->
            setVoiceChangerPreset(AppVoiceChanger.fromKey(key))
            debug("voice changer (test switch): ${voiceChangerPreset.key}")
        }
        if (MicCapture.flag("earmonitor", false)) {
            enableInEarMonitoring(true)
            debug("in-ear monitoring (test switch): on")
        }
        // Keep-alive runs only if the engine option, the device telemetry and the "commkeepalive"
        // flag (default on) all allow it.
        keepAlive.start(
            this.options.audio.audioKeepAlive &&
                DeviceTelemetry.current.audioKeepAlive &&
                MicCapture.flag("commkeepalive", true)
        )
        armTokenTimer(token)
        // The callback repeats the same three-way check once refreshed telemetry arrives, so the
        // decision can change mid-session.
        DeviceTelemetry.refresh(appContext, token) {
            // Re-apply the keep-alive decision once fresh device telemetry is in.
            keepAlive.start(
                this.options.audio.audioKeepAlive &&
                    DeviceTelemetry.current.audioKeepAlive &&
                    MicCapture.flag("commkeepalive", true)
            )
        }
        subscribeEvents()
        log(profileSettings.logLine())
        debug(
            "joinChannel region=${this.options.region.code} role=${options.role} camera=${options.camera}" +
                " mic=${options.microphone} sdk=0.6.1 device=${Build.MANUFACTURER} ${Build.MODEL}" +
                " api=${Build.VERSION.SDK_INT}"
        )
        if (options.microphone) {
            CaptureProbes.start()
        }
        val codec = publishedCodec
        debug("video codec=$codec ${CalbeTroVideoEncoderFactory.describe(codec)}")
        hasBluetoothPermission()
        // On failure the diagnostics session is closed and the error rethrown; isJoined stays
        // false, so a retry is allowed.
        try {
            connectWithProxy(url, token)
        } catch (e: Throwable) {
            debug("join failed: ${e.javaClass.simpleName}: ${e.message}")
            Diagnostics.problem("join_failed")
            Diagnostics.endSession("join failed")
            throw e
        }
        // Set only after the connect succeeded, never on a failed join.
        isJoined = true
        debug("connected localUid=$localUid")
        eventHandler?.onConnectionStage(AppConnectionStage.CONNECTED, null, elapsedSinceJoin())
        seedExistingParticipants()
        lastRole = currentRole
        val permissions = room.localParticipant.permissions
        // Server permissions win; without them, publishing is assumed for any role other than
        // AUDIENCE.
        lastCanPublish = if (permissions != null) permissions.canPublish else lastRole != AppRole.AUDIENCE
        eventHandler?.onJoined(localUid)
        flushPending()
        startStats()
        // Audience latency is used when either the metadata role is AUDIENCE or publishing is not
        // permitted.
        applyAudienceLatency(lastRole == AppRole.AUDIENCE || lastCanPublish == false)
        // This checks the requested role, not the metadata role, so an audience join never
        // publishes.
        if (options.role == AppRole.AUDIENCE) return
        if (options.microphone) {
            room.localParticipant.setMicrophoneEnabled(true)
        }
        // The camera needs both the caller's request and cameraAllowed().
        if (options.camera && cameraAllowed()) {
            room.localParticipant.setCameraEnabled(true)
        }
        probePublisher()
    }
}

package com.calbetro.rtc

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import java.util.ArrayDeque
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import livekit.org.webrtc.EglBase
import livekit.org.webrtc.RtpSender
import livekit.org.webrtc.VideoSource
import livekit.org.webrtc.VideoTrack
import okhttp3.OkHttpClient
import unnamed.AudioModeConfig
import unnamed.AudioSetup
import unnamed.ConfigOwner
import unnamed.ContextOps
import unnamed.CoroutineScopeLike
import unnamed.DispatcherHolder
import unnamed.IndexedGroup
import unnamed.JobFactory
import unnamed.LocalVideoTrack
import unnamed.LogTree
import unnamed.MicProcessingOptions
import unnamed.RegexPattern
import unnamed.RoomFactory
import unnamed.RoomOverrides
import unnamed.ScopeBuilder
import unnamed.TaskHandle
import unnamed.VideoTrackBase

class AppEngine private constructor(
    context: Context,
    private val appId: String,
    val eventHandler: AppEventHandler?,
    private val options: AppEngineOptions,
) {
    companion object {
        private const val TAG = "CalbeTroRTC"
        private const val VP8_MIME = "video/x-vnd.on2.vp8"

        @Volatile
        private var debugSink: ((String) -> Unit)? = null
        private var debugTree: LogTree? = null
        private var hardwareTierCache: IndexedGroup? = null

        @Volatile
        private var weakDevice: Boolean = false

        @Volatile
        private var weakDeviceChecked: Boolean = false
        /**
         * Weak keys, so an engine listed here can still be garbage-collected. Access is
         * synchronized because WeakHashMap is not thread-safe.
         */
        private val liveEngines = java.util.WeakHashMap<AppEngine, Boolean>()
        internal val signalHttp: OkHttpClient by lazy {
            // A read timeout of 0 means no timeout, so a long-lived connection that sits idle is
            // not cut off.
            OkHttpClient.Builder().readTimeout(0, TimeUnit.SECONDS).build()
        }
        private val nextEngineNo = AtomicInteger(0)
        private val ENGINE_NAME = RegexPattern("(?i)live[ _-]?kit")
        private val sharedEgl: EglBase by lazy { EglBase.create() }
        private val HEIGHTS = intArrayOf(360, 540, 720, 1080, 1440, 2160)
        /**
         * Read once on first use. A later change to weakDevice does not affect this value.
         */
        private val ultraHdGate: Boolean by lazy { !weakDevice }

    }

    /**
     * The lambda reads room only when called, so it can be built before room is initialised.
     */
    internal val mixer = MusicMixer { room.localUser.publishAudio(it) }
    private val profileSettings =
        AudioProfileSettings.resolve(options.audio.profile, options.audio, options.audioScenario, MicCapture.style())
    private val micGain = MicProcessor(
        options.audio.micGain,
        options.audio.noiseSuppressionLevel.thresholdDbfs,
        options.audio.agcTargetLevelDbfs,
        profileSettings.fixedGain,
        profileSettings.limiterCeiling,
    ).also {
        it.setClearVoice(
            options.audio.effectiveNoiseSuppression == AppNoiseSuppression.CLEAR
        )
    }
    private val earMonitor = EarMonitor({
        // Any exception from publishing is dropped instead of reaching the ear monitor.
        runCatching { room.localUser.publishAudio(it) }
    }, { debug(it) }).also { micGain.setEar(it) }

    // A scenario already active on the shared audio takes precedence over the requested one.
    private val audioScenario: AppAudioScenario? = run {
        val s = SharedAudio.activeScenario
        when {
            s == null -> options.audioScenario
            else -> s
        }
    }
    /**
     * Enabled only outside normal mode, and only when the scenario is not MEDIA or the media mode
     * is MODE_IN_COMMUNICATION.
     */
    internal val keepAlive = AudioKeepAlive(
        !profileSettings.normalMode &&
                (audioScenario != AppAudioScenario.MEDIA ||
                        MicCapture.mediaMode() == AudioManager.MODE_IN_COMMUNICATION),
        { debug(it) }
    )

    /**
     * Properties initialise in declaration order, so room must stay below mixer, micGain,
     * profileSettings and audioScenario, which it reads.
     */
    internal val room: ConfigOwner = run {
        val appCtx = context.applicationContext
        val roomOpts = roomOptions(options)
        val client = signalHttp
        val encoderFactory = CalbeTroVideoEncoderFactory(sharedEgl.eglBaseContext)
        val egl = sharedEgl
        // The voice path uses the default AudioModeConfig. The media path uses music attributes,
        // with mode 0 (MODE_NORMAL) in normal mode.
        val audioType = if (!profileSettings.normalMode && audioScenario != AppAudioScenario.MEDIA) {
            AudioModeConfig()
        } else {
            AudioModeConfig(
                if (profileSettings.normalMode) 0 else MicCapture.mediaMode(),
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build(),
                AudioManager.STREAM_MUSIC,
            )
        }
        val audioHandler = SharedAudio.handlerFor(context, this, audioScenario, profileSettings)
        val processing = MicProcessingOptions(micGain)
        val audioSetup = AudioSetup(audioType, audioHandler, { mixer.attachTo(it) }, processing)
        val created = RoomFactory.create(appCtx, roomOpts, RoomOverrides(client, encoderFactory, audioSetup, egl))
        // Uses the same condition as audioType above, so playout usage matches the audio mode.
        // Change both together.
        mixer.setPlayoutUsage(
            if (!profileSettings.normalMode && audioScenario != AppAudioScenario.MEDIA)
                AudioAttributes.USAGE_VOICE_COMMUNICATION
            else
                AudioAttributes.USAGE_MEDIA
        )
        created
    }

    private val appContext: Context = context.applicationContext
    private val scope: CoroutineScopeLike =
        ScopeBuilder.create(ContextOps.plus(JobFactory.supervisor(), DispatcherHolder.dispatcher))

    init {
        configureAudioRouting()
        AudioDump.setDir(context.applicationContext.filesDir)
    }

    private val engineNo = nextEngineNo.incrementAndGet().also {
        // Registers this engine while construction is still running. Properties declared below
        // this point are not yet initialised.
        synchronized(liveEngines) { liveEngines[this] = true }
    }

    internal val users = LinkedHashMap<String, AppRemoteUser>()
    private val pendingData = ArrayDeque<IndexedGroup>()

    var playbackVolume: Int = 100

    private var videoConfig: AppVideoConfig = options.video
    private var noiseSuppression: Boolean = profileSettings.noiseSuppression
    private var proxyState: AppProxyState = AppProxyState.DIRECT

    private var micWanted: Boolean = true

    private val encoderWatchdog = EncoderWatchdog()
    private val viewerReports = ViewerReports()
    private val fallbackGate = FallbackGate()
    private val noFrameSince = HashMap<String, Long>()
    private val lastReportSent = HashMap<String, Long>()
    private val remoteCodec = HashMap<String, String>()
    /**
     * Registered with the encoder factory when the engine is constructed. The listener stores the
     * time of the most recent encoder failure.
     */
    private val encoderFailureListener: () -> Unit = {
        lastEncoderFailureAt = System.currentTimeMillis()
    }.also { CalbeTroVideoEncoderFactory.addFailureListener(it) }
    private val reportedOutcomes = HashSet<String>()
    private var healthySince: Long = -1
    private var cpuTierBase: Int = -1
    private val videoDisabled = HashSet<String>()
    private val stallSince = HashMap<String, Long>()
    private val lastRecovery = HashMap<String, Long>()
    private val trackWaiters = LinkedHashSet<AppVideoView>()
    private val localViews = LinkedHashSet<AppVideoView>()
    private val remoteViews = LinkedHashSet<AppVideoView>()
    internal val firstFrameSeen = HashSet<String>()

    private var noiseLevel: AppNoiseSuppressionLevel = options.audio.noiseSuppressionLevel
    private var lastAvailableOutKbps: Int = -1

    private var subscribeFallback: AppFallbackOption = AppFallbackOption.NONE
    private var publishFallback: AppFallbackOption = AppFallbackOption.NONE
    private val downlinkPolicy = FallbackPolicy()
    private val uplinkPolicy = FallbackPolicy()
    private val fallbackHidden = HashSet<String>()

    private var videoProcessor: AppVideoProcessor? = null
    private var textureProcessor: AppTextureProcessor? = null
    private var enhanceFilter: AppVideoFilters? = null
    private var installedAdapter: ProcessorAdapter? = null
    private var cpuTier: CpuTierController? = null

    @Volatile
    private var joinToken: String? = null

    @Volatile
    private var joinWsUrl: String? = null

    @Volatile
    var isJoined: Boolean = false
    private var joinStartedAt: Long = 0L
    private var localFallbackMuted: Boolean = false
    private var localFallbackBitrate: IndexedGroup? = null
    private var lastRole: AppRole? = null

    @Volatile
    private var lastEncoderFailureAt: Long = 0L

    @Volatile
    private var publisherRelayTried: Boolean = false

    @Volatile
    internal var proxyRetrying: Boolean = false

    var tokenTimer: TaskHandle? = null

    var statsJob: TaskHandle? = null
    private var eventsJob: TaskHandle? = null
    private var networkTestJob: TaskHandle? = null
    private var lastLocalTrack: VideoTrackBase? = null
    private var lastLocalRtc: VideoTrack? = null
    private var previewTrack: LocalVideoTrack? = null

    private var appliedSource: VideoSource? = null

    private var appliedProcessorTrack: VideoTrackBase? = null
    private var watchedRtc: Any? = null
    private var lastCanPublish: Boolean? = null

    private var lastQuality: AppVideoQualityInfo? = null

    private var loadFpsCap: Int? = null

    private var loadCooldownUntil: Long = 0L
    private var lastDiagStatsAt: Long = 0L
    private var lastVideoBytes = 0L
    private var latencyFallback = false

    internal fun afterMusicEnded() {
        // Runs only when the microphone is not wanted, so the room microphone ends up disabled
        // again after music playback.
        if (!micWanted) launchSafely {
            mixer.setMicMuted(false)
            room.localUser.setMicEnabled(false)
        }
    }

    private fun applyAudienceLatency(audience: Boolean) {
        val useFallback = audience && options.audienceLatency == AppAudienceLatency.STANDARD
        // Takes over only when no subscribe fallback has been chosen. latencyFallback records that
        // this method set it, so the later reset clears only its own choice and never one set
        // elsewhere.
        if (useFallback && subscribeFallback == AppFallbackOption.NONE) {
            setSubscribeFallback(AppFallbackOption.VIDEO_LOW_QUALITY)
            latencyFallback = true
            return
        }
        if (!useFallback && latencyFallback) {
            setSubscribeFallback(AppFallbackOption.NONE)
            latencyFallback = false
        }
    }

    private fun applyEncoderParams(
        lk: LocalVideoTrack,
        totalBps: Int,
        trackBps: Int,
        pref: AppVideoDegradation?,
    ): Boolean {
        // Returns false when no sender is found for the track.
        val route = TrackAccess.senderWithRoute(lk, room) ?: return false
        val sender = route.first as RtpSender
        val via = route.second as String
        return runCatching {
            val p = sender.parameters
            // True for zero or one encoding.
            val single = p.encodings.size <= 1
            // With several layers each keeps its share of the total; a single encoding gets the whole budget.
            p.encodings.forEach { e ->
                val orig = e.maxBitrateBps
                // Each layer keeps its share of the total, computed in Long so the product cannot
                // overflow Int. With orig 300,000, totalBps 1,000,000 and trackBps 600,000, the
                // layer gets 180,000. A totalBps of zero or less, or a layer with no cap, takes
                // trackBps instead, which also avoids dividing by zero.
                e.maxBitrateBps =
                    if (single || orig == null || totalBps <= 0) trackBps else (orig.toLong() * trackBps / totalBps).toInt()
            }
            // A null degradation preference leaves the sender's current preference unchanged.
            degradationOf(pref)?.let { p.degradationPreference = it }
            val ok = sender.setParameters(p)
            log(
                "encoder params max=${trackBps / 1000}kbps layers=${p.encodings.size} degradation=$pref via=$via ok=$ok"
            )
            ok
        }.onFailure { log("encoder params failed: $it") }.getOrDefault(false)
    }

    private fun applyFallbacks(s: AppStats) {
        val now = System.currentTimeMillis()
        if (subscribeFallback != AppFallbackOption.NONE) {
            // onSample answers true on entering fallback, false on restoring, and anything else
            // means no change. Only the transitions raise onFallbackStateChanged.
            when (downlinkPolicy.onSample(
                now,
                FallbackPolicy.isPoor(s.quality, s.downloadLoss),
                FallbackPolicy.isGood(s.quality, s.downloadLoss)
            )) {
                true -> {
                    debug("fallback subscribe -> $subscribeFallback"); eventHandler?.onFallbackStateChanged(
                        false,
                        subscribeFallback
                    )
                }

                false -> {
                    restoreSubscribe(); debug("fallback subscribe restored"); eventHandler?.onFallbackStateChanged(
                        false,
                        AppFallbackOption.NONE
                    )
                }

                else -> {}
            }
            // While the downlink policy stays active, the subscribe fallback is applied again on
            // every sample, not just at the transition.
            if (downlinkPolicy.active) applySubscribeFallback()
        }
        if (publishFallback != AppFallbackOption.NONE) {
            when (uplinkPolicy.onSample(
                now,
                FallbackPolicy.isPoor(s.quality, s.uploadLoss),
                FallbackPolicy.isGood(s.quality, s.uploadLoss)
            )) {
                // Publish changes are launched asynchronously, while the subscribe side above runs
                // inline. The event may therefore fire after later samples have been handled.
                true -> launchSafely {
                    applyPublishFallback(); debug("fallback publish -> $publishFallback"); eventHandler?.onFallbackStateChanged(
                        true,
                        publishFallback
                    )
                }

                false -> launchSafely {
                    restorePublish(); debug("fallback publish restored"); eventHandler?.onFallbackStateChanged(
                        true,
                        AppFallbackOption.NONE
                    )
                }

                else -> {}
            }
        }
    }
}

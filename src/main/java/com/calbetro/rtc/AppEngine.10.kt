package com.calbetro.rtc

import android.content.Context
import java.util.ArrayDeque
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import livekit.org.webrtc.VideoTrack
import org.json.JSONObject
import unnamed.jy3
import unnamed.ky5
import unnamed.lk4
import unnamed.r63
import unnamed.vo4

public class AppEngine {
    private val appContext: Context
    private val scope: CoroutineScope
    private val room: vo4
    private val keepAlive: AudioKeepAlive
    private val mixer: MusicMixer
    private val micGain: MicProcessor
    private val earMonitor: EarMonitor
    private val users: LinkedHashMap<String, AppRemoteUser> = LinkedHashMap()
    private var eventsJob: Job? = null
    private var statsJob: Job? = null
    private var tokenTimer: Job? = null
    @Volatile
    private var joinToken: String? = null
    @Volatile
    private var isJoined: Boolean = false
    private val pendingData: ArrayDeque<Pair<ByteArray, Boolean>> = ArrayDeque()
    private var micWanted = false
    private var playbackVolume = 100
    private var lastLocalTrack: ky5? = null
    private var lastLocalRtc: VideoTrack? = null
    private var previewTrack: r63? = null
    private val localViews: LinkedHashSet<AppVideoView> = LinkedHashSet()
    private val trackWaiters: LinkedHashSet<AppVideoView> = LinkedHashSet()
    private var publishFallback: AppFallbackOption? = null
    private val uplinkPolicy: FallbackPolicy
    private val stallSince: HashMap<String, Long> = HashMap()
    private val eventHandler: AppEventHandler?

    public fun joinChannelAsync(token: String, wsUrl: String, options: AppJoinOptions) {
        // Returns before the join completes. Failures go to onError instead of propagating.
        scope.launch {
            try {
                joinChannel(token, wsUrl, options)
            } catch (e: Throwable) {
                debug("error: joinChannelAsync " + e.javaClass.simpleName + ": " + e.message)
                eventHandler?.onError(e)
            }
        }
    }

    public fun leaveChannel() {
        if (previewTrack != null) {
            onMain { stopPreview() }
        }
        if (isJoined) {
            debug("leaveChannel")
        }
        Diagnostics.endSession("leave")
        tokenTimer?.cancel()
        tokenTimer = null
        resetFallbacks()
        mixer.stop()
        keepAlive.stop()
        statsJob?.cancel()
        statsJob = null
        room.c()
        isJoined = false
        users.clear()
        setProxyState(AppProxyState.DIRECT, false)
        pendingData.clear()
        eventsJob?.cancel()
    }

    public fun muteRemoteUser(uid: String, muted: Boolean) {
        val user = users[uid] ?: return
        user.setMutedLocally(muted)
        // A muted user plays at 0. Unmuting restores the shared playback volume, not any earlier
        // per-user level.
        applyVolume(user, if (muted) 0 else playbackVolume)
    }

    internal fun notifyLocalVideoChanged() {
        val track = localVideoTrack
        var rtcTrack: VideoTrack? = null
        if (track != null) {
            // If the lookup throws, the local track is treated as having no underlying video
            // track, which counts as a change when the previous one was non-null.
            try {
                rtcTrack = track.g_3()
            } catch (e: Throwable) {
            }
        }
        // Fires the change event only when the wrapper or its underlying track differs by identity
        // from the last call, but views are refreshed on every call.
        val changed = track !== lastLocalTrack || rtcTrack !== lastLocalRtc
        lastLocalTrack = track
        lastLocalRtc = rtcTrack
        applyVideoProcessor()
        // Iterates over a copy so views can add or remove themselves from the set during the
        // callback.
        for (view in localViews.toList()) {
            view.refreshLocal(this)
        }
        for (view in trackWaiters.toList()) {
            view.localTrackArrived(this)
        }
        if (changed) {
            onMain { eventHandler?.onLocalVideoTrackChanged() }
        }
    }

    public fun pauseMusic() {
        mixer.pause()
    }

    public fun playMusic(url: String, volume: Int, maxDurationMs: Int) {
        if (!micWanted) {
            // Music needs a published microphone track to mix into.
            launchSafely {
                mixer.setMicMuted(true)
                if (!room.u.h()) {
                    room.u.F(true)
                }
            }
        }
        mixer.play(url, volume, maxDurationMs)
    }

    public fun renewToken(joinToken: String) {
        // A blank token is ignored and the previous token stays in use.
        if (joinToken.isBlank()) {
            return
        }
        this.joinToken = joinToken
        Diagnostics.updateToken(joinToken)
        // The refresh timer is armed only while joined. Otherwise the token is just stored.
        if (isJoined) {
            armTokenTimer(joinToken)
        }
        debug("join token renewed")
    }

    public fun resubscribe(uid: String, includeAudio: Boolean) {
        launchSafely {
            val user = users[uid] ?: return@launchSafely
            val video = (user.raw.f() as Iterable<Pair<*, *>>).mapNotNull { it.first as? lk4 }
            val audio = (user.raw.s.c(jy3.u[12]) as List<Pair<*, *>>)
                .mapNotNull { it.first as? lk4 }
                .filter { includeAudio || !it.e() }
            debug("resubscribe uid=" + uid + " video=" + video.size + " audio=" + audio.size)
            for (publication in audio + video) {
                publication.i(false)
            }
            // Every publication is turned off, then back on after 250 ms, and the stall timestamp
            // is cleared so stall tracking for this user starts over.
            delay(250L)
            for (publication in audio + video) {
                publication.i(true)
            }
            stallSince.remove(uid)
        }
    }

    public fun resumeMusic() {
        mixer.resume()
    }

    public fun seekMusic(positionMs: Int) {
        mixer.seek(positionMs)
    }

    public fun sendData(data: ByteArray, reliable: Boolean) {
        if (!isJoined) {
            // Queue until joined, dropping the oldest entry once 50 are waiting.
            synchronized(pendingData) {
                if (pendingData.size >= 50) {
                    pendingData.removeFirst()
                }
                pendingData.addLast(Pair(data, reliable))
            }
            return
        }
        launchSafely { publish(data, reliable) }
    }

    public fun sendMessage(text: String?, data: Map<String, Any>?, reliable: Boolean): AppMessage {
        // Throws IllegalArgumentException when both text and data are null.
        require(text != null || data != null) { "sendMessage needs text or data" }
        val message = AppMessage(newMessageId(), text, data)
        val json = JSONObject()
        json.put("type", "calbetro.message")
        json.put("id", message.id)
        if (text != null) {
            json.put("text", text)
        }
        if (data != null) {
            json.put("data", JSONObject(data))
        }
        json.put("sentAt", isoInstant(message.sentAt))
        sendData(json.toString().toByteArray(Charsets.UTF_8), reliable)
        return message
    }

    public fun setAgcTargetLevel(level: Int) {
        // Clamped to -40..0 dBFS, so 10 becomes 0 and -60 becomes -40.
        micGain.setAgcTargetDbfs(level.coerceIn(-40, 0))
    }

    public fun setAudioEffectPreset(value: AppAudioEffect) {
        micGain.setRoomPreset(value)
    }

    public fun setAudioRoute(route: AppAudioRoute): Boolean {
        val audio = SharedAudio
        // No route can be set without an active audio scenario.
        if (audio.activeScenario != null) {
            val switcher = audio.switcher(appContext)
            val current = switcher.h
            val devices = if (current != null) current.g.toList() else emptyList()
            // Returns false when no current device maps to the requested route.
            val device = devices.firstOrNull { toRoute(it) == route } ?: return false
            switcher.a(device)
            return true
        }
        return false
    }

    public fun setInEarMonitoringVolume(volume: Int) {
        // Maps 0..100 onto 0.0..1.0, so 50 gives 0.5 and 150 is clamped to 1.0.
        earMonitor.setVolume(volume.coerceIn(0, 100) / 100.0f)
    }

    public fun setLocalPublishFallback(option: AppFallbackOption) {
        // Setting the same option again is a no-op and keeps the current fallback state.
        if (option == publishFallback) {
            return
        }
        // A fallback that is currently degrading the uplink is undone before the policy is reset
        // and the new option takes effect.
        if (uplinkPolicy.active) {
            launchSafely { restorePublish() }
        }
        uplinkPolicy.reset()
        publishFallback = option
    }

    public fun setMicGain(percent: Int) {
        micGain.setGainPercent(percent.coerceIn(0, 400))
    }

    public fun setMusicVolume(playout: Int, publish: Int) {
        mixer.setPlayoutVolume(playout.coerceIn(0, 400))
        mixer.setPublishVolume(publish.coerceIn(0, 400))
    }
}

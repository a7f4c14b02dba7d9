/*
 * Turns each LiveKit room event from a collected flow into changes on a shared AppEngine and calls
 * on its optional eventHandler. The engine's users map, keyed by participant identity, is read and
 * changed here: userFor resolves a participant to a user, departures remove entries, and reconnect
 * and disconnect clear the map. Subscribed audio tracks get the local mute or the playback volume
 * applied. Subscribed video tracks wake track waiters and remote views and start a first-frame
 * sink. Data packets go to the engine when their topic is internal, and otherwise are routed by
 * their JSON "type". The caller owns lastSpeakersAt, so the 300 ms speaker-level throttle keeps
 * its timestamp across calls to emit.
 */
package com.calbetro.rtc

import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

import io.livekit.android.events.RoomEvent
import io.livekit.android.events.RoomEvent.ActiveSpeakersChanged as ItemListHolder
import io.livekit.android.events.RoomEvent.ConnectionQualityChanged as NetworkQualityEvent
import io.livekit.android.events.RoomEvent.DataReceived as PayloadRecord
import io.livekit.android.events.RoomEvent.Disconnected as ConfigHolder
import io.livekit.android.events.RoomEvent.LocalTrackSubscribed as ListenerHolder
import io.livekit.android.events.RoomEvent.ParticipantConnected as ParticipantJoined
import io.livekit.android.events.RoomEvent.ParticipantDisconnected as ParticipantLeft
import io.livekit.android.events.RoomEvent.ParticipantMetadataChanged as RoleChangedLocal
import io.livekit.android.events.RoomEvent.ParticipantPermissionsChanged as RoleChangedRemote
import io.livekit.android.events.RoomEvent.Reconnected
import io.livekit.android.events.RoomEvent.Reconnecting
import io.livekit.android.events.RoomEvent.TrackMuted
import io.livekit.android.events.RoomEvent.TrackPublished
import io.livekit.android.events.RoomEvent.TrackSubscribed as RouteEvent
import io.livekit.android.events.RoomEvent.TrackUnmuted
import io.livekit.android.events.RoomEvent.TrackUnpublished
import io.livekit.android.events.RoomEvent.TrackUnsubscribed as RemoteTrackChanged
import io.livekit.android.room.participant.RemoteParticipant
import io.livekit.android.room.track.RemoteAudioTrack
import io.livekit.android.room.track.VideoTrack as VideoTrackBase
import unnamed.MutableLong

/**
 * Generic over T, but emit accepts only RoomEvent at run time; the engine and the timestamp holder
 * come from the caller and are shared with anyone else holding them.
 */
class SubscribeEventsCollector<T>(
    private val engine: AppEngine,
    private val lastSpeakersAt: MutableLong,
) : FlowCollector<T> {
    /**
     * Dispatches on the event subtype; a subtype with no branch reaches the empty else and is
     * ignored.
     */
    override suspend fun emit(event: T) {
        // Throws ClassCastException if the flow emits anything that is not a RoomEvent.
        val er = event as RoomEvent
        when (er) {
            is ParticipantJoined -> {
                // The join callback fires before the audience update, so the handler sees the new
                // user first.
                engine.eventHandler?.onUserJoined(engine.userFor(er.participant))
                engine.eventHandler?.onAudienceChanged(engine.audience)
            }

            is ParticipantLeft -> {
                val key = er.participant.identity?.value
                // onUserLeft fires only when the map held an entry for this identity; a null
                // identity or an unknown user gives no leave callback, but the audience update
                // below still fires.
                engine.users.remove(key)?.let { engine.eventHandler?.onUserLeft(it) }
                engine.eventHandler?.onAudienceChanged(engine.audience)
            }

            is RoleChangedLocal -> {
                // Only the local participant's metadata change triggers handleRoleChange, while
                // the audience is refreshed for any participant's change.
                if (er.participant === engine.room.localParticipant) {
                    engine.handleRoleChange()
                }
                engine.eventHandler?.onAudienceChanged(engine.audience)
            }

            is RoleChangedRemote ->
                if (er.participant === engine.room.localParticipant) engine.handleRoleChange()

            is RouteEvent -> {
                val track = er.track
                val participant = er.participant
                val user = engine.userFor(participant)
                // A local mute wins and sets volume 0; otherwise the volume is scaled only when
                // playbackVolume is not 100, for example 50 becomes 0.5, and at 100 the track is
                // left as it is.
                if (user.isMutedLocally()) (track as? RemoteAudioTrack)?.setVolume(0.0)
                else if (engine.playbackVolume != 100)
                    (track as? RemoteAudioTrack)?.setVolume(engine.playbackVolume / 100.0)
                // Fires for every subscribed track, audio or video, before the video-only steps
                // below.
                engine.eventHandler?.onTrackSubscribed(user)
                // Non-video tracks end here, because this return leaves emit.
                val video = track as? VideoTrackBase ?: return
                // Both loops run over toList snapshots, so a callback that changes the waiter or
                // view lists does not disturb the iteration.
                for (w in engine.trackWaiters.toList()) w.trackArrived(engine, user)
                for (r in engine.remoteViews.toList()) r.remoteTrackChanged(engine, user)
                // Only one first-frame sink per user
                if (engine.firstFrameSeen.add(user.uid)) {
                    val view = engine.FirstFrameSink(user.uid, video)
                    view.start()
                }
            }

            is TrackPublished -> {
                val participant = er.participant
                // A local publish only tells the engine that local video changed; for a remote
                // participant, the mic and camera flags are read after the change and reported.
                if (participant === engine.room.localParticipant) engine.notifyLocalVideoChanged()
                else if (participant is RemoteParticipant)
                    engine.eventHandler?.onUserMediaChanged(
                        engine.userFor(participant),
                        participant.isMicrophoneEnabled,
                        participant.isCameraEnabled
                    )
            }

            is TrackUnpublished -> {
                val participant = er.participant
                // Same split as for publishing, so the handler receives the flags as they stand
                // after the unpublish.
                if (participant === engine.room.localParticipant) engine.notifyLocalVideoChanged()
                else if (participant is RemoteParticipant)
                    engine.eventHandler?.onUserMediaChanged(
                        engine.userFor(participant),
                        participant.isMicrophoneEnabled,
                        participant.isCameraEnabled
                    )
            }

            is RemoteTrackChanged ->
                if (er.track is VideoTrackBase) {
                    // Looks the user up without userFor, so an unsubscribe for an identity not in
                    // the map creates no user and notifies no view.
                    engine.users[er.participant.identity?.value]?.let { user ->
                        for (r in engine.remoteViews.toList()) r.remoteTrackChanged(engine, user)
                    }
                }

            is TrackMuted -> {
                val participant = er.participant
                // Only remote mutes are reported; the handler gets both current flags rather than
                // which track was muted.
                if (participant is RemoteParticipant)
                    engine.eventHandler?.onUserMediaChanged(
                        engine.userFor(participant),
                        participant.isMicrophoneEnabled,
                        participant.isCameraEnabled
                    )
            }

            is TrackUnmuted -> {
                val participant = er.participant
                // Same as the mute branch, so mute and unmute can be told apart only through the
                // flags.
                if (participant is RemoteParticipant)
                    engine.eventHandler?.onUserMediaChanged(
                        engine.userFor(participant),
                        participant.isMicrophoneEnabled,
                        participant.isCameraEnabled
                    )
            }

            is ListenerHolder ->
                if (er.publication.track is VideoTrackBase) engine.notifyLocalVideoChanged()

            is Reconnecting -> {
                AppEngine.debug("reconnecting"); Diagnostics.reconnecting(); engine.eventHandler?.onReconnecting()
            }

            is Reconnected -> {
                AppEngine.debug("reconnected")
                // The map is cleared before seedExistingParticipants runs, and no onUserLeft is
                // sent for the cleared entries.
                engine.users.clear()
                engine.seedExistingParticipants()
                engine.eventHandler?.onReconnected()
            }

            is ConfigHolder -> {
                // While proxyRetrying is set, this disconnect returns early and leaves the joined
                // state, timers and users untouched.
                if (engine.proxyRetrying) {
                    AppEngine.debug("disconnect of the failed direct attempt ignored (retrying through the cloud proxy)")
                    return
                }
                // The reason may be null; the log and onDisconnected then both receive null.
                val r = er.reason
                AppEngine.debug("disconnected reason=${r?.name} error=null")
                Diagnostics.endSession("disconnected")
                engine.keepAlive.stop()
                // Teardown runs before any handler call: the joined flag is cleared, the token
                // timer is cancelled and nulled, fallbacks are reset, the mixer is stopped and the
                // stats job is cancelled.
                engine.isJoined = false; engine.tokenTimer?.cancel(); engine.tokenTimer =
                    null; engine.resetFallbacks(); engine.mixer.stop(); engine.statsJob?.cancel()
                // Every user still in the map is reported as left, then the map is cleared, and
                // onDisconnected comes last.
                engine.users.values.forEach { u -> engine.eventHandler?.onUserLeft(u) }
                engine.users.clear()
                engine.eventHandler?.onDisconnected(r?.name)
            }

            is PayloadRecord -> {
                val payload = er.data
                val sender = er.participant
                val tag = er.topic
                // Packets on an internal topic go to the engine alone and never reach the JSON
                // parsing or the handler.
                if (CodecHealth.INSTANCE.isInternalTopic(tag)) {
                    engine.onInternalData(tag, payload, sender)
                    return
                }
                // A packet with no sender yields a null user for the callbacks below.
                val remote = sender?.let { engine.userFor(it) }
                // A payload that is not a JSON object gives null here, and the packet then falls
                // through to onDataReceived.
                val json = try {
                    JSONObject(String(payload, Charsets.UTF_8))
                } catch (e: Exception) {
                    null
                }
                // optString yields an empty string when "type" is absent, which also goes to the
                // else branch; a gift that tryParse rejects is dropped rather than passed on as
                // raw data.
                when (json?.optString("type")) {
                    "calbetro.message" -> engine.eventHandler?.onMessage(AppEngineKt.parseMessage(json, remote))
                    "calbetro.gift" -> AppGiftEvent.tryParse(payload)
                        ?.let { engine.eventHandler?.onGiftReceived(it) }

                    else -> engine.eventHandler?.onDataReceived(payload, remote)
                }
            }

            is ItemListHolder -> {
                // Active speakers are reported on every event; speakers without an identity value
                // are skipped.
                engine.eventHandler?.onActiveSpeakersChanged(er.speakers.mapNotNull { it.identity?.value })
                // Speaker levels are reported at most every 300 ms
                val now = System.currentTimeMillis()
                // With the last report at 1000 ms, an event at 1250 is skipped and leaves the
                // stored time as it is, while an event at 1300 reports and stores 1300.
                if (now - lastSpeakersAt.value >= 300) {
                    lastSpeakersAt.value = now
                    engine.eventHandler?.onSpeakerLevels(er.speakers.mapNotNull { p ->
                        p.identity?.value?.let {
                            // The level is clamped to 0..1, so 1.2 is reported as 1.0.
                            AppSpeaker(
                                it,
                                p.audioLevel.coerceIn(
                                    0f,
                                    1f
                                )
                            )
                        }
                    })
                }
            }

            is NetworkQualityEvent -> er.participant.identity?.value?.let {
                // Only remote participants that have an identity are reported, with the quality
                // mapped through qualityOf.
                if (er.participant !== engine.room.localParticipant) engine.eventHandler?.onNetworkQuality(
                    it,
                    engine.qualityOf(er.quality)
                )
            }

            else -> {}
        }
    }
}

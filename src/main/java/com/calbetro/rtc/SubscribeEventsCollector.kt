package com.calbetro.rtc

import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

import unnamed.ConfigBase
import unnamed.ConfigHolder
import unnamed.Charsets2
import unnamed.CollectionUtils
import unnamed.ItemListHolder
import unnamed.ListenerHolder
import unnamed.MutableLong
import unnamed.PayloadRecord
import unnamed.RemoteAudioTrack
import unnamed.RemoteParticipant
import unnamed.RouteEvent
import unnamed.VideoTrackBase
import unnamed.NetworkQualityEvent
import unnamed.ParticipantJoined
import unnamed.ParticipantLeft
import unnamed.RoleChangedLocal
import unnamed.RoleChangedRemote
import unnamed.Reconnected
import unnamed.Reconnecting
import unnamed.TrackPublished
import unnamed.TrackUnpublished
import unnamed.TrackMuted
import unnamed.TrackUnmuted
import unnamed.RemoteTrackChanged

class SubscribeEventsCollector<T>(
    private val engine: AppEngine,
    private val lastSpeakersAt: MutableLong,
) : FlowCollector<T> {
    override suspend fun emit(event: T) {
        // Throws ClassCastException if the flow emits anything that is not a ConfigBase.
        val er = event as ConfigBase
        when (er) {
            is ParticipantJoined -> {
                engine.eventHandler?.onUserJoined(engine.userFor(er.participant))
                engine.eventHandler?.onAudienceChanged(engine.getAudience())
            }

            is ParticipantLeft -> {
                val key = er.participant.identity()
                // onUserLeft fires only for users still tracked, but the audience update is sent
                // either way.
                engine.users.remove(key)?.let { engine.eventHandler?.onUserLeft(it) }
                engine.eventHandler?.onAudienceChanged(engine.getAudience())
            }

            is RoleChangedLocal -> {
                // Only a role change of our own participant reconfigures the engine.
                if (er.participant === engine.room.localParticipant) {
                    engine.handleRoleChange()
                }
                engine.eventHandler?.onAudienceChanged(engine.getAudience())
            }

            is RoleChangedRemote ->
                if (er.participant === engine.room.localParticipant) engine.handleRoleChange()

            is RouteEvent -> {
                val track = er.routeSource
                val participant = er.routeTarget
                val user = engine.userFor(participant)
                // A local mute wins over playback volume. At volume 100 the track is left
                // untouched; at 50 it is set to 0.5.
                if (user.isMutedLocally()) (track as? RemoteAudioTrack)?.setVolume(0.0)
                else if (engine.playbackVolume != 100)
                    (track as? RemoteAudioTrack)?.setVolume(engine.playbackVolume / 100.0)
                engine.eventHandler?.onTrackSubscribed(user)
                // Non-video tracks stop here, after onTrackSubscribed has already fired.
                val video = track as? VideoTrackBase ?: return
                for (w in CollectionUtils.toList(engine.trackWaiters)) w.trackArrived(engine, user)
                for (r in CollectionUtils.toList(engine.remoteViews)) r.remoteTrackChanged(engine, user)
                // Only one first-frame sink per user
                if (engine.firstFrameSeen.add(user.uid)) {
                    val view = engine.FirstFrameSink(user.uid, video)
                    view.start()
                }
            }

            is TrackPublished -> {
                val participant = er.participant
                if (participant === engine.room.localParticipant) engine.notifyLocalVideoChanged()
                else if (participant is RemoteParticipant)
                    engine.eventHandler?.onUserMediaChanged(
                        engine.userFor(participant),
                        participant.isAudioEnabled(),
                        participant.isVideoEnabled()
                    )
            }

            is TrackUnpublished -> {
                val participant = er.participant
                if (participant === engine.room.localParticipant) engine.notifyLocalVideoChanged()
                else if (participant is RemoteParticipant)
                    engine.eventHandler?.onUserMediaChanged(
                        engine.userFor(participant),
                        participant.isAudioEnabled(),
                        participant.isVideoEnabled()
                    )
            }

            is RemoteTrackChanged ->
                if (er.track is VideoTrackBase) {
                    // Only users already in the map get view updates; unknown participants are
                    // ignored.
                    engine.users[er.participant.identity()]?.let { user ->
                        for (r in CollectionUtils.toList(engine.remoteViews)) r.remoteTrackChanged(engine, user)
                    }
                }

            is TrackMuted -> {
                val participant = er.participant
                if (participant is RemoteParticipant)
                    engine.eventHandler?.onUserMediaChanged(
                        engine.userFor(participant),
                        participant.isAudioEnabled(),
                        participant.isVideoEnabled()
                    )
            }

            is TrackUnmuted -> {
                val participant = er.participant
                if (participant is RemoteParticipant)
                    engine.eventHandler?.onUserMediaChanged(
                        engine.userFor(participant),
                        participant.isAudioEnabled(),
                        participant.isVideoEnabled()
                    )
            }

            is ListenerHolder ->
                if (er.listener.track() is VideoTrackBase) engine.notifyLocalVideoChanged()

            is Reconnecting -> {
                AppEngine.debug("reconnecting"); Diagnostics.reconnecting(); engine.eventHandler?.onReconnecting()
            }

            is Reconnected -> {
                AppEngine.debug("reconnected")
                // Stale entries are dropped before reseeding, so users gone during the outage are
                // not kept.
                engine.users.clear()
                engine.seedExistingParticipants()
                engine.eventHandler?.onReconnected()
            }

            is ConfigHolder -> {
                // While retrying through the proxy, the failed direct attempt must not tear down
                // state or notify the app.
                if (engine.proxyRetrying) {
                    AppEngine.debug("disconnect of the failed direct attempt ignored (retrying through the cloud proxy)")
                    return
                }
                val r = er.delegate
                AppEngine.debug("disconnected reason=${r?.name} error=null")
                Diagnostics.endSession("disconnected")
                engine.keepAlive.stop()
                engine.isJoined = false; engine.tokenTimer?.cancel(); engine.tokenTimer =
                    null; engine.resetFallbacks(); engine.mixer.stop(); engine.statsJob?.cancel()
                // Must run before clear(), or no onUserLeft callbacks would be sent.
                engine.users.values.forEach { u -> engine.eventHandler?.onUserLeft(u) }
                engine.users.clear()
                engine.eventHandler?.onDisconnected(r?.name)
            }

            is PayloadRecord -> {
                val payload = er.payload
                val sender = er.keyInfo
                val tag = er.tag
                // Internal topics never reach the app's data callbacks.
                if (CodecHealth.INSTANCE.isInternalTopic(tag)) {
                    engine.onInternalData(tag, payload, sender)
                    return
                }
                val remote = sender?.let { engine.userFor(it) }
                // Non-JSON or badly encoded payloads yield null and fall through to
                // onDataReceived.
                val json = try {
                    JSONObject(String(payload, Charsets2.UTF_8))
                } catch (e: Exception) {
                    null
                }
                // A missing "type" gives an empty string, which also goes to onDataReceived.
                when (json?.optString("type")) {
                    "calbetro.message" -> engine.eventHandler?.onMessage(parseMessage(json, remote))
                    "calbetro.gift" -> AppGiftEvent.tryParse(payload)
                        ?.let { engine.eventHandler?.onGiftReceived(it) }

                    else -> engine.eventHandler?.onDataReceived(payload, remote)
                }
            }

            is ItemListHolder -> {
                // Active speakers are sent on every event, unthrottled; participants without
                // identity are dropped.
                engine.eventHandler?.onActiveSpeakersChanged(er.speakers.mapNotNull { it.identity() })
                // Speaker levels are reported at most every 300 ms
                val now = System.currentTimeMillis()
                // Example: last report at 1000 ms, so an event at 1250 is skipped and one at 1300
                // reports.
                if (now - lastSpeakersAt.value >= 300) {
                    lastSpeakersAt.value = now
                    engine.eventHandler?.onSpeakerLevels(er.speakers.mapNotNull { p ->
                        p.identity()?.let {
                            // Levels outside 0..1 are clamped before reaching the handler.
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

            is NetworkQualityEvent -> er.participant.identity()?.let {
                // Our own network quality is never reported; participants without identity are
                // skipped.
                if (er.participant !== engine.room.localParticipant) engine.eventHandler?.onNetworkQuality(
                    it,
                    engine.qualityOf(er.quality)
                )
            }

            else -> {}
        }
    }
}

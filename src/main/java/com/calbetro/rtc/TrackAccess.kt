package com.calbetro.rtc

import io.livekit.android.room.RTCEngine
import io.livekit.android.room.Room
import io.livekit.android.room.participant.Participant
import io.livekit.android.room.track.LocalVideoTrack

import java.lang.reflect.Field
import java.lang.reflect.Method

import livekit.org.webrtc.RtpSender
import livekit.org.webrtc.RtpTransceiver
import livekit.org.webrtc.VideoSource

/**  Reflective access to a local video track's VideoSource and RtpSender.
 *   - [source]: the VideoSource field the track holds.
 *   - [sender]/[senderWithRoute]: tries a no-arg RtpSender getter, then the
 *     track's RtpTransceiver field, then searches the publisher PeerConnection
 *     for the RtpSender matching this track's media track id. The second value
 *     of the pair names the route that succeeded. */
internal object TrackAccess {

    /**
     * Resolved once, on first use: the first declared field of the matching type, or null when
     * none exists or reflection fails, which disables that route.
     */
    private val transceiverField: Field? by lazy {
        try {
            LocalVideoTrack::class.java.declaredFields.firstOrNull { it.type == RtpTransceiver::class.java }
                ?.apply { isAccessible = true }
        } catch (t: Throwable) {
            null
        }
    }
    private val senderMethod: Method? by lazy {
        try {
            LocalVideoTrack::class.java.declaredMethods
                .firstOrNull { it.returnType == RtpSender::class.java && it.parameterTypes.isEmpty() }
                ?.apply { isAccessible = true }
        } catch (t: Throwable) {
            null
        }
    }
    private val sourceField: Field? by lazy {
        try {
            LocalVideoTrack::class.java.declaredFields.firstOrNull { it.type == VideoSource::class.java }
                ?.apply { isAccessible = true }
        } catch (t: Throwable) {
            null
        }
    }
    private val roomEngineField: Field? by lazy {
        try {
            Room::class.java.declaredFields.firstOrNull { it.type == RTCEngine::class.java }
                ?.apply { isAccessible = true }
        } catch (t: Throwable) {
            null
        }
    }

    fun sender(track: LocalVideoTrack, session: Room? = null): RtpSender? =
        senderWithRoute(track, session)?.first

    fun senderWithRoute(
        track: LocalVideoTrack,
        session: Room?,
    ): Pair<RtpSender, String>? {
        try {
            // Routes run in order getter, transceiver, connection; a throw in one route is
            // swallowed so the next still runs.
            senderMethod?.invoke(track)?.let { if (it is RtpSender) return it to "getter" }
        } catch (t: Throwable) {
        }
        try {
            transceiverField?.get(track)?.let {
                // A transceiver with no sender falls through to the connection search.
                if (it is RtpTransceiver) it.sender?.let { sender -> return sender to "transceiver" }
            }
        } catch (t: Throwable) {
        }
        // The connection search needs the session; without it only the first two routes are tried.
        if (session != null) {
            try {
                val mediaTrackId = track.rtcTrack.id()
                (roomEngineField?.get(session) as? RTCEngine)?.getPublisherPeerConnection()
                    ?.senders
                    ?.firstOrNull { sender ->
                        try {
                            // A sender whose track lookup throws counts as a non-match instead of
                            // ending the search.
                            sender.track()?.id() == mediaTrackId
                        } catch (t: Throwable) {
                            false
                        }
                    }
                    ?.let { return it to "connection" }
            } catch (t: Throwable) {
            }
        }
        // Null means every route failed or was unavailable.
        return null
    }

    /** The participant's identity as plain text; Java can't call the value-class getter. */
    fun identity(participant: Participant): String? = participant.identity?.value

    fun source(track: LocalVideoTrack): VideoSource? = try {
        sourceField?.get(track) as? VideoSource
    } catch (t: Throwable) {
        null
    }
}

/*
 * Connects the given room to a server, then samples it five times at one-second intervals,
 * recording the local participant's connection quality and reading publisher and subscriber WebRTC
 * stats reports through callbacks bridged into the coroutine. Packet counters, round-trip time and
 * jitter found in those reports are kept in local variables that later samples overwrite. After
 * sampling, the highest-ordinal known quality is chosen and two loss rates are derived: one from
 * outbound sends plus remote-reported losses, and one from inbound receives and losses. Each rate
 * can move the quality to POOR in the returned result.
 */
package com.calbetro.rtc

import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import livekit.org.webrtc.RTCStatsReport
import io.livekit.android.ConnectOptions as ProbeOptions
import io.livekit.android.room.Room as ConfigOwner

internal suspend fun AppEngine.collectNetworkTestResult(
    probe: ConfigOwner,
    serverUrl: String,
    token: String
): AppNetworkTestResult {
    probe.connect(
            serverUrl,
            token,
            ProbeOptions(false)
    )

    // -1 marks a value that no report supplied; rtt and jitter keep whichever reading came last,
    // in milliseconds.
    var rtt = -1
    var jitter = -1
    var packetsSent = 0L
    var remoteInboundLost = 0L
    var packetsReceived = 0L
    var packetsLost = 0L
    val qualityScores = mutableListOf<AppNetworkQuality>()

    // Five samples, one second apart
    repeat(5) {
        delay(1000)
        val local = probe.localParticipant.connectionQuality
        qualityScores.add(qualityOf(local))
        for (isLocal in listOf(true, false)) {
            // Suspends until the stats callback delivers a report; in each sample, publisher stats
            // are read before subscriber stats.
            val report = suspendCancellableCoroutine<RTCStatsReport?> { cont ->
                try {
                    if (isLocal) {
                        probe.getPublisherRTCStats { stats -> cont.resume(stats) }
                    } else {
                        probe.getSubscriberRTCStats { stats -> cont.resume(stats) }
                    }
                } catch (e: Throwable) {
                    cont.resume(null) { }
                }
            }
            // Counters are cumulative: each report's streams are summed and the sum overwrites the
            // earlier one, while a report without the field keeps the earlier value, so the result
            // reflects the latest report that carried each field.
            var sentSum: Long? = null
            var remoteLostSum: Long? = null
            var receivedSum: Long? = null
            var lostSum: Long? = null
            // A missing or non-numeric value leaves the sum unchanged, so a sum stays null unless
            // some stream carried the field.
            fun plus(sum: Long?, value: Any?): Long? = (value as? Number)?.toLong()?.let { (sum ?: 0L) + it } ?: sum
            report?.statsMap?.values?.forEach { entry ->
                val members = entry.members
                when (entry.type) {
                    "inbound-rtp" -> {
                        receivedSum = plus(receivedSum, members["packetsReceived"])
                        lostSum = plus(lostSum, members["packetsLost"])
                        val jr = members["jitter"] as? Double
                        // Jitter in seconds becomes whole milliseconds, so 0.0125 gives 12.
                        if (jr != null) jitter = (jr * 1000.0).toInt()
                    }

                    "outbound-rtp" -> {
                        sentSum = plus(sentSum, members["packetsSent"])
                    }

                    "remote-inbound-rtp" -> {
                        remoteLostSum = plus(remoteLostSum, members["packetsLost"])
                    }

                    "candidate-pair" -> {
                        // Only a succeeded candidate pair supplies round-trip time, so rtt stays
                        // -1 if no pair reached that state.
                        if (members["state"] == "succeeded") {
                            val rttValue =
                                members["currentRoundTripTime"] as? Double
                            if (rttValue != null) {
                                rtt = (rttValue * 1000.0).toInt()
                            }
                        }
                    }
                }
            }
            packetsSent = sentSum ?: packetsSent
            remoteInboundLost = remoteLostSum ?: remoteInboundLost
            packetsReceived = receivedSum ?: packetsReceived
            packetsLost = lostSum ?: packetsLost
        }
    }

    // UNKNOWN samples are dropped; if all five samples are UNKNOWN, the result stays UNKNOWN.
    val valid = qualityScores.filter { it != AppNetworkQuality.UNKNOWN }
    val bestQuality =
        valid.maxByOrNull { it.ordinal }
            ?: AppNetworkQuality.UNKNOWN

    // For example, 900 sent and 100 lost remotely give 100/1000 = 0.1, which does not exceed the
    // 0.1 threshold below, so the quality is unchanged; a zero total gives a rate of 0.
    val total = packetsSent + remoteInboundLost
    val packetLossRate =
        if (total > 0) {
            remoteInboundLost.toFloat() / total
        } else {
            0f
        }
    val total2 = packetsReceived + packetsLost
    val packetLossRate2 =
        if (total2 > 0) {
            packetsLost.toFloat() / total2
        } else {
            0f
        }
    // Above 10% loss the quality is at least POOR
    val qualityAdjusted =
        if (packetLossRate > 0.1f &&
            bestQuality.ordinal < AppNetworkQuality.POOR.ordinal
        ) {
            AppNetworkQuality.POOR
        } else {
            bestQuality
        }

    // Applies the same rule with the inbound loss rate; both adjusted values start from
    // bestQuality, not from each other.
    val qualityAdjusted2 =
        if (packetLossRate2 > 0.1f &&
            bestQuality.ordinal < AppNetworkQuality.POOR.ordinal
        ) {
            AppNetworkQuality.POOR
        } else {
            bestQuality
        }
    return AppNetworkTestResult(
        qualityAdjusted,
        qualityAdjusted2,
        rtt,
        jitter,
        packetLossRate,
        packetLossRate2
    )
}

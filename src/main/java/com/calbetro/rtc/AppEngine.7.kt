package com.calbetro.rtc

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import livekit.org.webrtc.VideoTrack
import unnamed.jy3
import unnamed.ky5
import unnamed.vo4
import unnamed.xo0

class AppEngine(
    internal val eventHandler: AppEventHandler?,
    internal val room: vo4,
    private val scope: CoroutineScope
) {

    private var statsJob: Job? = null
    private val users = mutableMapOf<String, AppRemoteUser>()
    /**
     * Read on every tick by the polling coroutine, so a write from another thread ends the loop
     * after the current tick.
     */
    @Volatile
    var isJoined = false

    // Compared on every stats tick to detect a change of the local video track.
    private var lastLocalTrack: ky5? = null
    private var lastLocalRtc: VideoTrack? = null

    // Last wall-clock time (ms) the diagnostic `stats` line was logged.
    private var lastDiagStatsAt = 0L

    private var lastQuality: AppVideoQualityInfo? = null
    private var lastVideoBytes = 0L

    // Polls the RTC stats every 2 s while joined and passes network and remote stats on.
    private fun startStats() {
        // Cancelling any earlier poller first keeps a single stats loop per engine.
        statsJob?.cancel()
        statsJob = scope.launch {
            // Counters of the previous tick; deltas against them give the per-tick rates.
            var prevTs = System.currentTimeMillis()
            var prevInBytes = 0L
            var prevRemLost = 0L
            var prevOutPackets = 0L
            var prevInLost = 0L
            var prevInPackets = 0L
            var prevOutBytes = 0L

            while (isActive && isJoined) {
                delay(2000)

                try {
                    // The local report is stored first in the list, and later steps read it as
                    // reports[0].
                    val localRtc = rtcStats(true)
                    val remoteRtc = rtcStats(false)
                    val reports = listOf(localRtc, remoteRtc)
                    // A null report adds no stats.
                    val allStats = reports.flatMap { it?.statsMap?.values ?: emptyList() }

                    // -1 means no succeeded candidate pair reported a round-trip time this tick.
                    var rttMs = -1
                    var packetsLost = 0L
                    var packetsSent = 0L
                    var bytesSent = 0L
                    var packetsRecv = 0L
                    var packetsRecvLost = 0L
                    var bytesRecv = 0L

                    allStats.forEach { stat ->
                        val m = stat.members
                        when (stat.type) {
                            "inbound-rtp" -> {
                                bytesRecv += (m["bytesReceived"] as? Number)?.toLong() ?: 0
                                packetsRecv += (m["packetsReceived"] as? Number)?.toLong() ?: 0
                                packetsRecvLost += (m["packetsLost"] as? Number)?.toLong() ?: 0
                            }
                            "outbound-rtp" -> {
                                bytesSent += (m["bytesSent"] as? Number)?.toLong() ?: 0
                                packetsSent += (m["packetsSent"] as? Number)?.toLong() ?: 0
                            }
                            // Loss of our sent packets as reported by the receiver.
                            "remote-inbound-rtp" -> {
                                packetsLost += (m["packetsLost"] as? Number)?.toLong() ?: 0
                            }
                            "candidate-pair" -> {
                                if (m["state"] == "succeeded" && m["currentRoundTripTime"] != null) {
                                    // Seconds become milliseconds, so 0.045 gives 45. If several
                                    // pairs qualify, the last one wins.
                                    rttMs = ((m["currentRoundTripTime"] as Double) * 1000).toInt()
                                }
                            }
                        }
                    }

                    // Bitrates are 8 × byte delta / elapsed, so 250 000 bytes over 2 s gives 1 000
                    // 000 bps.
                    val ts = System.currentTimeMillis()
                    // Real elapsed seconds, floored at 0.5.
                    val elapsed = ((ts - prevTs) / 1000.0).coerceAtLeast(0.5)

                    // Deltas clamped at 0 so a counter reset reads as silence.
                    val dOutP = (packetsSent - prevOutPackets).coerceAtLeast(0)
                    // Upload loss is the lost delta over the sent plus lost delta. For example, 90
                    // sent and 10 lost gives 0.1, and a zero denominator gives 0.
                    val dRemLost = (packetsLost - prevRemLost).coerceAtLeast(0)
                    val dInP = (packetsRecv - prevInPackets).coerceAtLeast(0)
                    val dInLost = (packetsRecvLost - prevInLost).coerceAtLeast(0)

                    // rtt, upload loss, download loss, upload bitrate, download bitrate, quality
                    val netStats = AppStats(
                        rttMs,
                        if (dOutP + dRemLost > 0) dRemLost.toFloat() / (dOutP + dRemLost) else 0f,
                        if (dInP + dInLost > 0) dInLost.toFloat() / (dInP + dInLost) else 0f,
                        (8 * (bytesSent - prevOutBytes).coerceAtLeast(0) / elapsed).toInt(),
                        (8 * (bytesRecv - prevInBytes).coerceAtLeast(0) / elapsed).toInt(),
                        qualityOf(room.u.n.c(jy3.u[8]) as xo0)
                    )

                    // Previous counters are advanced only after the deltas are used. A tick that
                    // throws earlier leaves them and prevTs untouched, so the next delta spans
                    // both ticks.
                    prevTs = ts
                    prevInLost = packetsRecvLost
                    prevInPackets = packetsRecv
                    prevRemLost = packetsLost
                    prevOutPackets = packetsSent
                    prevOutBytes = bytesSent
                    prevInBytes = bytesRecv

                    val statsEventHandler = eventHandler
                    if (statsEventHandler != null) {
                        statsEventHandler.onStats(netStats)
                    }
                    // One compact diagnostic line at most every 10 s.
                    if (ts - lastDiagStatsAt >= 10_000) {
                        lastDiagStatsAt = ts
                        log("stats rtt=${netStats.rttMs}ms up=${netStats.uploadBitrate / 1000}kbps down=${netStats.downloadBitrate / 1000}kbps lossUp=${(netStats.uploadLoss * 100).toInt()}% lossDown=${(netStats.downloadLoss * 100).toInt()}% quality=${netStats.quality} remotes=${room.e().size}")
                    }
                    applyFallbacks(netStats)

                    if (localVideoTrack != null) {
                        reportLocalQuality(reports[0], elapsed)
                    } else {
                        // Clearing this state means a later local track is measured from scratch.
                        lastQuality = null
                        lastVideoBytes = 0L
                    }
                    // Identity checks fire on a new wrapper or on a new underlying RTC track
                    // behind the same wrapper.
                    if (localVideoTrack !== lastLocalTrack || localVideoTrack?.g_3() !== lastLocalRtc) {
                        notifyLocalVideoChanged()
                    }

                    val remoteStats = users.values.mapNotNull { remoteStatsFor(it) }
                    if (remoteStats.isNotEmpty()) {
                        // Remote stats are sent only when at least one remote user produced stats.
                        eventHandler?.onRemoteStats(remoteStats)
                    }
                    watchStalls(remoteStats)
                    reportUndecodableVideo(remoteStats)
                    watchLocalEncoder(reports[0])
                    if (localVideoTrack != null) {
                        manageVideoLoad(reports[0])
                    }
                } catch (e: Throwable) {
                    // A failed tick is skipped; polling goes on with the next one.
                }
            }
        }
    }
}

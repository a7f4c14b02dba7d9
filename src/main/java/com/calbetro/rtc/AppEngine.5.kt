package com.calbetro.rtc

import livekit.org.webrtc.RTCStatsReport
import unnamed.jy3
import unnamed.ul5

class AppEngine(
    /** Optional engine-wide callbacks. */
    val eventHandler: AppEventHandler?
) {

    /** Token passed along with device telemetry reports. */
    @Volatile private var joinToken: String? = null

    // Video-quality tracking: last reported snapshot and the outbound video byte counter.
    private var lastQuality: AppVideoQualityInfo? = null
    private var lastVideoBytes: Long = 0
    private var videoConfig: AppVideoConfig? = null
    private var lastAvailableOutKbps: Int = 0
    private val remoteCodec = HashMap<String, String>()
    private val reportedOutcomes = HashSet<String>()

    // ── Quality / diagnostics ───────────────────────────

    /** Collects inbound stats from one remote user's video and audio tracks. */
    private suspend fun remoteStatsFor(user: AppRemoteUser): AppRemoteStats? {
        val video = user.raw.f().firstNotNullOfOrNull { it.second }
        @Suppress("UNCHECKED_CAST")
        val audio = (user.raw.s.c(jy3.u[12]) as List<Pair<*, ul5?>>).firstNotNullOfOrNull { it.second }
        if (video == null && audio == null) return null
        var fps = 0; var w = 0; var h = 0; var freeze = 0; var lost = 0L; var lostA = 0L; var jbMs = 0
        trackStats(video)?.let { stats ->
            for (v in stats.statsMap.values) {
                if (v.type != "inbound-rtp") continue
                (v.members["codecId"] as? String)?.let { cid ->
                    (stats.statsMap[cid]?.members?.get("mimeType") as? String)
                        ?.let { remoteCodec[user.uid] = it }
                }
                // Absent fields keep the earlier value, so the last inbound-rtp entry that has a
                // field wins.
                fps = (v.members["framesPerSecond"] as? Number)?.toInt() ?: fps
                w = (v.members["frameWidth"] as? Number)?.toInt() ?: w
                h = (v.members["frameHeight"] as? Number)?.toInt() ?: h
                freeze = (v.members["freezeCount"] as? Number)?.toInt() ?: freeze
                lost = (v.members["packetsLost"] as? Number)?.toLong() ?: lost
            }
        }
        trackStats(audio)?.let { stats ->
            for (v in stats.statsMap.values) {
                if (v.type != "inbound-rtp") continue
                lostA = (v.members["packetsLost"] as? Number)?.toLong() ?: lostA
                val delay = (v.members["jitterBufferDelay"] as? Number)?.toDouble() ?: 0.0
                val count = (v.members["jitterBufferEmittedCount"] as? Number)?.toDouble() ?: 0.0
                // Average jitter-buffer delay per emitted frame, in ms: 12.0 s over 400 frames
                // gives 30. A zero count keeps the previous value instead of dividing by zero.
                if (count > 0) jbMs = (delay / count * 1000).toInt()
            }
        }
        return AppRemoteStats(user.uid, fps, w, h, freeze, lost, lostA, jbMs)
    }

    private fun reportDevice(
        event: String, outcome: String, platform: String,
        errorCode: String? = null, errorMessage: String? = null
    ) {
        // Each event and outcome pair is reported at most once per engine, because HashSet.add
        // returns false for a repeat.
        if (!reportedOutcomes.add("$event:$outcome")) return
        DeviceTelemetry.report(joinToken, event, outcome, platform, errorCode, errorMessage)
    }

    /**
     * Derives the outbound video quality (resolution, fps, bitrate, simulcast layer and
     * limitation reason) from a stats report and notifies the event handler only when it
     * changes meaningfully compared to the previous snapshot.
     */
    private fun reportLocalQuality(report: RTCStatsReport?, intervalSec: Double) {
        val out = report ?: return
        val videoOut = out.statsMap.values.filter {
            it.type == "outbound-rtp" && (it.members["kind"] ?: it.members["mediaType"]) == "video"
        }
        if (videoOut.isEmpty()) return
        val pair = out.statsMap.values.filter {
            it.type == "candidate-pair" && it.members["nominated"] == true
        }.mapNotNull { (it.members["availableOutgoingBitrate"] as? Number)?.toInt() }.firstOrNull()
        // availableOutgoingBitrate is in bits per second; -1 marks that no nominated candidate
        // pair reported it.
        lastAvailableOutKbps = pair?.let { it / 1000 } ?: -1
        var totalBytes = 0L
        for (s in videoOut) totalBytes += (s.members["bytesSent"] as? Number)?.toLong() ?: 0
        // Bits per second over the interval, in kbps: 250,000 new bytes over 2.0 s gives
        // 250000*8/2/1000 = 1000. The first sample yields 0, and a shrinking byte counter is
        // clamped to 0.
        val outBitrate = if (lastVideoBytes > 0)
            (((totalBytes - lastVideoBytes).coerceAtLeast(0) * 8) / intervalSec / 1000).toInt() else 0
        // The baseline moves on before the active-layer check below, so a report with no active
        // layer still resets the byte delta.
        lastVideoBytes = totalBytes
        // Picks the tallest layer that is sending frames, and stops if none is.
        val active = videoOut
            .filter { ((it.members["framesPerSecond"] as? Number)?.toDouble() ?: 0.0) > 0 && ((it.members["frameHeight"] as? Number)?.toInt() ?: 0) > 0 }
            .maxByOrNull { (it.members["frameHeight"] as? Number)?.toInt() ?: 0 }
            ?: return
        val intendedH = resolveVideo(videoConfig).height.toDouble()
        val curH = (active.members["frameHeight"] as? Number)?.toInt() ?: 0
        // The rid values map directly. Without one, the height is compared to the intended height:
        // with 720 intended, 540 is HIGH (≥540) and 300 is MEDIUM (≥288).
        val layer = when (active.members["rid"] as? String) {
            "q" -> AppVideoLayer.LOW; "h" -> AppVideoLayer.MEDIUM; "f" -> AppVideoLayer.HIGH
            else -> if (curH >= 0.75 * intendedH) AppVideoLayer.HIGH
                    else if (curH >= 0.40 * intendedH) AppVideoLayer.MEDIUM else AppVideoLayer.LOW
        }
        val reason = when (active.members["qualityLimitationReason"] as? String) {
            "cpu" -> AppVideoQualityReason.CPU; "bandwidth" -> AppVideoQualityReason.BANDWIDTH
            else -> AppVideoQualityReason.NONE
        }
        val q = AppVideoQualityInfo(
            width = (active.members["frameWidth"] as? Number)?.toInt() ?: 0, height = curH,
            fps = ((active.members["framesPerSecond"] as? Number)?.toDouble() ?: 0.0).toInt(),
            bitrateKbps = outBitrate, layer = layer, reason = reason
        )
        val prev = lastQuality
        lastQuality = q
        // The first snapshot only sets the baseline.
        val changed = prev != null && (prev.width != q.width || prev.height != q.height ||
            prev.layer != q.layer || prev.reason != q.reason || kotlin.math.abs(prev.fps - q.fps) >= 5)
        if (!changed) return
        log("video out ${q.width}x${q.height} ${q.fps}fps ${q.bitrateKbps}kbps layer=${q.layer} limit=${q.reason} uplinkEstimate=${lastAvailableOutKbps}kbps")
        eventHandler?.onVideoQualityChanged(q)
    }

}

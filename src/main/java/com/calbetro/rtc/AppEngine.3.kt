package com.calbetro.rtc

import kotlin.math.abs
import kotlin.math.min
import livekit.org.webrtc.RTCStatsReport
import unnamed.ConfigOwner
import unnamed.LocalVideoTrack

// This file shows part of the class AppEngine: the part that adjusts video load,
// picking a CPU tier and capping the outbound video encoder when needed.
// Used here, declared in other parts:
//   fun getCurrentCodec(): String
//   fun log(s: String)
//   val localVideoTrack: VideoTrackBase?
//   fun mimeOfCodec(s: String): String
//   fun resolveVideo(config: AppVideoConfig): Companion.ResolvedVideo
//   object Companion
//   class Companion.ResolvedVideo
public class AppEngine private constructor(
    internal val eventHandler: AppEventHandler?,
    internal val room: ConfigOwner,
) {

    private lateinit var videoConfig: AppVideoConfig
    private var lastQuality: AppVideoQualityInfo? = null

    private var cpuTier: CpuTierController? = null
    private var cpuTierBase: Int = 0
    private var loadFpsCap: Int? = null
    private var loadCooldownUntil = 0L

    private fun manageVideoLoad(r: RTCStatsReport?) {
        val track = localVideoTrack as? LocalVideoTrack ?: return
        val report = r ?: return

        // Picks the outbound video stream that is actually sending (fps and height above zero)
        // with the tallest frames. With several layers that is the largest one. Returns when none
        // qualifies.
        val outbound = report.statsMap.values
            .filter { it.type == "outbound-rtp" &&
                (it.members["kind"] ?: it.members["mediaType"]) == "video" }
            .filter { ((it.members["framesPerSecond"] as? Number)?.toDouble() ?: 0.0) > 0.0
                   && ((it.members["frameHeight"] as? Number)?.toInt() ?: 0) > 0 }
            .maxByOrNull { (it.members["frameHeight"] as? Number)?.toInt() ?: 0 }
            ?: return

        val w      = (outbound.members["frameWidth"]  as? Number)?.toInt() ?: 0
        val h      = (outbound.members["frameHeight"] as? Number)?.toInt() ?: 0
        val fps    = ((outbound.members["framesPerSecond"] as? Number)?.toDouble() ?: 0.0).toInt()
        val reason = outbound.members["qualityLimitationReason"] as? String ?: "none"
        val now    = System.currentTimeMillis()
        val config = videoConfig
        val want   = AppEngine.resolveVideo (config)

        // The tier ladder is built from the wanted height, so it is rebuilt whenever that height
        // changes.
        if ((cpuTier == null || cpuTierBase != want.height)) {
            cpuTier     = CpuTierController(CpuTierController.ladderFrom(want.height))
            cpuTierBase = want.height
        }
        val tier = cpuTier!!

        val cMime = mimeOfCodec (getCurrentCodec ())
        val hwPresent = CalbeTroVideoEncoderFactory.findHardwareEncoder(cMime) != null

        // Tier decisions run only when no hardware encoder exists for the current codec.
        if (!hwPresent) {
            val before = tier.height
            val act = tier.onSample(now, fps, reason == "cpu")
            if (act != null) {
                // A positive action caps fps at 20 or the wanted fps, whichever is lower. Any
                // other non-null action clears the cap.
                val newFps = if (act > 0) min(want.fps, 20) else want.fps
                loadFpsCap = if (act > 0) newFps else null
                log("video load: software encoder ${fps}fps limit=$reason; tier ${before}p -> ${tier.height}p${newFps}")
                // Clears the cooldown so the new tier is applied to the sender in this same call.
                loadCooldownUntil = 0L
                // The short side becomes the tier height and the long side keeps the aspect ratio.
                // For 1280x720 at tier 540 that gives 960x540. maxOf(1, …) avoids dividing by
                // zero.
                val (ad, ap) = if (w <= h) {
                    val ec = tier.height
                    Pair(ec, (ec.toLong() * h / maxOf(1, w)).toInt())
                } else {
                    val ec = tier.height
                    Pair((ec.toLong() * w / maxOf(1, h)).toInt(), ec)
                }
                eventHandler?.onVideoQualityChanged(
                    AppVideoQualityInfo(ad, ap, newFps, lastQuality?.bitrateKbps ?: 0,
                        AppVideoLayer.HIGH, AppVideoQualityReason.CPU))
            }
        }

        if (now < loadCooldownUntil) return
        val (sender, route) = TrackAccess.senderWithRoute (track, room) ?: return
        try {
            val p  = sender.parameters
            val es = p.encodings
            if (es.isEmpty()) return
            val rid = outbound.members["rid"] as? String
            val active = es.firstOrNull { rid != null && it.rid == rid }
                ?: if (es.size == 1) es.first() else null
                        ?: return

            // Only adjusts when the matched encoding is the least downscaled one, within 0.01.
            val factor = es.fold(es.first().scaleResolutionDownBy ?: 1.0) { f, e ->
                minOf(f, e.scaleResolutionDownBy ?: 1.0) }
            val active2 = active.scaleResolutionDownBy ?: 1.0
            if (abs(active2 - factor) > 0.01 ) return

        
            val cap = ResolutionCap.scaleFor (minOf(w, h), active2, tier.height, reason != "none") 
            val cappedFps = loadFpsCap ?: want.fps
            val fpsOut   = es.any { it.maxFramerate == null || it.maxFramerate != cappedFps }
            if (cap == null && !fpsOut) return

            // Multiplies every encoding by one ratio, so layers keep their relative scales. For
            // example, active 1.0 capped to 1.5 turns a 2.0 layer into 3.0.
            val target = (cap ?: active2) / active2
            es.forEach { e ->
                e.scaleResolutionDownBy = (e.scaleResolutionDownBy ?: 1.0) * target
                e.maxFramerate = cappedFps
            }
            val ok = sender.setParameters(p)
            // The cooldown is set whether or not setParameters reports success. A thrown failure
            // backs off longer, for 30 s.
            loadCooldownUntil = now + 6_000L
            log("video cap: encoded ${w}x${h} tier=${tier.height}p scale=${"%.2f".format(active2)}->${"%.2f".format(cap ?: active2)} fps=${cappedFps} via=$route ok=$ok")
        } catch (t: Throwable) {
            log("video cap failed: $t")
            loadCooldownUntil = now + 30_000L
        }
    }
}

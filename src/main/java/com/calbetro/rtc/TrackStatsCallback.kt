/*
 * Bridges the WebRTC stats callback to a suspended coroutine by resuming the waiting continuation
 * with the delivered report.
 */
package com.calbetro.rtc

import kotlinx.coroutines.CancellableContinuation
import livekit.org.webrtc.RTCStatsCollectorCallback
import livekit.org.webrtc.RTCStatsReport

internal class TrackStatsCallback(
    private val cont: CancellableContinuation<RTCStatsReport>,
) : RTCStatsCollectorCallback {
    override fun onStatsDelivered(report: RTCStatsReport) {
        cont.resume(report, TrackStatsResumeHandler)
    }
}

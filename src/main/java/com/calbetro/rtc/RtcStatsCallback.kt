/*
 * Resumes a suspended coroutine with the stats report that WebRTC delivers; if it was cancelled
 * first, RtcStatsErrorHandler1 receives the cause.
 */
package com.calbetro.rtc

import kotlinx.coroutines.CancellableContinuation
import livekit.org.webrtc.RTCStatsCollectorCallback
import livekit.org.webrtc.RTCStatsReport

internal class RtcStatsCallback(
    private val cont: CancellableContinuation<RTCStatsReport>,
) : RTCStatsCollectorCallback {
    override fun onStatsDelivered(report: RTCStatsReport) {
        cont.resume(report, RtcStatsErrorHandler1)
    }
}

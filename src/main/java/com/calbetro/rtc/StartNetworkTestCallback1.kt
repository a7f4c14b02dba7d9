/*
 * Completes the network test's suspended stats request by resuming the continuation with the
 * report; a prior cancellation instead passes its cause to StartNetworkTestErrorHandler1.
 */
package com.calbetro.rtc

import kotlinx.coroutines.CancellableContinuation
import livekit.org.webrtc.RTCStatsCollectorCallback
import livekit.org.webrtc.RTCStatsReport

internal class StartNetworkTestCallback1(
    private val cont: CancellableContinuation<RTCStatsReport>,
) : RTCStatsCollectorCallback {
    override fun onStatsDelivered(report: RTCStatsReport) {
        cont.resume(report, StartNetworkTestErrorHandler1)
    }
}

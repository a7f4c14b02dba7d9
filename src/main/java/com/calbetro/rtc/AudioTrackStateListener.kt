package com.calbetro.rtc

import livekit.org.webrtc.audio.JavaAudioDeviceModule

/**
 * Receives playout start and stop from the audio device module for engine.keepAlive.
 */
internal class AudioTrackStateListener(private val engine: AppEngine) :
    JavaAudioDeviceModule.AudioTrackStateCallback {
    // Forward playout start/stop to the keep-alive directly, without a coroutine dispatch.
    override fun onWebRtcAudioTrackStart() = engine.keepAlive.onPlayoutStarted()
    override fun onWebRtcAudioTrackStop() = engine.keepAlive.onPlayoutStopped()
}

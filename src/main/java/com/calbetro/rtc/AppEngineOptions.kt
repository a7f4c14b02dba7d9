package com.calbetro.rtc

data class AppEngineOptions @JvmOverloads constructor(
    val audioScenario: AppAudioScenario = AppAudioScenario.CALL,
    val video: AppVideoConfig = AppVideoConfig(),
    /** Software echo cancellation. Off by default. */
    val softwareEchoCancellation: Boolean = false,
    val audio: AppAudioOptions = AppAudioOptions(),
    /** Adaptive stream setting; null when not set. */
    val adaptiveStream: Boolean? = null,
    val autoRecoverStalledVideo: Boolean = true,
    val encoderSelfTest: Boolean = true,
    val region: AppRegion = AppRegion.AUTO,
    val remoteDiagnostics: Boolean = true,
    val cloudProxy: AppCloudProxy = AppCloudProxy.AUTO,
    /** Latency target for audience rooms. Defaults to ULTRA_LOW. */
    val audienceLatency: AppAudienceLatency = AppAudienceLatency.ULTRA_LOW,
    val experimentalH264Codec2: Boolean = false,
)

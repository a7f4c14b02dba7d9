package com.calbetro.rtc

/** The simulcast layer a remote video arrives in. */
enum class AppVideoLayer { LOW, MEDIUM, HIGH }

package com.calbetro.rtc

/** Why a video runs below its intended quality. */
enum class AppVideoQualityReason { NONE, CPU, BANDWIDTH }

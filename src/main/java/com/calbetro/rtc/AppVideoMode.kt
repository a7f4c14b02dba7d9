package com.calbetro.rtc

/** How AppVideoConfig sizes the camera stream: a steady HD default, 4K where the phone allows, or simulcast layers. */
enum class AppVideoMode { STABLE_HD, ULTRA_HD_4K, ADAPTIVE }

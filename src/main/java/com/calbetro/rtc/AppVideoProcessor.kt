package com.calbetro.rtc

/** An app-side filter on camera frames: returns the frame itself for no change, or a new one. */
fun interface AppVideoProcessor {
    fun process(frame: AppVideoFrame): AppVideoFrame
}

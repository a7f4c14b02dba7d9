package com.calbetro.rtc

import java.nio.ByteBuffer

/** One I420 camera frame as [AppVideoProcessor]s see it: three planes with their strides. */
class AppVideoFrame(
    val width: Int,
    val height: Int,
    val dataY: ByteBuffer,
    val strideY: Int,
    val dataU: ByteBuffer,
    val strideU: Int,
    val dataV: ByteBuffer,
    val strideV: Int,
    val rotation: Int,
    val timestampNs: Long,
)

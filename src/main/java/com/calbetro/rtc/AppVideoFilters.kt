/*
 * process reads the options once per frame, returns the frame unchanged when they are neutral, and
 * otherwise builds a new frame. The new frame has tightly packed direct buffers, so each stride
 * equals its plane width. The luma is first copied out of its strided buffer, then filtered from
 * that copy and passed through a tone table. Both chroma planes are copied with an opposite
 * offset. chain composes two processors so they run one after another.
 */
package com.calbetro.rtc

import java.nio.ByteBuffer
import kotlin.math.pow

/**
 * The engine's own enhancements ([AppVideoEnhance]) on I420 frames: beauty smooths and sharpen
 * crisps the luma against its 3x3 mean, low light lifts dark tones, warmth shifts the chroma
 * toward red (positive) or blue (negative).
 */
class AppVideoFilters(options: AppVideoEnhance) : AppVideoProcessor {
    /**
     * Volatile, so setOptions from another thread is seen by the next frame.
     */
    @Volatile var options: AppVideoEnhance = options
        private set

    fun setOptions(options: AppVideoEnhance) {
        this.options = options
    }

    override fun process(frame: AppVideoFrame): AppVideoFrame {
        // One read, so a frame is never processed with a mix of old and new options.
        val o = options
        // No copies are made for neutral options; the input frame is handed back.
        if (o.isNeutral) return frame
        val w = frame.width
        val h = frame.height
        // Chroma sizes round up for odd sizes: width 641 gives 321.
        val cw = (w + 1) / 2
        val ch = (h + 1) / 2
        val src = ByteArray(w * h)
        // Filtering reads neighbours from this copy, so already-changed pixels never feed later
        // ones; the copy also drops the stride padding.
        for (r in 0 until h) for (c in 0 until w) src[r * w + c] = frame.dataY.get(r * frame.strideY + c)
        // Positive k sharpens and negative k smooths toward the 3x3 mean. Beauty 1 alone gives
        // -0.6; sharpen 0.5 with beauty 1 gives -0.1.
        val k = o.sharpen.coerceAtLeast(0f) - 0.6f * o.beauty.coerceIn(0f, 1f)
        // Gamma 0.7 lifts dark tones and keeps the ends fixed: 64 becomes 96, while 0 and 255 stay
        // as they are.
        val lut = IntArray(256) { if (o.lowLight) (255 * (it / 255.0).pow(0.7)).toInt() else it }
        val y = ByteBuffer.allocateDirect(w * h)
        for (r in 0 until h) for (c in 0 until w) {
            val v = src[r * w + c].toInt() and 0xFF
            var out = v
            // Edge pixels have no full 3x3 neighbourhood, so they skip the kernel and only go
            // through the table.
            if (k != 0f && r in 1 until h - 1 && c in 1 until w - 1) {
                var sum = 0
                for (dr in -1..1) for (dc in -1..1) sum += src[(r + dr) * w + c + dc].toInt() and 0xFF
                // Example: v 100, mean 80 and k 0.5 give 110; the result is clamped to 0..255
                // before the table lookup.
                out = (v + k * (v - sum / 9f)).toInt().coerceIn(0, 255)
            }
            y.put(r * w + c, lut[out].toByte())
        }
        // Warmth is clamped to -1..1 and becomes at most 12 levels: 0.5 gives 6, so U drops by 6
        // and V rises by 6.
        val shift = (o.warmth.coerceIn(-1f, 1f) * 12).toInt()
        val u = plane(frame.dataU, frame.strideU, cw, ch, -shift)
        val v = plane(frame.dataV, frame.strideV, cw, ch, shift)
        // Rotation and timestamp are kept; the strides are the plane widths because the new
        // buffers are packed.
        return AppVideoFrame(w, h, y, w, u, cw, v, cw, frame.rotation, frame.timestampNs)
    }

    /**
     * Copies a chroma plane without its stride padding, adding shift and clamping each value to
     * 0..255.
     */
    private fun plane(data: ByteBuffer, stride: Int, w: Int, h: Int, shift: Int): ByteBuffer {
        val out = ByteBuffer.allocateDirect(w * h)
        for (r in 0 until h) for (c in 0 until w) {
            out.put(r * w + c, ((data.get(r * stride + c).toInt() and 0xFF) + shift).coerceIn(0, 255).toByte())
        }
        return out
    }

    companion object {
        /** [first] then [second]; null when neither is set. */
        fun chain(first: AppVideoProcessor?, second: AppVideoProcessor?): AppVideoProcessor? = when {
            // With one side null the other is used as is, with no wrapper.
            first == null -> second
            second == null -> first
            else -> AppVideoProcessor { chain(first, second, it) }
        }

        /**
         * The first processor's output is the second's input.
         */
        fun chain(first: AppVideoProcessor, second: AppVideoProcessor, frame: AppVideoFrame): AppVideoFrame =
            second.process(first.process(frame))
    }
}

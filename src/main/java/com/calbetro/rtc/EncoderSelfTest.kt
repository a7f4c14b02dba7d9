package com.calbetro.rtc

import android.content.Context
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.os.Build
import android.os.Handler
import android.os.Looper
import java.io.ByteArrayOutputStream
import java.nio.Buffer
import java.util.Arrays
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Per-device H.264 encoder self-test. It encodes a short synthetic clip with the
 * hardware encoder on a worker thread and lets [SelfTestDecision] judge the facts
 * gathered. For the Codec2 encoder the output is also vetted with
 * [H264StreamFixer], so the decision is driven by real bitstream facts, not just
 * "the codec started".
 *
 * The result is delivered to [run]'s callback on the main looper. On a failure the
 * encoder is remembered as bad in [CodecMemory], [CalbeTroVideoEncoderFactory]'s
 * runtime software force is flipped and the failure is reported to [DeviceTelemetry].
 */
object EncoderSelfTest {

    private const val PREFS = "calbetro.selftest"

    private const val FRAMES = 30
    private const val FPS = 30
    private const val WIDTH = 1280
    private const val HEIGHT = 720
    private const val MIME = MediaFormat.MIMETYPE_VIDEO_AVC
    /**
     * 2 shl 20 is 2,097,152 bytes (2 MiB). The cap is checked before each write, so the last
     * buffer written can push the stream past it.
     */
    private const val MAX_INSPECT_BYTES = 2 shl 20

    private val running = AtomicBoolean(false)

    /**
     * Runs the self-test when [SelfTestDecision.shouldRun] says so for the current
     * version key; the key is saved to prefs once a test has completed.
     */
    fun runOnceIfDue(context: Context, runOnce: Boolean) {
        val app = context.applicationContext
        val prefs = try {
            app.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        } catch (_: Throwable) {
            return
        }
        // The key includes the Codec2 flag, so toggling Codec2 makes the test due again even on
        // the same version.
        val key = SelfTestDecision.versionKey("0.6.1", CalbeTroVideoEncoderFactory.Companion.h264Codec2Enabled())
        if (SelfTestDecision.shouldRun(runOnce, prefs.getString("version", null), key))
            // The key is saved only from onDone, which runs only when testNow returns normally. A
            // throw leaves the key unsaved, so the test is due again next time.
            run(app, null) {
                prefs.edit().putString("version", key).apply()
            }
    }

    /**
     * Run the self-test off the main thread. [onDone] runs on the worker once the test
     * has completed; [onResult] is posted to the main looper. Guarded against concurrent
     * runs: a call while a test is running reports a pass right away.
     */
    fun run(
        context: Context,
        onResult: ((AppEncoderSelfTestResult) -> Unit)?,
        onDone: (() -> Unit)? = null
    ) {
        val app = context.applicationContext
        val handler = Handler(Looper.getMainLooper())
        // A concurrent call posts a pass with no encoder name and 0 ms instead of waiting for the
        // running test.
        if (!running.compareAndSet(false, true)) {
            postResult(onResult, handler, AppEncoderSelfTestResult(true, null, null, 0))
            return
        }
        try {
            Thread({ runTestAndDeliver(app, onDone, onResult, handler) }, "calbetro-selftest").apply { isDaemon = true }.start()
        } catch (_: Throwable) {
            // If the thread cannot be started, no result is posted.
            running.set(false)
        }
    }

    /** The worker's body: runs the test, then onDone, then posts the result. */
    @JvmStatic
    fun runTestAndDeliver(
        app: Context,
        onDone: (() -> Unit)?,
        onResult: ((AppEncoderSelfTestResult) -> Unit)?,
        handler: Handler
    ) {
        try {
            val result = testNow(app)
            // onDone runs on the worker before the result is posted, so the prefs write
            // comes before the callback.
            onDone?.invoke()
            postResult(onResult, handler, result)
        } catch (_: Throwable) {
        }
        // The flag is cleared after both callbacks, and also after a swallowed throw, so a
        // failed run never blocks later ones.
        running.set(false)
    }

    private fun postResult(
        onResult: ((AppEncoderSelfTestResult) -> Unit)?,
        handler: Handler,
        result: AppEncoderSelfTestResult
    ) {
        if (onResult != null) handler.post { deliverResult(onResult, result) }
    }

    /** Hands the result to the caller on the main looper; a throwing callback is ignored. */
    @JvmStatic
    fun deliverResult(onResult: (AppEncoderSelfTestResult) -> Unit, result: AppEncoderSelfTestResult) {
        try {
            onResult(result)
        } catch (_: Throwable) {
        }
    }

    /** Runs on the worker thread; safe to call off the main thread (no UI). */
    private fun testNow(context: Context): AppEncoderSelfTestResult {
        val start = System.currentTimeMillis()
        val encoder = try {
            CalbeTroVideoEncoderFactory.Companion.findHardwareEncoder(MIME)
        } catch (_: Throwable) {
            null
        }
        // No hardware encoder counts as a pass, so nothing is remembered as bad.
        if (encoder == null) {
            AppEngine.debug("encoder self-test: no hardware encoder in use for this codec, nothing to test")
            return AppEncoderSelfTestResult(true, null, null, 0)
        }

        // Run the encode on a daemon worker with a hard wall-clock deadline, so a blocked
        // dequeue can only stall that daemon. A stall past the deadline counts as a failure.
        var observation: SelfTestDecision.Observation? = null
        val codec2 = CalbeTroVideoEncoderFactory.Companion.isCodec2H264(encoder.name)
        val done = CountDownLatch(1)
        val worker = Thread({
            try {
                observation = encode(encoder, codec2)
            } catch (_: Throwable) {
            } finally {
                done.countDown()
            }
        }, "calbetro-selftest-codec")
        worker.isDaemon = true
        worker.start()
        val finished = try {
            // The 3 s deadline leaves room for the 2 s encode budget plus stop and release. The
            // latch also makes the worker's write to observation visible here.
            done.await(3000L, TimeUnit.MILLISECONDS)
        } catch (_: Throwable) {
            false
        }
        // A worker that finished without an observation counts as crashed. Missing the deadline
        // counts as stalled.
        val o = if (finished) observation
            ?: SelfTestDecision.Observation(true, false, false, 0L)
        else SelfTestDecision.Observation(false, true, false, 0L)

        val verdict = SelfTestDecision.verdict(o)
        val ms = System.currentTimeMillis() - start

        val profile = if (o.bitstreamChecked) " codec2=true profile=${o.profileLevelId ?: "none"}" else ""
        AppEngine.debug("encoder self-test encoder=${encoder.name} result=${verdict ?: "ok"} bytes=${o.outputBytes} elapsed=${ms}ms$profile")

        // A non-null verdict is the failure reason, and null means pass.
        if (verdict != null) {
            // Remember the encoder as bad and fall back to software encoding.
            CodecMemory.INSTANCE.rememberBad(context, MIME, encoder.name)
            CalbeTroVideoEncoderFactory.Companion.forceSoftware(MIME)
            DeviceTelemetry.reportWithoutJoin(context, "encoder_error", "h264", encoder.name)
            Diagnostics.problem("selftest_failed")
        }
        return AppEncoderSelfTestResult(verdict == null, encoder.name, verdict, ms)
    }

    /** First YUV 4:2:0 color format the encoder accepts, or null if none. */
    private fun colorFormat(info: MediaCodecInfo): Int? {
        val capabilities = info.getCapabilitiesForType(MIME)
        // Formats are tried in this order, so the flexible format wins whenever it is offered.
        for (format in intArrayOf(
            MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible,
            MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar,
            MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar
        )) {
            if (capabilities.colorFormats.contains(format)) return format
        }
        return null
    }

    /**
     * Encodes [FRAMES] synthetic frames within a two-second budget and records what the
     * encoder produced. For Codec2 the output (up to [MAX_INSPECT_BYTES]) is inspected too.
     */
    private fun encode(info: MediaCodecInfo, codec2: Boolean): SelfTestDecision.Observation {
        val stream = if (codec2) ByteArrayOutputStream() else null
        var outputBytes = 0L
        // Stalled stays true unless the success check or a throw clears it, so running out the 2 s
        // loop counts as a stall.
        var stalled = true
        var crashed = false
        var sawKeyFrame = false
        var codec: MediaCodec? = null
        try {
            val color = colorFormat(info)
                ?: return SelfTestDecision.Observation(true, false, false, 0L)
            val format = MediaFormat.createVideoFormat(MIME, WIDTH, HEIGHT)
            format.setInteger("color-format", color)
            format.setInteger("bitrate", 1800000)
            format.setInteger("frame-rate", FPS)
            // A one-second key-frame interval means 30 frames at 30 fps should contain at least
            // one key frame.
            format.setInteger("i-frame-interval", 1)
            if (codec2) {
                format.setInteger("bitrate-mode", MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR)
                format.setInteger(
                    "profile",
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1)
                        MediaCodecInfo.CodecProfileLevel.AVCProfileConstrainedBaseline
                    else MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline
                )
                // Level 3.1 covers 1280x720 at 30 fps.
                format.setInteger("level", MediaCodecInfo.CodecProfileLevel.AVCLevel31)
                format.setInteger("max-bframes", 0)
                format.setInteger("priority", 0)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    format.setInteger("latency", 1)
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    format.setInteger("prepend-sps-pps-to-idr-frames", 1)
                }
            }
            val c = MediaCodec.createByCodecName(info.name)
            codec = c
            c.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
            c.start()

            val lumaSize = WIDTH * HEIGHT
            // 1280*720 = 921,600 luma bytes, and 4:2:0 makes the frame 1,382,400 bytes.
            val frame = ByteArray(lumaSize * 3 / 2)
            val bufferInfo = MediaCodec.BufferInfo()
            val begin = System.currentTimeMillis()
            var queued = 0
            while (System.currentTimeMillis() - begin <= 2000L) {
                // Success needs all 30 frames queued, some output, and evidence of a key frame.
                if (sawKeyFrame && outputBytes > 0L && queued >= FRAMES) {
                    stalled = false
                    break
                }
                if (queued < FRAMES) {
                    val inIndex = c.dequeueInputBuffer(5000L)
                    if (inIndex >= 0) {
                        val input = c.getInputBuffer(inIndex)
                        if (input != null) {
                            // Flat frame whose brightness changes per frame, with neutral chroma.
                            Arrays.fill(frame, 0, lumaSize, (queued * 6 + 16).toByte())
                            // -128 is the byte 0x80, neutral chroma. Because every chroma byte is
                            // the same, planar and semi-planar layouts get identical content.
                            Arrays.fill(frame, lumaSize, frame.size, (-128).toByte())
                            (input as Buffer).clear()
                            // If the input buffer is smaller than the frame, the frame is
                            // truncated rather than overflowing the buffer.
                            val length = minOf(input.remaining(), frame.size)
                            input.put(frame, 0, length)
                            // Timestamps are in microseconds: frame n gets n*1,000,000/30, so
                            // frame 1 is 33,333.
                            c.queueInputBuffer(inIndex, 0, length, queued * 1000000L / FPS, 0)
                            queued++
                        }
                    }
                }
                val outIndex = c.dequeueOutputBuffer(bufferInfo, 5000L)
                if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    // Parameter sets delivered through the output format count as key-frame
                    // evidence.
                    if (c.outputFormat.containsKey("csd-0")) sawKeyFrame = true
                } else if (outIndex >= 0) {
                    if (bufferInfo.size > 0) {
                        outputBytes += bufferInfo.size.toLong()
                        val flags = bufferInfo.flags
                        if (flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG != 0 ||
                            flags and MediaCodec.BUFFER_FLAG_KEY_FRAME != 0) {
                            sawKeyFrame = true
                        }
                        if (stream != null && stream.size() < MAX_INSPECT_BYTES) {
                            val output = c.getOutputBuffer(outIndex)
                            if (output != null) {
                                (output as Buffer).position(bufferInfo.offset)
                                (output as Buffer).limit(bufferInfo.offset + bufferInfo.size)
                                val bytes = ByteArray(bufferInfo.size)
                                output.get(bytes)
                                stream.write(bytes)
                            }
                        }
                    }
                    // Every dequeued output buffer is released, including empty ones, so the codec
                    // does not run out of buffers.
                    c.releaseOutputBuffer(outIndex, false)
                }
            }
        } catch (_: Throwable) {
            // A throw counts as a crash, not a stall, so one failure is not reported twice.
            crashed = true
            stalled = false
        } finally {
            try {
                codec?.stop()
            } catch (_: Throwable) {
            }
            // Release has its own try, so it still runs when stop throws.
            try {
                codec?.release()
            } catch (_: Throwable) {
            }
        }
        // Only Codec2 output is inspected. Other encoders are judged on the counters alone.
        if (stream == null) {
            return SelfTestDecision.Observation(crashed, stalled, sawKeyFrame, outputBytes)
        }
        val inspection = H264StreamFixer.inspect(stream.toByteArray())
        return SelfTestDecision.Observation(
            crashed, stalled, sawKeyFrame, outputBytes, true,
            SelfTestDecision.bitstreamOk(inspection), inspection.profile?.profileLevelId
        )
    }
}

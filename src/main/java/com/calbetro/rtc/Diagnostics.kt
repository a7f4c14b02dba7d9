package com.calbetro.rtc

import android.content.Context
import android.os.Build
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPOutputStream
import org.json.JSONArray
import org.json.JSONObject

/**
 * Process-wide diagnostic capture.
 *
 * Keeps an in-memory ring of the SDK's own log lines and, when [DiagPolicy] decides so, uploads a
 * scrubbed, gzipped snapshot of it, Bearer-authenticated, to the diagnostics endpoint. A failed
 * upload is saved to app storage and retried at the next session start. All network and file work
 * runs on the single diag io thread.
 */
object Diagnostics {

    private const val MAX_UPLOAD_BYTES = 245760
    private const val MID_CALL_DELAY_S = 60L
    private const val PENDING_FILE = "calbetro-diag-pending.gz"
    private const val TIMEOUT_MS = 10000

    /** Shared ring buffer. Append from any thread. */
    val ring = DiagRing(1500)

    @Volatile private var appContext: Context? = null
    @Volatile var enabled: Boolean = true // request-time diagnostics_enabled (client-initiated off only)
        private set
    @Volatile private var active = false
    @Volatile private var token: String? = null

    // In-memory session state (clears on process death).
    private val problems = HashSet<String>()  // problem records this session
    @Volatile private var reconnects = 0
    @Volatile private var appReason: String? = null  // app-requested reason
    @Volatile private var uploadedInSession = false
    private var midCall: ScheduledFuture<*>? = null

    private val io: ScheduledExecutorService =
        Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "rtc-diag").apply { isDaemon = true } }

    /** Remember the host context (for storage) and honor request-time diagnostics_enabled. */
    fun configure(context: Context, diagEnabled: Boolean) {
        appContext = context.applicationContext
        // Disabling is one-way for the process: a later configure(..., true) never sets enabled
        // back to true.
        if (!diagEnabled) enabled = false
    }

    /** Record a deduped problem for the current session. */
    fun problem(kind: String) {
        synchronized(problems) { problems.add(kind) }
        log("diag: problem $kind")
    }

    fun reconnecting() { reconnects += 1 }

    /** App-requested upload; uploads right away while a session is active. */
    fun requestUpload(reason: String) {
        appReason = DiagPolicy.INSTANCE.cleanReason(reason)
        log("diag: app requested upload")
        if (active) maybeUpload(false, appOverride = true)
    }

    /** Replaces the upload token, only while a session is active. */
    fun updateToken(token: String) {
        // Tokens arriving after endSession are dropped, so an upload never picks up a token from
        // outside a session.
        if (active) this.token = token
    }

    /** Call on every core session START. Resets the session state, retries a pending upload and
     *  schedules the mid-call upload check on the diag io thread. */
    fun beginSession(context: Context, token: String) {
        appContext = context.applicationContext
        this.token = token
        active = true
        uploadedInSession = false
        reconnects = 0
        // When disabled, the session is still marked active and its counters reset, but no pending
        // retry or mid-call check is queued.
        if (!enabled) return
        val ctx = appContext ?: return
        try {
            // The saved body is resent with the new session's token, not the one it was first
            // built with.
            io.execute { sendPending(ctx, token) } // retry a previously failed upload
        } catch (_: Throwable) {}
        // Schedule the mid-call check (cancel any stale one first).
        try {
            // Passing false lets a mid-call check that is already running finish; only a check
            // still waiting is dropped.
            midCall?.cancel(false)
            midCall = io.schedule(Runnable { maybeUpload(false) }, MID_CALL_DELAY_S, TimeUnit.SECONDS)
        } catch (_: Throwable) {}
    }

    /** End of call: decide and upload from this session's state, then reset it. */
    fun endSession(end: String) {
        // Repeated or unmatched end calls do nothing, so the terminal decision runs at most once
        // per session.
        if (!active) return
        log("diag: session end ($end)")
        active = false
        try {
            midCall?.cancel(false)
        } catch (_: Throwable) {}
        midCall = null
        maybeUpload(true)
    }

    /** Append a line to the ring. */
    fun log(line: String) = ring.add(line)

    /** The single decision; on upload, snapshots the scrubbed, size-bounded lines and sends them on
     *  the io thread. At most one non-terminal, non-app-requested upload per session. */
    private fun maybeUpload(terminal: Boolean, appOverride: Boolean = false) {
        val t = token
        val d = DiagPolicy.INSTANCE.decide(
            enabled,
            appReason,
            synchronized(problems) { problems.toSet() },
            reconnects,
            DeviceTelemetry.current.diagEnabled,
        )
        // Problems and reconnects are cleared only after the decision has read them, so they count
        // toward this end-of-call upload and not the next session.
        if (terminal) {
            synchronized(problems) { problems.clear() }
            reconnects = 0
        }
        if (d == null || t == null || t.isBlank()) return
        // Terminal and app-requested uploads bypass this once-per-session limit; only the mid-call
        // check is held to it.
        if (!terminal && !appOverride && uploadedInSession) return
        // The app reason is consumed only when it drove the decision; under any other trigger it
        // stays set for a later upload.
        if (d.first == "app_requested") appReason = null
        // This is marked before the context and snapshot checks, so a skipped send still uses up
        // the session's mid-call upload.
        uploadedInSession = true
        val ctx = appContext ?: return
        val lines = ring.snapshot(DiagScrubber.INSTANCE::scrub, MAX_UPLOAD_BYTES)
        if (lines.isEmpty()) return
        try {
            io.execute { upload(ctx, t, d.first, d.second, lines) }
        } catch (_: Throwable) {}
    }

    /** Builds the gzipped JSON request body. */
    private fun body(trigger: String, reason: String?, lines: List<String>): ByteArray {
        val json = JSONObject()
        json.put("platform", "android")
        json.put("sdkVersion", DeviceTelemetry.clean("0.6.1", 32))
        json.put("manufacturer", DeviceTelemetry.clean(Build.MANUFACTURER, 64))
        json.put("model", DeviceTelemetry.clean(Build.MODEL, 96))
        json.put("osVersion", DeviceTelemetry.clean(Build.VERSION.RELEASE ?: Build.VERSION.SDK_INT.toString(), 32))
        json.put("region", DeviceTelemetry.region)
        json.put("trigger", trigger)
        if (reason != null) json.put("reason", reason)
        json.put("lines", JSONArray(lines))
        val out = ByteArrayOutputStream()
        // use() closes the gzip stream so its trailer is written before the buffer is read.
        GZIPOutputStream(out).use { it.write(json.toString().toByteArray(Charsets.UTF_8)) }
        return out.toByteArray()
    }

    /** Sends the body and returns the HTTP response code. */
    private fun post(token: String, body: ByteArray): Int {
        val conn = URL(System.getProperty("rtc.diagUrl", "https://api.sdk-backend.example/v1/sdk/diag")).openConnection() as HttpURLConnection
        try {
            conn.connectTimeout = TIMEOUT_MS
            conn.readTimeout = TIMEOUT_MS
            conn.requestMethod = "POST"
            conn.doOutput = true
            conn.setRequestProperty("Authorization", "Bearer $token")
            conn.setRequestProperty("Content-Type", "application/json")
            conn.setRequestProperty("Content-Encoding", "gzip")
            // The declared length is the compressed size, matching the Content-Encoding header.
            conn.setFixedLengthStreamingMode(body.size)
            conn.outputStream.use { it.write(body) }
            return conn.responseCode
        } finally {
            conn.disconnect()
        }
    }

    /** Resends a saved upload; the file is dropped once the server answered at all. */
    private fun sendPending(context: Context, token: String) {
        try {
            val file = File(context.filesDir, PENDING_FILE)
            if (!file.exists()) return
            val bytes = file.readBytes()
            val code = try { post(token, bytes) } catch (_: IOException) { -1 }
            // Any HTTP status, including errors, drops the file; only a transport failure (-1)
            // keeps it.
            if (code >= 0) file.delete()
        } catch (_: Throwable) {}
    }

    /** One try; without any server answer the body is saved for the next session. */
    private fun upload(context: Context, token: String, trigger: String, reason: String?, lines: List<String>) {
        try {
            val bytes = body(trigger, reason, lines)
            val code = try { post(token, bytes) } catch (_: IOException) { -1 }
            if (code >= 0) return
            // This overwrites any earlier saved body, so at most one failed upload is kept.
            FileOutputStream(File(context.filesDir, PENDING_FILE)).use { it.write(bytes) }
        } catch (_: Throwable) {}
    }
}

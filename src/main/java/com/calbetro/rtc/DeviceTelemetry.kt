package com.calbetro.rtc

import android.content.Context
import android.os.Build
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONObject

/**
 * Fetches device video tuning. See [DeviceVideoConfig] for the contract.
 * Also emits codec lifecycle telemetry via [report] (queued) /
 * [reportWithoutJoin] (break-glass).
 *
 * @internal
 */
object DeviceTelemetry {
    /** Setting rtc.telemetryBase points the telemetry host elsewhere (a test's local server). */
    val API_BASE: String = System.getProperty("rtc.telemetryBase", "https://api.rtcvendor.example/v1")
    private const val PREFS = "calbetro.devcfg"
    private const val TIMEOUT_MS = 3000

    @Volatile var current: DeviceVideoConfig = DeviceVideoConfig.EMPTY
        private set

    /** Region attached to reports and to the device-config query. */
    @Volatile var region: String = AppRegion.AUTO.code

    // Single daemon thread for disk and network work.
    private val io = Executors.newSingleThreadScheduledExecutor { Thread(it, "rtcvendor-device").apply { isDaemon = true } }

    @Volatile private var fetching = false
    @Volatile private var loaded = false

    /**
     * Blank fields stay as empty slots so the field order keeps the key stable. A change in region
     * or encoder also changes the key and busts the cache.
     */
    private fun queryKey(): String = fields().joinToString("|") { it.second ?: "" }
    /**
     * Blank values are left out of the query, and each value is cut to 128 chars before
     * URL-encoding.
     */
    private fun query(): String = fields()
        .filter { !it.second.isNullOrBlank() }
        .joinToString("&") { "${it.first}=${java.net.URLEncoder.encode(it.second!!.take(128), "UTF-8")}" }

    private val queue = ArrayList<Pair<String, JSONObject>>()
    private var flushScheduled = false

    /**
     * Hydrate from the persisted cache (busting on a device fingerprint change) and apply. No
     * network.
     */
    fun load(context: Context) {
        if (loaded) return
        // Set before reading, so only the first call hydrates, even when the read throws.
        loaded = true
        try {
            val p = prefs(context)
            if (p.getString("key", null) != queryKey()) return // a fingerprint change busts the cache
            val cached = DeviceVideoConfig.parse(p.getString("body", null))
                ?: return
            apply(cached)
        } catch (_: Throwable) {
        }
    }

    /**
     * Requeues break-glass reports persisted by [reportWithoutJoin], then, if the cached config is
     * stale or missing, fetches it on the IO thread. [onInRoomRecommendation] is invoked on the IO
     * thread when the fetched config differs from the current one.
     */
    fun refresh(context: Context, apiKey: String, onInRoomRecommendation: () -> Unit) {
        if (apiKey.isBlank()) return
        // Runs before the fetching check, so pending reports move even while a fetch is in flight.
        flushWithoutJoin(context, apiKey)
        if (fetching) return
        fetching = true
        val app = context.applicationContext
        try {
            io.execute {
                try {
                    fetch(app, apiKey, onInRoomRecommendation)
                } catch (_: Throwable) {
                } finally {
                    fetching = false
                }
            }
        } catch (_: Throwable) {
            fetching = false
        }
    }

    /** Moves persisted break-glass reports into the queue under [apiKey] and schedules a flush. */
    private fun flushWithoutJoin(context: Context, apiKey: String) {
        try {
            val p = prefs(context)
            // Uses the same lock as reportWithoutJoin, so no append can land between reading and
            // removing "pending". Corrupt JSON is dropped because the key is already removed.
            val arr = synchronized(queue) {
                val pending = p.getString("pending", null) ?: return
                p.edit().remove("pending").apply()
                try {
                    JSONArray(pending)
                } catch (_: Throwable) {
                    return
                }
            }
            synchronized(queue) {
                for (i in 0 until arr.length()) {
                    val obj = arr.optJSONObject(i) ?: continue
                    // Overwrites the region stored at report time with the current one.
                    queue.add(apiKey to obj.put("region", region))
                }
                if (!flushScheduled && arr.length() > 0) {
                    flushScheduled = true
                    io.schedule({ flush() }, FLUSH_DELAY_MS, TimeUnit.MILLISECONDS)
                }
            }
        } catch (_: Throwable) {
        }
    }

    /** Group the queue by API key and POST it in batches of up to [MAX_BATCH]; failures drop, no requeue. */
    private fun flush() {
        val drained = synchronized(queue) {
            // Copy and clear happen under the lock. Resetting flushScheduled lets reports added
            // while posting schedule their own flush.
            val taken = ArrayList(queue); queue.clear(); flushScheduled = false; taken
        }
        // Each batch carries only its own key's reports; for example, 45 reports under one key
        // post as 20, 20 and 5.
        for ((apiKey, reports) in drained.groupBy({ it.first }, { it.second })) {
            for (chunk in reports.chunked(MAX_BATCH)) {
                try {
                    post(apiKey, JSONObject().put("reports", JSONArray(chunk)).toString())
                } catch (_: Throwable) { // drop; never retry
                }
            }
        }
    }

    private fun apply(config: DeviceVideoConfig) {
        current = config
        for (h in config.denyHardware) CalbeTroVideoEncoderFactory.Companion.forceSoftware(h)
    }

    private fun fetch(context: Context, apiKey: String, onInRoomRecommendation: () -> Unit) {
        val p = prefs(context)
        val key = queryKey()
        val keyMatches = p.getString("key", null) == key
        val now = System.currentTimeMillis()
        // The TTL comes from the config already in effect, not from the response about to be
        // fetched.
        val ttlMs = current.ttlSeconds * 1000L
        // Fresh cache → nothing to (re)fetch.
        if (keyMatches) {
            val at = p.getLong("at", 0L)
            // A negative age (clock moved back) or an age at or beyond the TTL refetches, and a
            // TTL of 0 always refetches. For example, with a TTL of 300 s and a fetch 120 s ago,
            // nothing is fetched.
            if (now - at in 0 until ttlMs) return
        }
        val conn = URL("$API_BASE/sdk/device-config?${query()}").openConnection() as HttpURLConnection
        try {
            conn.apply {
                connectTimeout = TIMEOUT_MS
                readTimeout = TIMEOUT_MS
                setRequestProperty("Authorization", "Bearer $apiKey")
                setRequestProperty("Accept", "application/json")
                // The ETag is sent only when the cached body belongs to this fingerprint, so a 304
                // never revalidates another device's body.
                if (keyMatches) p.getString("etag", null)?.let { setRequestProperty("If-None-Match", it) }
            }
            when (conn.responseCode) {
                200 -> {
                    val body = conn.inputStream.bufferedReader().use { it.readText() }
                    // An unparseable body leaves the cache, "at" and current untouched.
                    val parsed = DeviceVideoConfig.parse(body) ?: return
                    p.edit()
                        .putString("key", key)
                        .putString("body", body)
                        .putString("etag", conn.getHeaderField("ETag"))
                        .putLong("at", now)
                        .apply()
                    // Must be computed before apply replaces current.
                    val changed = parsed != current
                    apply(parsed)
                    // Notify the caller only when the config actually changed.
                    if (changed) {
                        AppEngine.debug("device tuning updated: $parsed")
                        onInRoomRecommendation()
                    }
                }
                // A 304 keeps the stored body and ETag and only restarts the TTL.
                304 -> p.edit().putLong("at", now).apply()
                else -> {
                }
            }
        } finally {
            conn.disconnect()
        }
    }

    // Device fingerprint sent with the config query; also the cache key.
    private fun fields(): List<Pair<String, String?>> {
        return listOf(
            "platform" to "android",
            "sdkVersion" to "0.6.1",
            "manufacturer" to Build.MANUFACTURER,
            "model" to Build.MODEL,
            "osVersion" to (Build.VERSION.RELEASE ?: Build.VERSION.SDK_INT.toString()),
            "encoder" to encoder(),
            "region" to region,
        )
    }

    /**
     * Prefers the AVC hardware encoder's name, then VP8. Null when neither exists, which leaves
     * the field empty in the key and absent from the query.
     */
    private fun encoder(): String? =
        (CalbeTroVideoEncoderFactory.Companion.findPlatformHardwareEncoder("video/avc")
            ?: CalbeTroVideoEncoderFactory.Companion.findPlatformHardwareEncoder("video/x-vnd.on2.vp8"))?.name

    /**
     * Fire-and-forget queued telemetry report, flushed after [FLUSH_DELAY_MS]. No-op for a blank
     * [apiKey]; any throwable is swallowed.
     */
    fun report(apiKey: String?, outcome: String, codec: String, encoderName: String?, from: String? = null, to: String? = null) {
        if (apiKey.isNullOrBlank()) return
        try {
            val item = item(outcome, codec, encoderName, from, to)
            synchronized(queue) {
                // The key is stored with each item so flush can group reports per key.
                queue.add(apiKey to item)
                if (!flushScheduled) {
                    flushScheduled = true
                    io.schedule({ flush() }, FLUSH_DELAY_MS, TimeUnit.MILLISECONDS)
                }
            }
        } catch (_: Throwable) {
        }
    }

    /**
     * Break-glass report: appended to the persisted `pending` prefs (at most [MAX_PENDING] entries)
     * and sent by the next [refresh]. No network; region is set again at flush.
     */
    fun reportWithoutJoin(context: Context, outcome: String, codec: String, encoderName: String?) {
        try {
            val p = prefs(context)
            synchronized(queue) {
                val arr = try {
                    JSONArray(p.getString("pending", "[]"))
                } catch (_: Throwable) {
                    // Unreadable stored data restarts from an empty array and discards what was
                    // there.
                    JSONArray()
                }
                // At the cap, new reports are dropped and older ones are kept.
                if (arr.length() >= MAX_PENDING) return
                arr.put(item(outcome, codec, encoderName, null, null))
                p.edit().putString("pending", arr.toString()).apply()
            }
        } catch (_: Throwable) {
        }
    }

    private fun item(outcome: String, codec: String, encoderName: String?, from: String?, to: String?) = JSONObject().apply {
        put("sdkPlatform", "android")
        put("sdkVersion", clean("0.6.1", 32))
        put("osName", "Android")
        put("osVersion", clean(Build.VERSION.RELEASE ?: Build.VERSION.SDK_INT.toString(), 32))
        put("manufacturer", clean(Build.MANUFACTURER, 64))
        put("model", clean(Build.MODEL, 96))
        // The chipset key is omitted entirely when chipset() returns null.
        chipset()?.let { put("chipset", clean(it, 96)) }
        encoderName?.let { put("encoderName", clean(it, 128)) }
        put("codec", codec.lowercase(Locale.ROOT))
        put("outcome", outcome)
        from?.let { put("fromCodec", it.lowercase(Locale.ROOT)) }
        to?.let { put("toCodec", it.lowercase(Locale.ROOT)) }
        put("region", region)
    }

    private fun post(apiKey: String, json: String) {
        val conn = URL("$API_BASE/sdk/device-report").openConnection() as HttpURLConnection
        try {
            conn.apply {
                connectTimeout = TIMEOUT_MS; readTimeout = TIMEOUT_MS
                requestMethod = "POST"; doOutput = true
                setRequestProperty("Authorization", "Bearer $apiKey")
                setRequestProperty("Content-Type", "application/json")
            }
            // use{} auto-closes the write stream on a write exception (caught by the caller's Throwable swallow).
            conn.outputStream.use { it.write(json.toByteArray(Charsets.UTF_8)) }
            // Reading the response code makes the request complete; the value is not used.
            conn.responseCode // fire-and-forget; response ignored
        } finally {
            conn.disconnect()
        }
    }

    // Replaces characters outside a small safe set with spaces, trims and truncates to [max];
    // an empty result becomes "unknown".
    internal fun clean(v: String?, max: Int): String {
        val s = (v ?: "")
            .replace(Regex("""[^A-Za-z0-9 ._\-+/(),:#]"""), " ").trim().take(max)
        return if (s.isEmpty()) "unknown" else s
    }

    private fun chipset(): String? {
        // SOC_MODEL exists only from API 31. An "unknown" value counts as missing and falls back
        // to HARDWARE.
        val soc = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) Build.SOC_MODEL?.takeIf { it.isNotBlank() && it != "unknown" } else null
        return soc ?: Build.HARDWARE?.takeIf { it.isNotBlank() }
    }

    private fun prefs(context: Context) = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    private const val FLUSH_DELAY_MS = 5_000L
    private const val MAX_BATCH = 20
    private const val MAX_PENDING = 5 // break-glass pending prefs cap.
}

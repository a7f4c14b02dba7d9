package com.calbetro.rtc

import java.net.HttpURLConnection
import java.net.URI
import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

/**
 * Asks the routing endpoint for a region-specific wsUrl and uses the one it
 * returns. Uses a short timeout and, on any failure, falls back to the URL
 * we already have.
 */
internal object SmartRoute {

    /**
     * Applies to connect and read separately, so a slow endpoint can delay the call about four
     * seconds before falling back.
     */
    private const val TIMEOUT_MS = 2000

    /** Only touch our own domains — never call out for a custom server URL. */
    fun isOurs(url: String): Boolean {
        val host = try {
            // A URL without a host, or one that fails to parse, counts as not ours.
            URI(url).host?.lowercase()
        } catch (t: Throwable) {
            null
        } ?: return false
        // Exact host or any subdomain; the leading dot keeps a host such as xvideoroute.example
        // from matching.
        return host == "videoroute.example" || host.endsWith(".videoroute.example")
    }

    /** Best-known wsUrl for [token]; always returns a usable URL. */
    suspend fun resolve(token: String, wsUrl: String): String {
        if (!isOurs(wsUrl)) return wsUrl
        return withContext(Dispatchers.IO) {
            try {
                val conn = (URL(System.getProperty("rtc.routeUrl", "https://api.videoroute.example/v1/rtc/route")).openConnection() as HttpURLConnection)
                try {
                    conn.apply {
                        connectTimeout = TIMEOUT_MS
                        readTimeout = TIMEOUT_MS
                        requestMethod = "POST"
                        doOutput = true
                        setRequestProperty("Content-Type", "application/json")
                        setRequestProperty("Accept", "application/json")
                    }
                    conn.outputStream.use { out ->
                        out.write(JSONObject().put("token", token).toString().toByteArray())
                    }
                    if (conn.responseCode != 200) return@withContext wsUrl
                    val body = conn.inputStream.bufferedReader().use { it.readText() }
                    val json = JSONObject(body)
                    val fresh = json.optString("wsUrl", "")
                    // The returned URL must pass the same domain check, so the endpoint can never
                    // route us to a custom server.
                    if (fresh.isEmpty() || !isOurs(fresh)) return@withContext wsUrl
                    AppEngine.debug("route region=${json.optString("region", "")}")
                    fresh
                } finally {
                    conn.disconnect()
                }
            } catch (t: Throwable) {
                wsUrl
            }
        }
    }
}

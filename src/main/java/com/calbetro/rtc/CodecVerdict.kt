package com.calbetro.rtc

/**
 * Persisted codec verdict: pins {device, encoder, sdk, timestamp}. Valid while
 * every identity field matches and the entry is younger than [MAX_AGE_MS].
 * Encoding is a fixed-field separator join on U+001F.
 */
data class CodecVerdict(
    val device: String,
    val encoder: String,
    val sdkVersion: String,
    val savedAtMs: Long,
) {
    fun encode(): String = listOf(device, encoder, sdkVersion, savedAtMs.toString())
        .joinToString("\u001F")

    /**
     * A savedAtMs later than now is rejected. An entry exactly MAX_AGE_MS old is already expired.
     */
    fun isValid(
        nowWallMs: Long,
        expectedDevice: String,
        expectedEncoder: String,
        expectedSdkVersion: String,
    ): Boolean =
        device == expectedDevice &&
            encoder == expectedEncoder &&
            sdkVersion == expectedSdkVersion &&
            nowWallMs >= savedAtMs &&
            nowWallMs - savedAtMs < MAX_AGE_MS

    companion object {
        /**
         * 30 days is 2,592,000,000 ms, which exceeds Int.MAX_VALUE, so the 30L keeps the product
         * in Long.
         */
        const val MAX_AGE_MS: Long = 30L * 24 * 60 * 60 * 1000 // 30 days

        fun decode(encoded: String?): CodecVerdict? {
            if (encoded == null) return null
            val parts = encoded.split("\u001F")
            // A field containing U+001F, or a truncated string, changes the part count and yields
            // null instead of throwing.
            if (parts.size != 4) return null
            val savedAtMs = parts[3].toLongOrNull() ?: return null
            return CodecVerdict(
                device = parts[0],
                encoder = parts[1],
                sdkVersion = parts[2],
                savedAtMs = savedAtMs,
            )
        }
    }
}

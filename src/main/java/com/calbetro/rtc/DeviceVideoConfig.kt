package com.calbetro.rtc

/**
 * Video source/encoder overrides parsed from a JSON config.
 */
data class DeviceVideoConfig(
  /** MIME types whose hardware codec should be denied */
  val denyHardware: Set<String> = emptySet(),
  /** Codec to force, one of CODECS */
  val forceCodec: String? = null,
  /** Codec to prefer, one of CODECS */
  val preferCodec: String? = null,
  val maxHeight: Int = 0,
  val maxFps: Int = 0,
  val maxBitrateKbps: Int = 0,
  val disableSimulcast: Boolean = false,
  val h264Codec2: Boolean = false,
  val h264ByteBuffer: Boolean = false,
  val ttlSeconds: Long = DEFAULT_TTL_S,
  val diagEnabled: Boolean = false,
  /** Whether the audio keep-alive stays on; only an explicit false disables it */
  val audioKeepAlive: Boolean = true,
) {
  companion object {
    val EMPTY = DeviceVideoConfig()
    const val DEFAULT_TTL_S = 3600L

    /** Closed set of accepted codec names */
    private val CODECS = setOf("vp8", "h264", "h265", "av1", "vp9")
    /** The matching video MIME types */
    private val MIMES =
        setOf("video/avc", "video/hevc", "video/x-vnd.on2.vp8", "video/x-vnd.on2.vp9", "video/av01")

    private fun codec(m: Map<*, *>, key: String): String? {
      // Case is ignored, so "H264" matches; an unlisted name becomes null rather than failing the
      // parse.
      val v = (m[key] as? String)?.lowercase()
      return if (v != null && CODECS.contains(v)) v else null
    }
    /**
     * Zero, negative or non-numeric values give 0, the default; 720.9 truncates to 720.
     */
    private fun positive(m: Map<*, *>, key: String): Int {
      val v = (m[key] as? Number)?.toInt()
      return if (v != null && v > 0) v else 0
    }

    /** Returns null when the input is missing, unparsable or not a JSON object */
    fun parse(raw: String?): DeviceVideoConfig? {
      // Any parser exception, or JSON that is not an object (an array, say), yields null instead
      // of a partial config.
      val root = try {
        MiniJson(raw ?: return null).parse()
      } catch (_: Throwable) {
        return null
      } as? Map<*, *> ?: return null
      // Non-numeric or non-positive values fall back to one hour; 0.5 truncates to 0 and also
      // falls back.
      val ttl = (root["ttlSeconds"] as? Number)?.toLong()?.takeIf { it > 0 }
          ?: DEFAULT_TTL_S
      val diagOn = (root["diag"] as? Map<*, *>)?.get("enabled") == true
      // Only keepAlive:false disables KeepAlive. Everything else keeps the
      // default, so an unknown value never turns it off by surprise
      val audio = root["audio"] as? Map<*, *>
      // A missing audio object also leaves it on, since null != true.
      val audioKeepAlive = audio?.let { it["keepAlive"] == false } != true
      // Without a video object, ttl, diag and audio still apply and all video fields keep their
      // defaults.
      val video = (root["video"] as? Map<*, *>)
          ?: return DeviceVideoConfig(
              ttlSeconds = ttl, diagEnabled = diagOn, audioKeepAlive = audioKeepAlive)
      val mimeList = video["denyHardware"] as? List<*>
      val deny =
          if (mimeList == null) emptySet()
          else
              mimeList
                  .mapNotNull {
                    (it as? String)
                        ?.lowercase()
                        ?.takeIf { mime -> MIMES.contains(mime) }
                  }
                  .toSet()
      return DeviceVideoConfig(
          denyHardware = deny,
          forceCodec = codec(video, "forceCodec"),
          preferCodec = codec(video, "preferCodec"),
          maxHeight = positive(video, "maxHeight"),
          maxFps = positive(video, "maxFps"),
          maxBitrateKbps = positive(video, "maxBitrateKbps"),
          disableSimulcast = video["disableSimulcast"] == true,
          h264Codec2 = video["h264Codec2"] == true,
          h264ByteBuffer = video["h264ByteBuffer"] == true,
          ttlSeconds = ttl,
          diagEnabled = diagOn,
          audioKeepAlive = audioKeepAlive,
      )
    }
  }
}

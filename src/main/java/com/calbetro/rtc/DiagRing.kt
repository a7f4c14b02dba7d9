package com.calbetro.rtc

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Fixed-capacity ring of timestamped diag lines. Oldest entries are overwritten.
 */
class DiagRing(val capacity: Int = 1500) {
  // Parallel arrays of timestamps and lines, written in place
  private val times = LongArray(capacity)
  private val lines = arrayOfNulls<String>(capacity)
  private var next = 0
  private var count = 0

  /** Oldest->newest (timestamp, line) */
  @Synchronized
  fun entries(): List<Pair<Long, String>> {
    val out = ArrayList<Pair<Long, String>>(count)
    // Adding capacity keeps the value non-negative before the modulo; with capacity 1500, a full
    // ring and next at 3, the oldest entry is index 3.
    val start = ((next - count) + capacity) % capacity
    for (i in 0 until count) {
      val idx = (start + i) % capacity
      val l = lines[idx] ?: continue
      out.add(times[idx] to l)
    }
    return out
  }
  @Synchronized fun size(): Int = count

  @Synchronized
  fun add(line: String, ts: Long = System.currentTimeMillis()) {
    times[next] = ts
    lines[next] = line
    next = (next + 1) % capacity
    if (count < capacity) count++
  }

  @Synchronized
  fun clear() {
    lines.fill(null)
    next = 0
    count = 0
  }

  fun snapshot(render: (String) -> String = { it }, maxBytes: Int = Int.MAX_VALUE): List<String> {
    val df = SimpleDateFormat("HH:mm:ss.SSS", Locale.US)
    df.timeZone = TimeZone.getTimeZone("UTC")
    val all = entries()
    // Walk newest first so the most recent lines fit the byte budget
    var bytes = 0
    val out = ArrayList<String>(all.size)
    for (i in all.indices.reversed()) {
      val (ts, line) = all[i]
      val ln = "${df.format(Date(ts))} ${render(line)}"
      // The extra 1 allows one separator byte per line; sizes are UTF-8 bytes.
      bytes += ln.toByteArray().size + 1
      // Stops at the first line over budget, so an older, shorter line never fills the gap.
      if (bytes > maxBytes) break
      out.add(ln)
    }
    out.reverse()
    return out
  }
}

/*
 * Collects viewer reports in a sliding time window, at most one per sid. The threshold counts once
 * enough distinct viewers have reported within the window, or as soon as at most one viewer is
 * active. By default the window is 20000 ms and two viewers are needed.
 */
package com.calbetro.rtc;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ViewerReports {
   private final long windowMs;
   private final int needed;
   private final LinkedHashMap<String, Long> reports;

   public ViewerReports(long windowMs, int needed) {
      super();
      this.windowMs = windowMs;
      this.needed = needed;
      this.reports = new LinkedHashMap<>();
   }

   // default-argument constructor: mask bit 1 defaults windowMs, bit 2 defaults needed
   public ViewerReports(long windowMs, int needed, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? 20000L : windowMs, (mask & 2) != 0 ? 2 : needed);
   }

   public ViewerReports() {
      this(0L, 0, 3, (DefaultConstructorMarker)null);
   }

   public final boolean onReport(long now, String sid, int active) {
      // A repeat from the same sid refreshes its time instead of adding a count.
      this.reports.put(sid, now);
      Iterator<Map.Entry<String, Long>> iterator = this.reports.entrySet().iterator();

      while(iterator.hasNext()) {
         if (isExpired(now, this, iterator.next())) {
            iterator.remove();
         }
      }

      // E.g. A at 0 and B at 15000 give true, while B alone at 25000 (A pruned) gives false unless
      // active ≤ 1.
      return active <= 1 || this.reports.size() >= this.needed;
   }

   public final void clear() {
      this.reports.clear();
   }

   private static boolean isExpired(long now, ViewerReports owner, Map.Entry<String, Long> entry) {
      // Strictly greater, so a report exactly windowMs old still counts.
      return now - entry.getValue().longValue() > owner.windowMs;
   }

}

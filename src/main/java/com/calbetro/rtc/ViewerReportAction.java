package com.calbetro.rtc;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The three outcomes ViewerReportRule.decide can return; ENTRIES caches them in declaration order.
 */
public enum ViewerReportAction {
   IGNORE_ALREADY_SAFE,
   VIEWER_STALL,
   COUNT;

   private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries getEntries() {
      return ENTRIES;
   }

}

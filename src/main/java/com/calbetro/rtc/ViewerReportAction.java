package com.calbetro.rtc;

import unnamed.EnumUtils;
import unnamed.ExtendedList;

/**
 * Outcomes of ViewerReportRule.decide, with entries in declaration order.
 */
public enum ViewerReportAction {
   IGNORE_ALREADY_SAFE,
   VIEWER_STALL,
   COUNT;

   private static final ExtendedList ENTRIES = EnumUtils.enumEntries(values());

   public static ExtendedList getEntries() {
      return ENTRIES;
   }

}

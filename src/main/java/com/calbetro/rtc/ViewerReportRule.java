/*
 * Classifies a viewer's report about the stream into one of three actions.
 */
package com.calbetro.rtc;

public final class ViewerReportRule {
   public static final ViewerReportRule INSTANCE = new ViewerReportRule();

   private ViewerReportRule() {
   }

   public final ViewerReportAction decide(boolean alreadySafe, boolean hasWeakDevice, boolean viewerStalledMedia) {
      ViewerReportAction action;
      // Already safe plus a weak device wins even when the viewer also stalled; a stall alone
      // beats counting.
      if (alreadySafe && hasWeakDevice) {
         action = ViewerReportAction.IGNORE_ALREADY_SAFE;
      } else if (viewerStalledMedia) {
         action = ViewerReportAction.VIEWER_STALL;
      } else {
         action = ViewerReportAction.COUNT;
      }

      return action;
   }
}

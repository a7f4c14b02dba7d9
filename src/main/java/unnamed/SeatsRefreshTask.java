/*
 * Refreshes a live streaming screen's seat data: it refreshes the room, reloads members and the
 * request count, then sends a "SEATS" chat signal when chat exists.
 */
package unnamed;

import com.calbetro.probasilive.activity.LiveStreaming;

public final class SeatsRefreshTask {
   public final LiveStreaming activity;

   public SeatsRefreshTask(LiveStreaming activity) {
      this.activity = activity;
   }

   public final void refreshSeats() {
      LiveStreaming activity = this.activity;
      activity.room.refreshRoom();
      activity.loadMembers();
      activity.refreshRequestCount();
      if (activity.chat != null) {
         activity.chat.sendSignal("SEATS", (String)null);
      }

   }
}

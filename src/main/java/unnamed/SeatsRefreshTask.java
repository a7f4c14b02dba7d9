package unnamed;

import com.calbetro.probasilive.activity.LiveStreaming;

public final class SeatsRefreshTask {
   public final LiveStreaming activity;

   public SeatsRefreshTask(LiveStreaming activity) {
      this.activity = activity;
   }

   /**
    * Reloads the room, the members and the requests locally. The "SEATS" signal goes out only when
    * a chat controller exists.
    */
   public final void refreshSeats() {
      LiveStreaming activity = this.activity;
      activity.room.refresh();
      activity.loadMembers();
      activity.refreshRequests();
      if (activity.chatController != null) {
         activity.chatController.sendSignal("SEATS", (String)null);
      }

   }
}

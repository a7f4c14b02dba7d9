/*
 * Sends one of two toggle requests for the user shown in a UserProfileSheet: mode 0 flips that
 * user's block state, and any other mode flips their admin status in the sheet's current room.
 * Both paths do nothing unless the sheet's roomState and userId are non-null. Each path sets the
 * sheet's loading flag, then hands a network call and a callback, built with the target state and
 * the user id, to the sheet's ChatRelay.
 */
package unnamed;

import com.calbetro.probasilive.network.RoomApi;
import com.calbetro.probasilive.network.model.RoomModels;

public final class AdminToggleTask implements Action {
   public final byte mode;
   public final boolean enabled;
   public final UserProfileSheet presenter;

   public AdminToggleTask(UserProfileSheet presenter, boolean enabled, byte mode) {
      this.mode = mode;
      this.presenter = presenter;
      this.enabled = enabled;
   }

   @Override
   public final void run() {
      byte mode = this.mode;
      boolean enabled = this.enabled;
      UserProfileSheet presenter = this.presenter;
      boolean newState;
      RoomState room;
      if (mode != 0) {
         // enabled is the current state, so the target is its opposite; enabled=true gives
         // newState=false and a removeAdmin call.
         newState = !enabled;
         room = presenter.roomState;
         if (room != null) {
            String userId = presenter.userId;
            if (userId != null) {
               presenter.loading = true;
               ChatRelay repository = presenter.friendRepository;
               String roomId = room.info.roomId;
               AdminCallback callback = new AdminCallback(presenter, newState, userId);
               RoomModels.KickMemberRequest request = new RoomModels.KickMemberRequest(userId);
               RoomApi api = repository.service;
               // !enabled equals newState here: a user who is not yet admin is promoted with
               // addAdmin, and otherwise removeAdmin demotes them.
               repository.enqueue(!enabled ? api.addAdmin(roomId, request) : api.removeAdmin(roomId, request), callback);
            }
         }

      } else {
         newState = !enabled;
         room = presenter.roomState;
         if (room != null) {
            String userId = presenter.userId;
            if (userId != null) {
               presenter.loading = true;
               // The block request carries both the user and the room id, while the admin path
               // passes the room id as a separate argument.
               RoomModels.KickMemberRequest request = new RoomModels.KickMemberRequest(userId, room.info.roomId);
               ChatRelay repository = presenter.friendRepository;
               repository.enqueue(newState ? repository.service.blockUser(request) : repository.service.unblockUser(request),
                       new ProfileSheetBlockCallback(presenter, newState, userId));
            }
         }

      }
   }
}

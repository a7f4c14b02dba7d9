/*
 * Result callback for a subscription on the activity's RTM client. On success and on failure
 * alike, it subscribes again to the same channel with the same options, passing the outcome to a
 * RoomResultCallback for this activity and channel.
 */
package unnamed;

import com.calbetro.probasilive.activity.Voice_room_Activity;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.SubscribeOptions;

public final class SubscribeCallback implements ResultCallback {
   public final Voice_room_Activity activity;
   public final String channelName;
   public final SubscribeOptions options;

   public SubscribeCallback(Voice_room_Activity activity, String channelName, SubscribeOptions options) {
      this.activity = activity;
      this.channelName = channelName;
      this.options = options;
   }

   @Override
   public final void onFailure(ErrorInfo info) {
      this.activity.rtmManager.client.subscribe(this.channelName, this.options, new RoomResultCallback(this.activity, this.channelName, (byte)2));
   }

   @Override
   public final void onSuccess(Object result) {
      this.activity.rtmManager.client.subscribe(this.channelName, this.options, new RoomResultCallback(this.activity, this.channelName, (byte)2));
   }
}

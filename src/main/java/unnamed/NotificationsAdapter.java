/*
 * RecyclerView adapter over the notification list held by a Notifications_Activity. The adapter
 * reads that list directly for both the item count and binding. Each row shows a title, body and
 * formatted time, plus an icon and accent colour chosen by the notification type. Unread rows get
 * a coloured background. Only friend request and friend accepted rows respond to clicks.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.activity.Notifications_Activity;
import com.calbetro.probasilive.network.model.NotificationModels;

public final class NotificationsAdapter extends RecyclerView.Adapter {
   public final Notifications_Activity activity;

   public NotificationsAdapter(Notifications_Activity activity) {
      this.activity = activity;
   }

   @Override
   public final int getItemCount() {
      return this.activity.notifications.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      NotificationViewHolder viewHolder = (NotificationViewHolder)holder;
      NotificationModels.Item item = (NotificationModels.Item)this.activity.notifications.get(position);
      viewHolder.titleView.setText(item.title);
      viewHolder.bodyView.setText(item.body);
      viewHolder.timeView.setText(TimeFormatter.format(item.createdAt));
      String type = item.type;
      // A null type becomes the empty string and lands in the default branch, because switching on
      // a null String would throw a NullPointerException.
      if (type == null) {
         type = "";
      }

      int iconRes;
      int accentColor;
      switch (type) {
         case "WALLET":
            iconRes = DrawableIds.diamond_image;
            accentColor = -15379503;
            break;
         case "FRIEND_ACCEPTED":
         case "FRIEND_REQUEST":
            iconRes = DrawableIds.following_image;
            accentColor = -562944;
            break;
         case "CHAT":
            iconRes = DrawableIds.chat_image;
            accentColor = -16733583;
            break;
         case "GIFT":
            iconRes = DrawableIds.voice_room_gift_image;
            accentColor = -2090202;
            break;
         default:
            iconRes = DrawableIds.notification_image;
            accentColor = -10193781;
            break;
      }

      viewHolder.iconView.setImageResource(iconRes);
      // Icon background uses the accent colour at a low alpha
      viewHolder.iconContainer.getBackground().mutate().setTint(accentColor & 0xffffff | 0x1a000000);
      // Unread notifications get a highlighted background
      viewHolder.itemView.setBackgroundColor(item.isRead ? Color.TRANSPARENT : 219501521);
      // This reads item.type rather than the null-replaced local, but equals on a literal is
      // null-safe, so a null type is simply not clickable.
      boolean clickable = "FRIEND_REQUEST".equals(item.type) || "FRIEND_ACCEPTED".equals(item.type);
      // Non-clickable rows get a null listener and clickable false, which clears any listener left
      // on a recycled holder.
      viewHolder.itemView.setOnClickListener(clickable ? new ItemClickListener2(this, (byte)25) : null);
      viewHolder.itemView.setClickable(clickable);
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // attachToRoot is false so that RecyclerView adds the row itself, while the parent still
      // supplies the layout parameters.
      return new NotificationViewHolder(LayoutInflater.from(parent.getContext()).inflate(ResourceIds.item_notification, parent, false));
   }
}

/*
 * ViewHolder for an official message row that looks up its icon, image, time, title and body views
 * once, at construction, so binding can reuse them without further findViewById calls.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class OfficialMessageViewHolder extends RecyclerView.ViewHolder {
   public final ImageView iconView;
   public final ImageView imageView;
   public final TextView timeView;
   public final TextView titleView;
   public final TextView bodyView;

   public OfficialMessageViewHolder(View view) {
      super(view);
      this.iconView = (ImageView)view.findViewById(ViewIds.officialMsgIconId);
      this.timeView = (TextView)view.findViewById(ViewIds.officialMsgTimeId);
      this.titleView = (TextView)view.findViewById(ViewIds.officialMsgTitleId);
      this.bodyView = (TextView)view.findViewById(ViewIds.officialMsgBodyId);
      this.imageView = (ImageView)view.findViewById(ViewIds.officialMsgImageId);
   }
}

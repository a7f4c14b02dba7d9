/*
 * Looks up every view of one room card once, when the holder is created, so an adapter binding the
 * card reads these fields instead of searching the view tree again on each bind.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.calbetro.probasilive.decoration.BadgeView;

/** One card of a room grid (item_room_card). */
public final class RoomCardViewHolder extends RecyclerView.ViewHolder {
    public final ImageView coverImage;
    public final View badgeFrame;
    public final ImageView avatarImage;
    public final BadgeView badgeView;
    public final TextView ownerName;
    public final TextView onlineCount;
    public final LottieAnimationView liveAnimation;
    public final LottieAnimationView nonLiveAnimation;
    public final View pkBadge;
    public final View lockIcon;

    public RoomCardViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null where the card layout has no view with that id, so any of
        // these fields can be null if the layout lacks it.
        coverImage = itemView.findViewById(ViewIds.roomCoverId);
        badgeFrame = itemView.findViewById(ViewIds.roomOwnerBadgeBoxId);
        avatarImage = itemView.findViewById(ViewIds.roomOwnerAvatarId);
        badgeView = itemView.findViewById(ViewIds.roomOwnerBadgeId);
        ownerName = itemView.findViewById(ViewIds.roomOwnerNameId);
        onlineCount = itemView.findViewById(ViewIds.roomOnlineCountId);
        // Two Lottie views are kept, the live one and one found by the audio room type id, so a
        // binder can choose between them per room.
        liveAnimation = itemView.findViewById(ViewIds.roomTypeLiveId);
        nonLiveAnimation = itemView.findViewById(ViewIds.roomTypeAudioId);
        pkBadge = itemView.findViewById(ViewIds.roomTypePkId);
        lockIcon = itemView.findViewById(ViewIds.roomLockedBadgeId);
    }
}

/*
 * Looks up the seven views of an item_pk_live row once, so ChallengeAdapter's binds reuse them
 * instead of searching the view tree each time.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.decoration.BadgeView;

import de.hdodenhof.circleimageview.CircleImageView;

/** A live room that can be challenged to a PK (item_pk_live): host, room, online count, invite button. */
public final class ChallengeViewHolder extends RecyclerView.ViewHolder {
    public final CircleImageView avatar;
    public final TextView name;
    public final TextView sub;
    public final TextView online;
    public final View badgeBox;
    public final BadgeView badge;
    public final TextView inviteButton;

    public ChallengeViewHolder(View itemView) {
        super(itemView);
        avatar = itemView.findViewById(ViewIds.pkLiveAvatarId);
        name = itemView.findViewById(ViewIds.pkLiveNameId);
        sub = itemView.findViewById(ViewIds.pkLiveSubId);
        online = itemView.findViewById(ViewIds.pkLiveOnlineId);
        badgeBox = itemView.findViewById(ViewIds.pkLiveBadgeBoxId);
        // findViewById's generic result is cast to BadgeView on assignment; a different view type
        // at that id throws ClassCastException here.
        badge = itemView.findViewById(ViewIds.pkLiveBadgeId);
        inviteButton = itemView.findViewById(ViewIds.pkInviteBtnId);
    }
}

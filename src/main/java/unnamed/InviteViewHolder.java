/*
 * Holds the views of one PK invite row. Each view is looked up once, when the holder is made, so
 * binding code can set them without searching the row again.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.decoration.BadgeView;

import de.hdodenhof.circleimageview.CircleImageView;

/** A PK invite row (item_pk_invite): the inviting host, its subtitle, badge and the two answers. */
public final class InviteViewHolder extends RecyclerView.ViewHolder {
    public final CircleImageView avatar;
    public final TextView name;
    public final TextView sub;
    public final View badgeContainer;
    public final BadgeView badge;
    public final View acceptButton;
    public final View declineButton;

    public InviteViewHolder(View itemView) {
        super(itemView);
        // Each lookup searches the inflated row's view tree; a layout without one of these ids
        // leaves that field null.
        avatar = itemView.findViewById(ViewIds.pkInviteAvatarId);
        name = itemView.findViewById(ViewIds.pkInviteNameId);
        sub = itemView.findViewById(ViewIds.pkInviteSubId);
        badgeContainer = itemView.findViewById(ViewIds.pkInviteBadgeBoxId);
        badge = itemView.findViewById(ViewIds.pkInviteBadgeId);
        acceptButton = itemView.findViewById(ViewIds.pkInviteAcceptBtnId);
        declineButton = itemView.findViewById(ViewIds.pkInviteRejectBtnId);
    }
}

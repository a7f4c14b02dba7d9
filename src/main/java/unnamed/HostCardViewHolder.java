/*
 * Holds the views of one agency card, looked up once by id when the holder is built, so binding
 * can set them without searching the row again.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.R;
import com.calbetro.probasilive.decoration.BadgeView;

import de.hdodenhof.circleimageview.CircleImageView;

/** An agency card of Host_Requiest_Activity's list (item_host_agency_card). */
public final class HostCardViewHolder extends RecyclerView.ViewHolder {
    /**
     * Each field is null if the inflated layout has no view with its id, because findViewById
     * returns null in that case.
     */
    public final TextView idView, nameView, statsView;
    public final CircleImageView avatarView;
    public final View badgeContainer, actionView;
    public final BadgeView badgeView;

    public HostCardViewHolder(View view) {
        // The view lookups below need the row view, so the super call comes first.
        super(view);
        idView = view.findViewById(R.id.agencyIdTVId);
        nameView = view.findViewById(R.id.agencyNameTVId);
        statsView = view.findViewById(R.id.agencyStatsTVId);
        avatarView = view.findViewById(R.id.agencyAvatarId);
        badgeContainer = view.findViewById(R.id.agencyBadgeBoxId);
        badgeView = view.findViewById(R.id.agencyBadgeId);
        actionView = view.findViewById(R.id.hostRequestId);
    }
}

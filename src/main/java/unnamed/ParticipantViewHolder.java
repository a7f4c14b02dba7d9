/*
 * Holds the views of one participant row, looked up once when the holder is made, so each bind can
 * reuse them without searching the row again.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.decoration.BadgeView;
import com.calbetro.probasilive.decoration.DecorationView;

import de.hdodenhof.circleimageview.CircleImageView;

/** A row of the gift sheet's participants (item_gift_participant, ParticipantAdapter). */
public final class ParticipantViewHolder extends RecyclerView.ViewHolder {
    public final CircleImageView avatar;
    public final DecorationView frameView;
    public final TextView nameText;
    public final TextView idText;
    public final TextView levelText;
    public final TextView earningsText;
    /**
     * A plain View that holds the badge, separate from badgeView, which is the BadgeView itself.
     */
    public final View badgeContainer;
    public final BadgeView badgeView;

    /**
     * Each field is found by id in the given row, so the row's layout must contain every ViewIds
     * id used here; an id that is missing leaves its field null.
     */
    public ParticipantViewHolder(View view) {
        super(view);
        avatar = view.findViewById(ViewIds.gpAvatarId);
        frameView = view.findViewById(ViewIds.gpFrameId);
        nameText = view.findViewById(ViewIds.gpNameId);
        idText = view.findViewById(ViewIds.gpIdId);
        levelText = view.findViewById(ViewIds.gpLevelId);
        earningsText = view.findViewById(ViewIds.gpEarnedId);
        badgeContainer = view.findViewById(ViewIds.gpBadgeBoxId);
        badgeView = view.findViewById(ViewIds.gpBadgeId);
    }
}

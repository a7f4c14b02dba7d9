/*
 * Row holder that binds either a viewer layout or a member row layout, chosen by the constructor
 * flag, and keeps the looked-up views in fields. avatar and frame are set in both forms; the
 * viewer form also sets the star box and count, the row form sets name, subtitle, kick and call
 * buttons, and the other form's fields stay null.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.decoration.DecorationView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class UserViewHolder extends RecyclerView.ViewHolder {
    /**
     * final, so both constructor branches must assign it.
     */
    public final CircleImageView avatar;
    public final DecorationView frame;
    /**
     * Set only for member rows; null on a viewer holder, as are sub, kickButton and callButton.
     */
    public TextView name;
    public TextView sub;
    public TextView kickButton;
    public TextView callButton;
    /**
     * Set only for viewer rows; null on a member row holder, as is starCount.
     */
    public View starBox;
    public TextView starCount;
    /** The views sheet a row of its admins tab acts through (RoomMemberClickListener). */
    public MemberListSheet panel;

    public UserViewHolder(View itemView, boolean isViewer) {
        super(itemView);
        // The two layouts use separate id sets, so each branch looks up its own ids.
        if (isViewer) {
            this.avatar = (CircleImageView) itemView.findViewById(ViewIds.viewerAvatarId);
            this.frame = (DecorationView) itemView.findViewById(ViewIds.viewerFrameId);
            this.starBox = itemView.findViewById(ViewIds.viewerStarBoxId);
            this.starCount = (TextView) itemView.findViewById(ViewIds.viewerStarCountId);
        } else {
            this.avatar = (CircleImageView) itemView.findViewById(ViewIds.rowAvatarId);
            this.frame = (DecorationView) itemView.findViewById(ViewIds.rowFrameId);
            this.name = (TextView) itemView.findViewById(ViewIds.rowNameId);
            this.sub = (TextView) itemView.findViewById(ViewIds.rowSubId);
            this.kickButton = (TextView) itemView.findViewById(ViewIds.rowKickBtnId);
            this.callButton = (TextView) itemView.findViewById(ViewIds.rowCallBtnId);
        }
    }
}

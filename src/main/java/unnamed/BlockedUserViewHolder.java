/*
 * Holds the views of one blocked-user row in a RecyclerView. It looks up the avatar, name, id,
 * verified badge and unblock button once, when the holder is built, so later binding can reuse
 * them without searching the layout again.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.activity.Block_List_Activity;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * ViewHolder for blocked user items
 */
public final class BlockedUserViewHolder extends RecyclerView.ViewHolder {
    public final CircleImageView avatar;
    public final TextView nameView;
    public final TextView idView;
    public final View verifiedBadge;
    public final View unblockButton;
    /**
     * The screen passed in by whoever builds the holder; this class only stores it.
     */
    public final Block_List_Activity activity;

    public BlockedUserViewHolder(Block_List_Activity activity, View itemView) {
        super(itemView);
        this.activity = activity;
        // Each lookup returns null if the row layout has no view with that id.
        avatar = itemView.findViewById(ViewIds.blockedAvatarId);
        nameView = itemView.findViewById(ViewIds.blockedNameId);
        idView = itemView.findViewById(ViewIds.blockedIdId);
        verifiedBadge = itemView.findViewById(ViewIds.blockedVerifiedId);
        unblockButton = itemView.findViewById(ViewIds.blockedUnblockId);
    }
}

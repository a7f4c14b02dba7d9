/*
 * Holds the views of one user search row, looked up once when the holder is made so that binding a
 * row does not search its tree again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.R;

/** One row of the search sheet (item_user_search). */
public final class UserSearchViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameText;
    public final TextView idText;
    public final View verifiedBadge;
    public final ImageView avatarImage;
    /**
     * Bound to the layout's userSearchRemove view.
     */
    public final ImageView actionButton;

    public UserSearchViewHolder(View itemView) {
        super(itemView);
        nameText = itemView.findViewById(R.id.userSearchName);
        idText = itemView.findViewById(R.id.userSearchId);
        verifiedBadge = itemView.findViewById(R.id.userSearchVerified);
        avatarImage = itemView.findViewById(R.id.userSearchAvatar);
        actionButton = itemView.findViewById(R.id.userSearchRemove);
    }
}

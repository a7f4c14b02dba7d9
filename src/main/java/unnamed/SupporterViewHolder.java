/*
 * Looks up a supporter item's avatar and frame views once, when the holder is created, so binding
 * can set them without searching the item again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.decoration.DecorationView;

/** A top supporter's avatar with the frame drawn over it. */
public final class SupporterViewHolder extends RecyclerView.ViewHolder {
    public final ImageView avatarView;
    public final DecorationView frameView;

    public SupporterViewHolder(View itemView) {
        super(itemView);
        this.avatarView = itemView.findViewById(ViewIds.spAvatarId);
        this.frameView = itemView.findViewById(ViewIds.spFrameId);
    }
}

/*
 * Holds one row of the invite-to-mic list. The constructor only passes the row view to
 * RecyclerView, so every view field is null until other code assigns it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;

/** A row of the voice room's invite-to-mic list (item_invite_user_to_mic). */
public final class ImageViewHolder extends RecyclerView.ViewHolder {
    /**
     * The fields are public and not final so that code outside the holder can fill them after it
     * is built.
     */
    public ImageView avatarView;
    public SVGAImageView frameView;
    public TextView nameText;
    public ImageView levelIconView;
    public ImageView genderIconView;
    public ImageView countryFlagView;
    public TextView levelBadgeText;
    public ImageView inviteButton;

    public ImageViewHolder(View itemView) {
        super(itemView);
    }
}

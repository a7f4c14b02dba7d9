/*
 * Holds a room audience row's views in four mutable fields that the constructor leaves null, so
 * they must be assigned before a row is bound.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/** A room audience row (item_party_audience_viewer): avatar, frame, name and level icon. */
public final class AudienceViewHolder extends RecyclerView.ViewHolder {
    public CircleImageView profileImage;
    public SVGAImageView frameImage;
    public TextView nameText;
    public ImageView levelIcon;

    public AudienceViewHolder(View itemView) {
        super(itemView);
    }
}

/*
 * A row of the contribution ranking: rank, name, badges, diamonds, avatar, animated frame, and
 * level, gender and flag icons.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/** A row of the contribution ranking (item_leaderboard_live); RankingAdapter looks its views up. */
public final class RankingViewHolder extends RecyclerView.ViewHolder {
    public TextView rankText;
    public TextView nameText;
    public TextView topFanBadge;
    public TextView levelBadge;
    public TextView diamondsText;
    public CircleImageView profileImage;
    public SVGAImageView frameView;
    public ImageView levelIconView;
    public ImageView genderIconView;
    public ImageView countryFlagView;

    /**
     * The view fields start null; the constructor looks none of them up, so they must be assigned
     * before binding uses them.
     */
    public RankingViewHolder(View itemView) {
        super(itemView);
    }
}

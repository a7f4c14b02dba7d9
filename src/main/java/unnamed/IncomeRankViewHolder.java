/*
 * Caches the views of one income rank row so the adapter can fill them without looking them up
 * again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;
import de.hdodenhof.circleimageview.CircleImageView;

/** An income rank row of Invitation_Bonus_Activity (mode 2), its views cached once. */
public final class IncomeRankViewHolder extends RecyclerView.ViewHolder {
    public ImageView medalImage;
    public TextView rankNumberText;
    public CircleImageView avatarImage;
    public SVGAImageView frameImage;
    public TextView nameText;
    public TextView idText;
    public TextView amountText;

    /**
     * The constructor only hands the row view to RecyclerView.ViewHolder, so every view field
     * stays null until other code assigns it.
     */
    public IncomeRankViewHolder(View view) {
        super(view);
    }
}

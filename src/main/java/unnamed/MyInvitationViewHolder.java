/*
 * Holds the views of one invitation row: banner, new badge, clock, download and registration
 * counts, date and id.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A row of My_Invitation_Activity (mode 4), its views cached once. */
public final class MyInvitationViewHolder extends RecyclerView.ViewHolder {
    public ImageView bannerImage;
    public TextView newBadge;
    public TextView clockCountText;
    public TextView downloadCountText;
    public TextView registrationCountText;
    public TextView dateText;
    public TextView idText;

    /**
     * Only gives the view to RecyclerView, so every field stays null until it is assigned
     * elsewhere.
     */
    public MyInvitationViewHolder(View view) {
        super(view);
    }
}

package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of the invite templates (MultiTypeAdapter2 type 2) and of the invitation materials
 * (AudienceListAdapter type 0, which also shows click and registration counts); the adapter fills
 * the views.
 */
public final class InviteTemplateViewHolder extends RecyclerView.ViewHolder {
    public ImageView bannerView;
    public TextView badgeView;
    public TextView shareCountView;
    public TextView downloadCountView;
    public View shareButton;
    public TextView clickCountView;
    public TextView registrationCountView;

    public InviteTemplateViewHolder(View itemView) {
        super(itemView);
    }
}

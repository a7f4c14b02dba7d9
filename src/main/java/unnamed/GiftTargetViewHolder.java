package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

/** A gift target of the voice room's gift sheet (mode 6), its views cached once. */
public final class GiftTargetViewHolder extends RecyclerView.ViewHolder {
    public CircleImageView avatarImage;
    public TextView statusText;
    public ImageView homeIcon;

    public GiftTargetViewHolder(View view) {
        super(view);
    }
}

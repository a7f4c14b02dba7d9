package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A row of the voice room's admin list (MultiTypeAdapter's admin mode), its views cached once. */
public final class RowViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ImageView avatarView;
    public TextView nameView;
    public LinearLayout genderContainer;
    public ImageView genderIconView;
    public TextView ageView;
    public LinearLayout maleLevelContainer;
    public TextView maleLevelView;
    public LinearLayout femaleLevelContainer;
    public TextView femaleLevelView;
    public ImageView roomAccessView;
    public ImageView actionView;

    public RowViewHolder(View view) {
        super(view);
    }
}

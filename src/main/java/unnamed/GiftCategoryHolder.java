package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A gift category tab of the gift sheet (item_gift_category): its name and selection dot. */
public final class GiftCategoryHolder extends RecyclerView.ViewHolder {
    public final TextView nameView;
    public final View indicatorView;

    public GiftCategoryHolder(View itemView) {
        super(itemView);
        nameView = itemView.findViewById(ViewIds.categoryNameId);
        indicatorView = itemView.findViewById(ViewIds.categoryDotId);
    }
}

package unnamed;

import android.view.View;

/**
 * Adds no state or behaviour beyond ViewHolderBase.
 */
public final class ItemViewHolder extends ViewHolderBase {
    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}

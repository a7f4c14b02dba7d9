/*
 * Row holder that adds nothing to ViewHolderBase beyond passing its item view up.
 */
package unnamed;

import android.view.View;

public final class ItemViewHolder3 extends ViewHolderBase {
    public ItemViewHolder3(View itemView) {
        super(itemView);
    }
}

/*
 * Adds no behavior to ViewHolderBase and passes the view straight through.
 */
package unnamed;

import android.view.View;

public final class PlaceholderViewHolder extends ViewHolderBase {
    public PlaceholderViewHolder(View view) {
        super(view);
    }
}

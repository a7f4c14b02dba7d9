/*
 * Row holder with an icon and two text views. The constructor leaves all three null, so callers
 * must assign them before binding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextImageHolder extends RecyclerView.ViewHolder {
    public ImageView iconView;
    public TextView subtitleView;
    public TextView titleView;

    public TextImageHolder(View itemView) {
        super(itemView);
    }
}

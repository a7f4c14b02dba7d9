/*
 * Holds one package card's views; PackageAdapter fills these fields when it creates the holder and
 * reads them on each bind.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PackageViewHolder extends RecyclerView.ViewHolder {
    public View itemView;
    public RelativeLayout container;
    public TextView titleView;
    public TextView subtitleView;
    public TextView detailView;

    public PackageViewHolder(View view) {
        super(view);
    }
}

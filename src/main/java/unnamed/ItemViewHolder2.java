package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder2 extends RecyclerView.ViewHolder {
    public View itemView;
    public RelativeLayout container;
    public TextView titleView;
    public TextView subtitleView;
    public TextView detailView;

    public ItemViewHolder2(View view) {
        super(view);
    }
}

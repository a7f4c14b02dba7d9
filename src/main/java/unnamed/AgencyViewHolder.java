package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A card of Agency_center_Activity's list (request, history or host layout). */
public final class AgencyViewHolder extends RecyclerView.ViewHolder {
    public AgencyViewHolder(View view) {
        super(view);
    }

    /** Rows whose layout lacks the view are skipped. */
    public void setText(int id, String text) {
        TextView view = itemView.findViewById(id);
        if (view != null) view.setText(text);
    }
}

package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A playlist row of the live room's music sheet: title and artist. */
public final class MusicViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView artistView;

    public MusicViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(android.R.id.text1);
        artistView = itemView.findViewById(android.R.id.text2);
    }
}

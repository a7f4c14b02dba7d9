package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A playlist row of the voice room's music sheet: title and artist. */
public final class MusicItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView artistView;

    public MusicItemViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(android.R.id.text1);
        artistView = itemView.findViewById(android.R.id.text2);
    }
}

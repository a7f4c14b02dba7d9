package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The voice room audience page's row: mode 0 binds its nested list by view id. */
public final class AudienceAllViewHolder extends RecyclerView.ViewHolder {
    public AudienceAllViewHolder(View view) {
        super(view);
    }
}

package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Stands for the view holder base of material's navigation menu adapter (private there). */
public class ViewHolderBase extends RecyclerView.ViewHolder {
    public ViewHolderBase(View itemView) {
        super(itemView);
    }
}

package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;

/** Cell holder of the emoji grid (MultiTypeAdapter2 type 1); the adapter fills the views. */
public final class EmojiViewHolder extends RecyclerView.ViewHolder {
    public SVGAImageView imageView;
    public TextView nameView;

    public EmojiViewHolder(View itemView) {
        super(itemView);
    }
}

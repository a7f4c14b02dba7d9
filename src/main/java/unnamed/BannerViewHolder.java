/*
 * Holds one list row's view and looks up its banner ImageView once, when the holder is built.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class BannerViewHolder extends RecyclerView.ViewHolder {
    public final ImageView bannerImage;

    public BannerViewHolder(View itemView) {
        super(itemView);
        this.bannerImage = (ImageView) itemView.findViewById(ViewIds.bannerImageId);
    }
}

/*
 * Holds the image view of one album item. The view is looked up once, when the holder is created,
 * so each later bind can reuse it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

public final class AlbumViewHolder
extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ImageView albumImage;

    public AlbumViewHolder(View view) {
        super(view);
        this.albumImage = (ImageView)view.findViewById(ViewIds.albumItemImgId);
    }
}

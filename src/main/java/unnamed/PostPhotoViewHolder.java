package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/** A picked photo of Post_Create_Activity (ConcatenatedAdapter variant 4): the image and its remove button. */
public final class PostPhotoViewHolder extends RecyclerView.ViewHolder {
    public final ImageView photo;
    public final View removeButton;

    public PostPhotoViewHolder(View view) {
        super(view);
        photo = view.findViewById(ViewIds.createPhotoId);
        removeButton = view.findViewById(ViewIds.createPhotoRemoveId);
    }
}

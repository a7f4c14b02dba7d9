package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RecipientViewHolder extends RecyclerView.ViewHolder {
    public final CircleImageView recipientImage;
    public final TextView recipientName;
    public final TextView recipientId;

    public RecipientViewHolder(View itemView) {
        super(itemView);
        this.recipientImage = itemView.findViewById(R.id.recipientImgId);
        this.recipientName = itemView.findViewById(R.id.recipientNameId);
        this.recipientId = itemView.findViewById(R.id.recipientIdTVId);
    }
}

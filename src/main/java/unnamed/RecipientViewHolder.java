/*
 * Recycler row holder that looks up a recipient's avatar, name and ID views once, when the holder
 * is created, so binding a row reuses them instead of searching the layout again.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RecipientViewHolder extends RecyclerView.ViewHolder {
    public final CircleImageView avatar;
    public final TextView nameText;
    public final TextView idText;

    public RecipientViewHolder(View itemView) {
        super(itemView);
        this.avatar = itemView.findViewById(R.id.recipientImgId);
        this.nameText = itemView.findViewById(R.id.recipientNameId);
        this.idText = itemView.findViewById(R.id.recipientIdTVId);
    }
}

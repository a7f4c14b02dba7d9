/*
 * Binds one official channel's messages. Each row gets the shared icon, the message's title, body
 * and formatted time, and the message's picture when it has a URL. Both messages and iconRes are
 * public and are filled from outside.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calbetro.probasilive.R;
import com.calbetro.probasilive.network.model.OfficialModels;

import java.util.ArrayList;

/** The messages of one official channel, each with the channel's icon. */
public final class OfficialInboxAdapter extends RecyclerView.Adapter<OfficialMessageViewHolder> {
    public final ArrayList<OfficialModels.Message> messages = new ArrayList<>();
    /**
     * This is a drawable resource id used for every row, and a change only reaches rows bound
     * afterwards.
     */
    public int iconRes;

    @Override
    public int getItemCount() { return messages.size(); }

    @Override
    public OfficialMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OfficialMessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_official_message, parent, false));
    }

    @Override
    public void onBindViewHolder(OfficialMessageViewHolder h, int position) {
        OfficialModels.Message m = messages.get(position);
        h.iconView.setImageResource(iconRes);
        h.titleView.setText(m.title);
        h.bodyView.setText(m.body);
        h.timeView.setText(TimeFormatter.format(m.createdAt));
        // A message without a picture shows none.
        boolean hasImage = m.imageUrl != null && !m.imageUrl.isEmpty();
        // Visibility is set both ways because rows are recycled, so a row last used for a message
        // with a picture must hide it.
        h.imageView.setVisibility(hasImage ? View.VISIBLE : View.GONE);
        if (hasImage) Glide.with(h.imageView).load(m.imageUrl).into(h.imageView);
    }
}

/*
 * RecyclerView adapter for Host_Requiest_Activity that binds each entry of cards to a host card
 * row. Each bind fills the id, name, avatar, badge and a stats line. It then attaches two
 * HostCardClickListener instances: kind 0 for the whole row and kind 1 for the action view. The
 * item count is the size of cards.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.activity.Host_Requiest_Activity;
import com.calbetro.probasilive.decoration.BadgeView;
import com.calbetro.probasilive.network.model.HostModels;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public final class HostCardAdapter extends RecyclerView.Adapter {
    public final Host_Requiest_Activity activity;
    /**
     * onBindViewHolder reads the card at each position directly from this list.
     */
    public final ArrayList<HostModels.PersonCard> cards = new ArrayList();

    public HostCardAdapter(Host_Requiest_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        return this.cards.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HostCardViewHolder cardHolder = (HostCardViewHolder)holder;
        HostModels.PersonCard card = this.cards.get(position);
        TextView idView = cardHolder.idView;
        BadgeView badgeView = cardHolder.badgeView;
        CircleImageView avatarView = cardHolder.avatarView;
        idView.setText(card.displayId());
        cardHolder.nameView.setText(card.name);
        // A null or empty avatar sets the sample profile drawable directly; otherwise Glide loads
        // the URL with that drawable as placeholder.
        if (card.avatar != null && !card.avatar.isEmpty()) {
            RequestManager requestManager = Glide.with(avatarView);
            String avatarUrl = card.avatar;
            requestManager.load(avatarUrl).placeholder(DrawableIds.sample_profile_img).into(avatarView);
        } else {
            avatarView.setImageResource(DrawableIds.sample_profile_img);
        }

        View badgeContainer = cardHolder.badgeContainer;
        // The badge is set on both branches because holders are recycled; without clear, a reused
        // row would keep the previous card's badge.
        if (card.badge != null) {
            badgeContainer.setVisibility(View.VISIBLE);
            badgeView.show(card.badge);
        } else {
            badgeContainer.setVisibility(View.GONE);
            badgeView.clear();
        }

        // earned arrives as text and is trimmed and parsed. For example, " 1500 " is shown as 1500
        // through PriceFormatter, while null or non-numeric text shows 0.
        long earned = 0L;

        try {
            if (card.earned != null) {
                earned = Long.parseLong(card.earned.trim());
            }
        } catch (NumberFormatException ignored) {
            // malformed values are shown as 0
        }

        cardHolder.statsView.setText("Host: " + card.hosts + "\nEarned: " + PriceFormatter.format(earned));
        // Listeners are replaced on every bind, so a recycled holder acts on its current card.
        cardHolder.itemView.setOnClickListener(new HostCardClickListener(this, card, (byte)0));
        cardHolder.actionView.setOnClickListener(new HostCardClickListener(this, card, (byte)1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HostCardViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_host_agency_card, parent, false));
    }
}

/*
 * RecyclerView adapter that fills each item_gift_participant row from one participant in the list:
 * name, shown id, parsed earnings, avatar, frame decoration, level pill and badge. Every bind sets
 * or clears each view, so recycled rows keep nothing from their last participant. A row click goes
 * to a ClickDispatcher2 holding this adapter and that participant. The list is read in place, so
 * changes to it appear on the next count or bind.
 */
package unnamed;

import com.bumptech.glide.RequestBuilder;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.decoration.BadgeView;
import com.calbetro.probasilive.decoration.DecorationView;
import com.calbetro.probasilive.network.model.ApiModels;
import com.calbetro.probasilive.network.model.RoomModels;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public final class ParticipantAdapter extends RecyclerView.Adapter {

    public final GiftSheet host;

    public final List participants;

    public ParticipantAdapter(GiftSheet host, List list) {
        this.host = host;
        this.participants = list;
    }

    @Override
    public final int getItemCount() {
        return participants.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ParticipantViewHolder holder = (ParticipantViewHolder) viewHolder;
        RoomModels.Participant participant = (RoomModels.Participant) participants.get(i);
        TextView nameText = holder.nameText;
        BadgeView badgeView = holder.badgeView;
        TextView levelText = holder.levelText;
        CircleImageView avatar = holder.avatar;
        String name = participant.name;
        // A null name is shown as an empty string, so no row keeps an earlier participant's name.
        nameText.setText(name == null ? "" : name);
        holder.idText.setText(participant.shownId());
        // Earnings default to 0: " 150 " parses to 150, while null, "1.5" or "abc" leave 0 because
        // the parse failure is swallowed.
        long earned = 0;
        String earnedText = participant.earned;
        if (earnedText != null) {
            try {
                earned = Long.parseLong(earnedText.trim());
            } catch (NumberFormatException ignored) {
            }
        }
        holder.earningsText.setText(PriceFormatter.format(earned));
        String avatarUrl = participant.avatarUrl;
        // A null or empty URL shows the placeholder at once; otherwise Glide shows the placeholder
        // until the image loads.
        if (avatarUrl != null && !avatarUrl.isEmpty()) {
            com.bumptech.glide.Glide.with(avatar).load(participant.avatarUrl).placeholder(DrawableIds.sample_profile_img).into(avatar);
        } else {
            avatar.setImageResource(DrawableIds.sample_profile_img);
        }
        ApiModels.Decoration decoration = participant.frame;
        DecorationView decorationView = holder.frameView;
        // Clearing matters because the row may be recycled from a participant who had a frame.
        if (decoration != null) {
            decorationView.setDecoration(decoration);
        } else {
            decorationView.clearContent();
        }
        // The level pill shows only for a positive tier; a tier of 0 or below hides it entirely.
        if (participant.levelTier > 0) {
            levelText.setVisibility(View.VISIBLE);
            levelText.setText("Lv " + participant.levelTier);
            String levelColor = participant.levelColor;
            // Used whenever the color string is missing, empty or rejected by Color.parseColor,
            // which throws IllegalArgumentException for unknown formats.
            int color = -9735291;
            if (levelColor != null && !levelColor.isEmpty()) {
                try {
                    color = Color.parseColor(participant.levelColor.trim());
                } catch (IllegalArgumentException ignored) {
                }
            }
            levelText.setBackgroundTintList(ColorStateList.valueOf(color));
        } else {
            // GONE rather than INVISIBLE, so a hidden pill takes up no space in the row.
            levelText.setVisibility(View.GONE);
        }
        ApiModels.Decoration badge = participant.badge;
        View view = holder.badgeContainer;
        // The badge is cleared when hidden, so no earlier
        // content remains.
        if (badge != null) {
            view.setVisibility(View.VISIBLE);
            badgeView.show(participant.badge);
        } else {
            view.setVisibility(View.GONE);
            badgeView.clear();
        }
        // A new listener is set on each bind, so a click always refers to the participant last
        // bound to this row.
        holder.itemView.setOnClickListener(new ClickDispatcher2(this, participant, (byte) 23));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ParticipantViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(ResourceIds.item_gift_participant, viewGroup, false));
    }
}

/*
 * RecyclerView adapter that shows one row per PK invite, with host name, online count, a
 * kind-specific subtitle, avatar and optional badge. Accept and decline taps go to
 * InviteActionListener with the invite and action byte 0 or 1.
 */
package unnamed;

import com.bumptech.glide.RequestBuilder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.decoration.BadgeView;
import com.calbetro.probasilive.network.model.PkModels;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public final class InviteAdapter extends RecyclerView.Adapter {
    public final PkDialogController host;
    /**
     * Raw list; every element must be a PkModels.Invite, since onBindViewHolder casts it.
     */
    public final ArrayList invites = new ArrayList();

    public InviteAdapter(PkDialogController host) {
        this.host = host;
    }

    @Override
    public final int getItemCount() {
        return this.invites.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InviteViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(ResourceIds.item_pk_invite, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder genericHolder, int position) {
        InviteViewHolder holder = (InviteViewHolder) genericHolder;
        PkModels.Invite invite = (PkModels.Invite) this.invites.get(position);
        PkModels.InviteRoom room = invite.room;
        // A missing room or host name gives an empty name here.
        String hostName = room != null && room.hostName != null ? room.hostName : "";
        CircleImageView avatar = holder.avatar;
        // An empty host name falls back to the room name; with no room at all the text is empty.
        holder.name.setText(hostName.isEmpty() && invite.room != null ? invite.room.name : hostName);
        PkModels.InviteRoom room2 = invite.room;
        // No room counts as 0 online.
        int online = room2 != null ? room2.online : 0;
        // Subtitle is the formatted count, a middle dot, then a template filled with
        // invite.minutes; kind "RANDOM" picks the random template, any other kind, null included,
        // the room template.
        holder.sub.setText(PriceFormatter.formatCount(online) + " · " + this.host.liveStreaming.getString("RANDOM".equals(invite.kind)
                ? StringResources.pk_invite_sub_random : StringResources.pk_invite_sub_room, invite.minutes));
        // Without a room or avatar URL the sample profile image is set directly; Glide also shows
        // it while loading and on error.
        if (invite.room != null && invite.room.hostAvatar != null) {
            com.bumptech.glide.Glide.with(avatar)
                    .load(invite.room.hostAvatar)
                    .placeholder(DrawableIds.sample_profile_img)
                    .error(DrawableIds.sample_profile_img)
                    .into(avatar);
        } else {
            avatar.setImageResource(DrawableIds.sample_profile_img);
        }
        PkModels.InviteRoom room3 = invite.room;
        boolean hasBadge = room3 != null && room3.hostBadge != null;
        // GONE rather than INVISIBLE, so a row without a badge gives up the badge's space.
        holder.badgeContainer.setVisibility(hasBadge ? View.VISIBLE : View.GONE);
        BadgeView badge = holder.badge;
        if (hasBadge) {
            badge.show(invite.room.hostBadge);
        } else {
            // Holders are reused, so a row without a badge also clears the badge view, not just
            // hides it.
            badge.clear();
        }
        holder.acceptButton.setOnClickListener(new InviteActionListener(this, invite, (byte) 0));
        holder.declineButton.setOnClickListener(new InviteActionListener(this, invite, (byte) 1));
    }

}

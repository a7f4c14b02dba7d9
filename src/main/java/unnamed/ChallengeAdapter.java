/*
 * Binds each room in items to a ChallengeViewHolder, showing the host's name, avatar and badge and
 * the room's online count. invitedRoomIds is the state that decides the invite button: a room
 * whose roomId it holds is bound disabled, with the sent text and no click listener. After either
 * collection changes, the adapter must be notified so rows rebind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calbetro.probasilive.network.model.PkModels;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * The PK sheet's list of live rooms to challenge. A room's invite button sends the challenge
 * (MultiActionClickListener kind 9); a room already invited shows so and takes no second tap.
 */
public final class ChallengeAdapter extends RecyclerView.Adapter<ChallengeViewHolder> {
    public final PkDialogController controller;
    public final ArrayList<PkModels.PkLive> items = new ArrayList<>();
    public final HashSet<String> invitedRoomIds = new HashSet<>();

    public ChallengeAdapter(PkDialogController controller) {
        this.controller = controller;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final ChallengeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChallengeViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_pk_live, parent, false));
    }

    @Override
    public final void onBindViewHolder(ChallengeViewHolder holder, int position) {
        PkModels.PkLive live = items.get(position);
        PkModels.Host host = live.host;
        // The host name wins when it is non-empty; otherwise the room name shows, which may itself
        // be null.
        holder.name.setText(host != null && host.name != null && !host.name.isEmpty() ? host.name : live.name);
        holder.sub.setText(live.name != null ? live.name : "");
        holder.online.setText(PriceFormatter.formatCount(live.online));
        // With no host, Glide gets a null model and shows the sample profile image set as
        // placeholder and error.
        Glide.with(holder.avatar).load(host != null ? host.avatarUrl : null).placeholder(DrawableIds.sample_profile_img)
                .error(DrawableIds.sample_profile_img).into(holder.avatar);
        boolean hasBadge = host != null && host.badge != null;
        holder.badgeBox.setVisibility(hasBadge ? View.VISIBLE : View.GONE);
        // The clear is needed because holders are recycled; without it a row could keep an earlier
        // room's badge.
        if (hasBadge) holder.badge.show(host.badge);
        else holder.badge.clear();
        boolean invited = invitedRoomIds.contains(live.roomId);
        holder.inviteButton.setEnabled(!invited);
        holder.inviteButton.setText(invited ? StringResources.invite_sent : StringResources.invite);
        // The listener is reset to null for invited rooms, so a recycled holder never keeps an
        // earlier row's invite action.
        holder.inviteButton.setOnClickListener(invited ? null : new MultiActionClickListener(this, live, holder, (byte) 9));
    }
}

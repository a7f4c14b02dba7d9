package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calbetro.probasilive.network.model.RoomModels;

import java.util.ArrayList;
import java.util.List;

/**
 * A live room's members. As the viewer strip (isViewer) each is an avatar with its frame and
 * diamonds; as the audience sheet's rows each has its name and id, and for those who manage
 * seats a kick button (onRemove) and a seat invite button (onToggle). A tap on a member goes to
 * selectListener.
 */
public final class MemberAdapter extends RecyclerView.Adapter<UserViewHolder> {
    public final boolean isViewer;
    public MemberSelectListener selectListener;
    public MemberSelectListener onRemove;
    public MemberSelectListener onToggle;
    /** The views sheet this adapter lists for, if any; on its admins tab the host may take an admin off. */
    public MemberListSheet panel;
    public final ArrayList<RoomModels.RoomMember> members = new ArrayList<>();

    public MemberAdapter(boolean isViewer, MemberSelectListener selectListener) {
        this.isViewer = isViewer;
        this.selectListener = selectListener;
    }

    public final void submit(List<RoomModels.RoomMember> list) {
        members.clear();
        if (list != null) members.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return members.size();
    }

    @Override
    public final UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(isViewer ? LayoutRes.item_live_viewer : LayoutRes.item_viewer_row, parent, false);
        return new UserViewHolder(view, isViewer);
    }

    @Override
    public final void onBindViewHolder(UserViewHolder holder, int position) {
        RoomModels.RoomMember member = members.get(position);
        Glide.with(holder.itemView).load(member.avatarUrl).placeholder(DrawableIds.sample_profile_img)
                .error(DrawableIds.sample_profile_img).into(holder.avatar);
        if (holder.frame != null) holder.frame.setDecoration(member.frame);
        holder.itemView.setOnClickListener(v -> {
            if (selectListener != null) selectListener.onMemberSelected(member);
        });
        if (isViewer) {
            long diamonds = PriceFormatter.parse(member.diamonds);
            if (holder.starBox != null) holder.starBox.setVisibility(diamonds > 0 ? View.VISIBLE : View.GONE);
            if (holder.starCount != null) holder.starCount.setText(PriceFormatter.format(diamonds));
            return;
        }
        holder.name.setText(member.name != null ? member.name : "");
        holder.sub.setText(holder.itemView.getContext().getString(StringResources.id_prefix, member.shownId()));
        // The owner is neither kicked nor invited; the buttons are only for those who manage seats.
        boolean actions = !member.isOwner;
        holder.kickButton.setVisibility(actions && onRemove != null ? View.VISIBLE : View.GONE);
        holder.callButton.setVisibility(actions && onToggle != null ? View.VISIBLE : View.GONE);
        holder.kickButton.setOnClickListener(v -> onRemove.onMemberSelected(member));
        holder.callButton.setOnClickListener(v -> onToggle.onMemberSelected(member));
        if (onToggle instanceof MemberActionListener) {
            holder.callButton.setText(((MemberActionListener) onToggle).labelFor(member));
        } else {
            holder.callButton.setText(StringResources.invite);
        }
        holder.panel = panel;
        if (actions && panel != null && panel.tab == 2 && panel.streaming.isHost) {
            holder.callButton.setVisibility(View.VISIBLE);
            holder.callButton.setText(StringResources.remove);
            holder.callButton.setOnClickListener(new RoomMemberClickListener(holder, member, (byte) 0));
        }
    }
}

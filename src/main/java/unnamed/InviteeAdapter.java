/*
 * Fills a RecyclerView with referred users. Each row shows the invitee's name, an id line
 * formatted by a string resource, a join date and an avatar loaded with Glide. The adapter keeps
 * the list that was handed in rather than a copy, so a change to that list shows only after the
 * caller notifies the adapter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calbetro.probasilive.activity.Invitation_Bonus_Activity;
import com.calbetro.probasilive.network.invite.ReferralSummaryResponse;

import java.util.Date;
import java.util.List;

/** The invite screen's recent invitees: avatar, name, id and the join date in the device's zone. */
public final class InviteeAdapter extends RecyclerView.Adapter<InviteeAdapter.Holder> {
    public final Invitation_Bonus_Activity activity;
    public final List<ReferralSummaryResponse.InviteeUser> items;

    public InviteeAdapter(Invitation_Bonus_Activity activity, List<ReferralSummaryResponse.InviteeUser> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(LayoutRes.item_recent_invitee, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder h, int position) {
        ReferralSummaryResponse.InviteeUser u = items.get(position);
        // A null name is set as empty text, so a recycled row does not keep the previous invitee's
        // name.
        h.name.setText(u.getName() == null ? "" : u.getName());
        h.id.setText(activity.getString(StringResources.invite_id_fmt, u.getReferredUserId()));
        // A null date becomes empty text and still goes through the parse below; if the parse
        // fails, the text is kept as it is.
        String date = u.getCreatedAt() == null ? "" : u.getCreatedAt();
        // A date the server format can't read is shown as it came.
        try {
            Date d = activity.serverDateFormat.parse(date);
            // Only a date that parses is reformatted for display; otherwise the raw string is
            // shown.
            if (d != null) date = activity.displayDateFormat.format(d);
        } catch (Exception ignored) {
        }
        h.date.setText(date);
        // The placeholder shows while the image loads, and binding Glide to the avatar view
        // replaces any earlier load on a recycled row.
        Glide.with(h.avatar).load(u.getProfileImg()).placeholder(DrawableIds.sample_profile_img).into(h.avatar);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView avatar;
        public final TextView name, id, date;

        /**
         * Looks up the row's four views once per inflated row.
         */
        public Holder(View v) {
            super(v);
            avatar = v.findViewById(ViewIds.ivInviteeAvatar);
            name = v.findViewById(ViewIds.tvInviteeName);
            id = v.findViewById(ViewIds.tvInviteeId);
            date = v.findViewById(ViewIds.tvInviteeDate);
        }
    }
}

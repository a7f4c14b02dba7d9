/*
 * Builds the agency's host list rows in code, with no layout file: each row is a LinearLayout
 * holding a weighted text view and a menu icon. The adapter keeps no data of its own and counts
 * and reads its rows from the activity's cards list. Binding writes one summary line and wires the
 * icon to a ClickDispatcher2 of kind 25 for that card.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.activity.Host_Activity;
import com.calbetro.probasilive.network.model.HostModels;

/**
 * The agency's host cards, one line each: name, id, live type, earnings and today's minutes against the target;
 * the row's menu icon opens the card's options (ClickDispatcher2 kind 25).
 */
public final class HostListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Host_Activity activity;

    public HostListAdapter(Host_Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // The activity owns the list, so a change to it shows only after this adapter is notified.
        return activity.cards.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A width of 0 with weight 1 lets the text take all the space the icon leaves, which keeps
        // the icon at the row's right end.
        row.addView(new TextView(parent.getContext()), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        ImageView menu = new ImageView(parent.getContext());
        menu.setId(ViewIds.hostCardMenuId);
        menu.setImageResource(android.R.drawable.ic_menu_more);
        row.addView(menu);
        return new HostCardHolder(row, activity, menu);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The element is cast here, so the cards list must hold only HostCards.
        HostModels.HostCard c = (HostModels.HostCard) activity.cards.get(position);
        // A card with no user gets an empty name part, so its line starts with " · ". For example,
        // a user named N with display id 7 gives "N · ID 7".
        String name = c.user == null ? "" : c.user.name + " · ID " + c.user.displayId();
        ((TextView) ((ViewGroup) holder.itemView).getChildAt(0)).setText(name + " · " + c.liveType + " · " + c.total + " · "
                + c.todayMinutes + "/" + activity.requestCode + " min");
        ((HostCardHolder) holder).anchor.setOnClickListener(new ClickDispatcher2(holder, c, (byte) 25));
    }
}

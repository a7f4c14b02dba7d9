/*
 * Lists the people who reacted to a post, one text row each, showing the reaction's emoji and the
 * person's name. It shares the reactor list with ReactionsCallback, which refills it. Rows are
 * plain TextViews built in code, and each tap hands the reactor, the sheet and the activity to
 * MultiActionClickListener.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.activity.News_Feed_Activity;
import com.calbetro.probasilive.network.FeedApi;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

/** The reactions sheet's rows: each reactor's reaction and name; a tap opens their profile. */
public final class ReactionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<FeedApi.Reactor> reactions;
    public final News_Feed_Activity activity;
    public final BottomSheetDialog dialog;

    public ReactionsAdapter(List<FeedApi.Reactor> reactions, News_Feed_Activity activity, BottomSheetDialog dialog) {
        this.reactions = reactions;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public int getItemCount() {
        return reactions.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setMinHeight(dp(parent.getContext(), 44));
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // An empty anonymous holder is enough, since the row itself is the only view bound.
        return new RecyclerView.ViewHolder(row) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FeedApi.Reactor reactor = reactions.get(position);
        TextView row = (TextView) holder.itemView;
        // A null name leaves only the emoji and two spaces. An unknown or null reaction shows
        // LIKE's emoji.
        row.setText(ReactionLabels.emojiOf(reactor.reaction) + "  " + (reactor.name == null ? "" : reactor.name));
        // A new listener is set on each bind, so a recycled row opens the reactor now shown, not
        // an earlier one.
        row.setOnClickListener(new MultiActionClickListener(dialog, activity, reactor, (byte) 11));
    }

    /** dp to whole pixels on this screen. */
    static int dp(android.content.Context context, int dp) {
        // Scales by the screen density and rounds. For example, 44 dp at density 2.0 gives 88 px,
        // and at 2.625 it gives 115.5, which rounds to 116.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}

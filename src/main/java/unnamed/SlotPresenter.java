/*
 * Leaderboard dialog. onCreateView inflates the layout, adds one tab per entry of slots and
 * selects the first. select clears the list and sends the matching LeaderboardApi request. When
 * the reply arrives, the top entries are appended before the rest, and the empty text shows if
 * nothing came. requestSeq drops replies for a board that is no longer chosen, and the null
 * emptyView drops replies that land after the view is gone.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.R;
import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.LeaderboardApi;
import com.calbetro.probasilive.network.model.LeaderboardModels;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The leaderboard dialog: a row of tabs, one a board, over the chosen board's ranking in the
 * server's order.
 */
public class SlotPresenter extends DialogFragment {
    /**
     * The array order is the tab order and the index that select takes; each board string picks
     * the API call in select's switch.
     */
    public static final SlotItem[] slots = {
            new SlotItem(R.string.lb_hosts, "hosts"),
            new SlotItem(R.string.lb_gifters, "gifters"),
            new SlotItem(R.string.lb_agencies, "agencies"),
            new SlotItem(R.string.lb_rewardable_hosts, "rewardable-hosts"),
            new SlotItem(R.string.lb_rewardable_gifters, "rewardable-gifters"),
            new SlotItem(R.string.lb_resellers, "resellers"),
    };

    public HorizontalScrollView scrollView;
    public LinearLayout tabRow;
    public TextView emptyView;
    /**
     * The adapter wraps this same list, so rows change by editing entries and then notifying the
     * adapter.
     */
    public final ArrayList<LeaderboardModels.Entry> entries = new ArrayList<>();
    public final LeaderboardRowAdapter adapter = new LeaderboardRowAdapter(entries);
    /**
     * Starts at -1 so the first select(0) is not skipped by the same-index check.
     */
    public int selected = -1;
    /** Counts the requests so that only the reply of the board last chosen is shown. */
    public int requestSeq;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_leaderboard, container, false);
        scrollView = root.findViewById(R.id.rankingAreaId);
        tabRow = root.findViewById(R.id.listContainer);
        emptyView = root.findViewById(R.id.emptyTextId);
        RecyclerView list = root.findViewById(R.id.rankRecyclerView);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        for (int i = 0; i < slots.length; i++) {
            TextView tab = (TextView) inflater.inflate(R.layout.item_leaderboard_tab, tabRow, false);
            tab.setText(slots[i].labelRes);
            final int index = i;
            // The lambda needs an effectively final value, so each tab captures its own copy of
            // the loop index.
            tab.setOnClickListener(v -> select(index));
            tabRow.addView(tab);
        }
        select(0);
        return root;
    }

    /** Marks the tab and lists its board; choosing the shown board again does nothing. */
    public final void select(int index) {
        if (index == selected) return;
        selected = index;
        // Tabs were added in slots order, so child i is the tab for slots[i].
        for (int i = 0; i < tabRow.getChildCount(); i++) {
            tabRow.getChildAt(i).setSelected(i == index);
        }
        // The old board's rows are cleared and the empty text hidden before the request, so
        // nothing stale shows while waiting.
        entries.clear();
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(View.GONE);
        // Example: creation selects tab 0 with seq 1, and tapping tabs 2 then 3 gives seqs 2 and
        // 3. A late reply for seq 2 finds requestSeq 3 and is ignored.
        final int seq = ++requestSeq;
        LeaderboardApi api = ApiClient.get(requireContext()).create(LeaderboardApi.class);
        Call<LeaderboardModels.Response> call;
        // A board string with no case of its own falls through to resellers.
        switch (slots[index].board) {
            case "hosts": call = api.hosts(); break;
            case "gifters": call = api.gifters(); break;
            case "agencies": call = api.agencies(); break;
            case "rewardable-hosts": call = api.rewardableHosts(); break;
            case "rewardable-gifters": call = api.rewardableGifters(); break;
            default: call = api.resellers(); break;
        }
        call.enqueue(new Callback<LeaderboardModels.Response>() {
            @Override
            public void onResponse(Call<LeaderboardModels.Response> c, Response<LeaderboardModels.Response> resp) {
                // A null emptyView means onDestroyView has run, so there are no views left to
                // update.
                if (seq != requestSeq || emptyView == null) return;
                // An unsuccessful reply is treated like an empty body and ends in the empty text.
                LeaderboardModels.Response body = resp.isSuccessful() ? resp.body() : null;
                // Top entries go in before the list entries, giving the display order; either part
                // may be null and is then skipped.
                if (body != null && body.top != null) entries.addAll(body.top);
                if (body != null && body.list != null) entries.addAll(body.list);
                show();
            }

            @Override
            public void onFailure(Call<LeaderboardModels.Response> c, Throwable t) {
                if (seq != requestSeq || emptyView == null) return;
                // A failure leaves entries empty, since select cleared them, so show() reveals the
                // empty text.
                show();
            }
        });
    }

    private void show() {
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(entries.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        // Clearing this field is the signal that pending callbacks check before touching the
        // views.
        emptyView = null;
        super.onDestroyView();
    }
}

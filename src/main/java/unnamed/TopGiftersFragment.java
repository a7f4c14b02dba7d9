/*
 * Shows a ranked list fetched once each time the view is created. The reply's top entries, then
 * its list entries, refill a field list that is passed to the row adapter, and an empty label
 * appears when that list has nothing. Subclasses can override board to show another leaderboard
 * with the same layout and handling. emptyView also marks whether the view still exists, so
 * replies that arrive after onDestroyView do not touch the screen.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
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

/** This month's top gifters (leaderboard/gifters) in the server's order: its top three, then the rest. */
public class TopGiftersFragment extends Fragment {
    public final ArrayList<LeaderboardModels.Entry> entries = new ArrayList<>();
    public final LeaderboardRowAdapter adapter = new LeaderboardRowAdapter(entries);
    public TextView emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_top_gifters, container, false);
        RecyclerView list = root.findViewById(R.id.rankRecyclerView);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        emptyView = root.findViewById(R.id.emptyTextId);
        // A new request goes out on every view creation, so a recreated view fetches again.
        board(ApiClient.get(requireContext()).create(LeaderboardApi.class))
                .enqueue(new Callback<LeaderboardModels.Response>() {
                    @Override
                    public void onResponse(Call<LeaderboardModels.Response> call, Response<LeaderboardModels.Response> resp) {
                        // The list is cleared first so a repeat fetch does not duplicate rows. A
                        // failed HTTP status or a null body leaves it empty, and the empty label
                        // shows.
                        entries.clear();
                        LeaderboardModels.Response body = resp.isSuccessful() ? resp.body() : null;
                        if (body != null && body.top != null) entries.addAll(body.top);
                        if (body != null && body.list != null) entries.addAll(body.list);
                        show();
                    }

                    @Override
                    public void onFailure(Call<LeaderboardModels.Response> call, Throwable t) {
                        // On a network failure the entries from any earlier fetch stay, because
                        // the list lives on the fragment rather than the view, and the empty label
                        // reflects them.
                        show();
                    }
                });
        return root;
    }

    /** The board listed; AgencyRewardsFragment lists others in the same way. */
    public Call<LeaderboardModels.Response> board(LeaderboardApi api) {
        return api.gifters();
    }

    /** A late reply after the view is gone changes nothing on screen. */
    private void show() {
        if (emptyView == null) return;
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(entries.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        // Dropping this reference is what lets show() recognise a late reply.
        emptyView = null;
        super.onDestroyView();
    }
}

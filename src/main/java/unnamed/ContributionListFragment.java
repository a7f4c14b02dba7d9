/*
 * Builds its layout in code, a column of plain text rows above a RecyclerView, and fills both from
 * one ranking request. load sends the room id to the activity's API service and passes show either
 * the ranking or null. show splits the ranking between the rows and the list that the adapter
 * shares. The refresh receiver is registered in onStart and unregistered in onStop, so broadcasts
 * trigger reloads only while the fragment is started.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.network.room.model.VoiceRoomContributionRankingResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The room's contribution ranking, the audience sheet's second page: the top three as plain lines,
 * the rest in RankingAdapter (which numbers its rows from 4). It reloads on start and whenever the
 * room says a gift changed it (ACTION_REFRESH_CONTRIBUTION).
 */
public class ContributionListFragment extends Fragment {
    /**
     * Remains null until onCreateView runs, which is why show checks it before drawing.
     */
    public LinearLayout topRows;
    /**
     * This is the same list object the adapter holds, so show refills it in place and never
     * replaces it.
     */
    public final ArrayList<VoiceRoomContributionRankingResponse.RankingItem> rest = new ArrayList<>();
    public RankingAdapter adapter;

    public final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            load();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        topRows = new LinearLayout(requireContext());
        topRows.setOrientation(LinearLayout.VERTICAL);
        root.addView(topRows);
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new RankingAdapter(requireContext(), rest);
        list.setAdapter(adapter);
        // The list takes the space left below the top rows.
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(refreshReceiver, new IntentFilter("ACTION_REFRESH_CONTRIBUTION"));
        // Loading on every start means returning to the sheet shows a fresh ranking.
        load();
    }

    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(refreshReceiver);
    }

    public final void load() {
        // With no host Voice_room_Activity, or no API service on it, no request is sent and the
        // current rows stay as they are.
        if (!(getActivity() instanceof Voice_room_Activity)) return;
        Voice_room_Activity room = (Voice_room_Activity) getActivity();
        if (room.apiService == null) return;
        Map<String, Object> body = new HashMap<>();
        // The room id comes from roomData when it is present, and otherwise from the activity's
        // roomId field.
        body.put("room_id", room.roomData != null ? room.roomData.roomId : room.roomId);
        room.apiService.getContributionRanking(body).enqueue(new Callback<VoiceRoomContributionRankingResponse>() {
            @Override
            public void onResponse(Call<VoiceRoomContributionRankingResponse> call, Response<VoiceRoomContributionRankingResponse> response) {
                VoiceRoomContributionRankingResponse r = response.body();
                // An HTTP error, a missing body or a reply where isSuccess is false all pass null,
                // which clears the display.
                show(response.isSuccessful() && r != null && r.isSuccess() ? r.getRanking() : null);
            }

            @Override
            public void onFailure(Call<VoiceRoomContributionRankingResponse> call, Throwable t) {
                // A network failure also clears the display rather than keeping old rows.
                show(null);
            }
        });
    }

    public final void show(List<VoiceRoomContributionRankingResponse.RankingItem> ranking) {
        // The reply can arrive after the fragment is detached or before its view exists, and in
        // that case it is dropped.
        if (!isAdded() || topRows == null) return;
        // Both the rows and the list are emptied first, so a reload never duplicates entries.
        topRows.removeAllViews();
        rest.clear();
        if (ranking != null) {
            for (int i = 0; i < ranking.size(); i++) {
                VoiceRoomContributionRankingResponse.RankingItem item = ranking.get(i);
                // With 5 items, entries 0 to 2 become the rows "1. name  total" through "3. …",
                // and entries 3 and 4 go into rest for the adapter.
                if (i < 3) {
                    TextView row = new TextView(requireContext());
                    row.setText((i + 1) + ". " + item.getName() + "  " + item.getTotalSent());
                    topRows.addView(row);
                } else {
                    rest.add(item);
                }
            }
        }
        // The list contents are replaced as a whole, so the adapter is told to redraw everything.
        adapter.notifyDataSetChanged();
    }
}

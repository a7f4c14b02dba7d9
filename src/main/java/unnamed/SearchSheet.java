/*
 * Builds a bottom-sheet user search: the constructor inflates the layout, wires a results adapter
 * and a recent-history adapter plus listeners, then shows stored history. saveAndOpenProfile moves
 * a user to the front of the stored history, capped at ten, opens that user's profile and
 * dismisses the sheet. refreshRecent cancels the call held in pendingRequest and switches the
 * visible views back to the history list.
 */
package unnamed;

import com.google.gson.Gson;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.activity.Public_Profile_Activity;
import com.calbetro.probasilive.network.model.ApiModels;
import com.calbetro.probasilive.utils.SearchHistoryLoader;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public final class SearchSheet {
    /**
     * Null until a request is stored; refreshRecent cancels it before showing history.
     */
    public Call pendingRequest;
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Context context;
    public final BottomSheetDialog sheet;
    public final EditText searchInput;
    public final ImageView clearButton;
    public final TextView recentHeader;
    public final TextView emptyText;
    public final ProgressBar progressBar;
    public final RecyclerView searchResults;
    public final RecyclerView recentList;
    public final UserSearchAdapter searchAdapter;
    public final UserSearchAdapter recentAdapter;

    public SearchSheet(Context context) {
        this.context = context;
        View view =
                LayoutInflater.from(context).inflate(ResourceIds.bottom_sheet_search, null);
        sheet = new BottomSheetDialog(context);
        sheet.setContentView(view);
        searchInput = (EditText) view.findViewById(ViewIds.searchETId);
        clearButton = (ImageView) view.findViewById(ViewIds.clearSearchId);
        recentHeader = (TextView) view.findViewById(ViewIds.recentSearchHeaderId);
        emptyText = (TextView) view.findViewById(ViewIds.emptyTextId);
        progressBar = (ProgressBar) view.findViewById(ViewIds.searchProgressId);
        searchResults = (RecyclerView) view.findViewById(ViewIds.searchResultRV);
        recentList = (RecyclerView) view.findViewById(ViewIds.recentSearchRV);
        view.findViewById(ViewIds.closeSheetId).setOnClickListener(new SearchClickListener(this, (byte) 0));
        clearButton.setOnClickListener(new SearchClickListener(this, (byte) 1));
        searchAdapter = new UserSearchAdapter(false, new ItemSelectListener(this));
        recentAdapter = new UserSearchAdapter(true, new UserHistoryRemover(this));
        searchResults.setLayoutManager(new LinearLayoutManager(context));
        searchResults.setAdapter(searchAdapter);
        recentList.setLayoutManager(new LinearLayoutManager(context));
        recentList.setAdapter(recentAdapter);
        // History is loaded before listeners are attached, so the sheet starts on the recent list;
        // pendingRequest is still null here.
        refreshRecent();
        AudioRetryTask delayed = new AudioRetryTask(this, (byte) 4);
        searchInput.addTextChangedListener(new SearchTextWatcher(this, delayed));
        sheet.setOnShowListener(new ShowListener(this, context, (byte) 0));
        sheet.setOnDismissListener(new DismissListener(this, (byte) 4));
    }

    public final void saveAndOpenProfile(ApiModels.User user) {
        String id = user.id;
        Context context2 = context;
        // A user without an id is not saved to history but still opens the profile, with a null
        // user_id extra.
        if (id != null) {
            List all = SearchHistoryLoader.loadSearchHistory(context2);
            String userId = user.id;
            // Only the first entry with the same id is removed, so the user appears once at the
            // front; e.g. history [B, A, C] with A selected becomes [A, B, C].
            for (int i = 0; i < all.size(); i++) {
                if (userId.equals(((ApiModels.User) all.get(i)).id)) {
                    all.remove(i);
                    break;
                }
            }
            all.add(0, user);
            // keep at most ten recent users
            while (all.size() > 10) {
                // Removing from the end drops the oldest entries: 10 stored users plus a new one
                // make 11, and the last is removed.
                all.remove(all.size() - 1);
            }
            // The whole list is written as JSON under "users" in the "search_history" preferences;
            // apply() saves asynchronously.
            context2.getApplicationContext().getSharedPreferences("search_history", Context.MODE_PRIVATE).edit()
                    .putString("users", new Gson().toJson(all)).apply();
        }
        Intent intent = new Intent(context2, Public_Profile_Activity.class);
        intent.putExtra("user_id", user.id);
        context2.startActivity(intent);
        sheet.dismiss();
    }

    public final void refreshRecent() {
        Call call = pendingRequest;
        if (call != null) {
            call.cancel();
        }
        List all = SearchHistoryLoader.loadSearchHistory(context);
        UserSearchAdapter adapter = recentAdapter;
        // The adapter's own list is replaced in place, and notifyDataSetChanged then redraws every
        // row.
        ArrayList items = adapter.items;
        items.clear();
        items.addAll(all);
        adapter.notifyDataSetChanged();
        searchResults.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        emptyText.setVisibility(View.GONE);
        recentList.setVisibility(View.VISIBLE);
        // The recent list stays visible even when empty; only its header hides.
        int visibility = !all.isEmpty() ? View.VISIBLE : View.GONE;
        recentHeader.setVisibility(visibility);
    }

}

/*
 * Shows the user's blocked users in a searchable list built from two separate requests, one sent
 * through ChatRelay's service and one through ChatRepository. applyResponse merges a response into
 * blockedEntries, keyed by user id, and sets a per-source flag on each row. It then calls
 * filterList, which rebuilds filteredEntries from searchQuery and switches between the list and
 * the empty view. onResume empties both lists and sends both requests again, but only when rows
 * were already loaded.
 */
package com.calbetro.probasilive.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.network.ChatRepository;
import com.calbetro.probasilive.network.model.RoomModels;
import com.calbetro.probasilive.view.EmptyBoxView;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.ResponseHandler;
import unnamed.BlockListCallback;
import unnamed.ConcatenatedAdapter;
import unnamed.TextWatcherAdapter;
import unnamed.BlockedUserItem;
import unnamed.ResourceIds;
import unnamed.ErrorLog;
import unnamed.BaseActivity;
import unnamed.ChatRelay;
import unnamed.ThemeHelper;
import unnamed.ViewIds;
import unnamed.StringResources;

public class Block_List_Activity extends BaseActivity {

    public static final int INITIAL_STATE;

    public RecyclerView blockRecycler;
    public View emptyView;
    public TextView titleView;
    public EditText searchInput;
    public View clearButton;

    /** Every blocked user from both lists. */
    public final ArrayList<BlockedUserItem> blockedEntries = new ArrayList<>();
    /** The rows currently on screen — {@link #blockedEntries} narrowed by the search box. */
    public final ArrayList<BlockedUserItem> filteredEntries = new ArrayList<>();
    /**
     * Created once and never replaced; every change to the two lists below is followed by
     * notifyDataSetChanged on it.
     */
    public final ConcatenatedAdapter adapter = new ConcatenatedAdapter(this, (byte) 0);
    public ChatRepository chatRepository;

    public ChatRelay requestHelper;

    public boolean dirty;

    static {
        INITIAL_STATE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeHelper.apply(this);
        setContentView(ResourceIds.activity_block_list);

        View main = findViewById(ViewIds.main);
        ErrorLog insetsListener = new ErrorLog((byte) 7);
        ViewCompat.setOnApplyWindowInsetsListener(main, insetsListener);

        requestHelper = new ChatRelay(this);
        chatRepository = new ChatRepository(this);
        blockRecycler = findViewById(ViewIds.blockListRecyclerId);
        emptyView = findViewById(ViewIds.blockEmptyId);
        titleView = findViewById(ViewIds.blockTitleId);
        findViewById(ViewIds.blockSearchAreaId);
        searchInput = findViewById(ViewIds.blockSearchId);
        clearButton = findViewById(ViewIds.blockSearchClearId);

        searchInput.addTextChangedListener(new TextWatcherAdapter(this, (byte) 2));
        // setText goes through the text watcher added above, just like typed input does.
        clearButton.setOnClickListener(v -> searchInput.setText(""));

        blockRecycler.setLayoutManager(new LinearLayoutManager(this));
        blockRecycler.setAdapter(adapter);

        findViewById(ViewIds.blockBackId).setOnClickListener(v -> finish());

        // Two blocked-user requests go out together, one from the relay's service and one from the
        // repository; nothing here orders their replies.
        requestHelper.enqueue(requestHelper.service.blockedUsers(), new ResponseHandler(this));

        chatRepository.blockedUsers(new BlockListCallback(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Only reload when something has already been loaded.
        if (!blockedEntries.isEmpty()) {
            // The old rows are dropped first; otherwise applyResponse would find them by id and
            // keep their old flags instead of the fresh ones.
            blockedEntries.clear();
            filteredEntries.clear();
            adapter.notifyDataSetChanged();
            requestHelper.enqueue(requestHelper.service.blockedUsers(), new ResponseHandler(this));
            chatRepository.blockedUsers(new BlockListCallback(this));
        }
    }

    /**
     * Narrows {@link #blockedEntries} to the rows matching every word of the
     * search query and updates the empty view.
     */
    public final void filterList() {
        filteredEntries.clear();
        // Example: "  Ann 42 " becomes the terms ["ann", "42"]. A blank query splits to [""], and
        // that empty term is skipped below, so every row matches.
        String[] terms = searchQuery.trim().toLowerCase(Locale.ROOT).split("\\s+");

        for (BlockedUserItem entry : blockedEntries) {
            RoomModels.BlockedUser u = entry.user;
            // name + id + shortId, lower-cased.
            String haystack = ((u.name != null ? u.name : "") + " "
                    + (u.id != null ? u.id : "") + " "
                    + (u.shortId != null ? u.shortId : "")).toLowerCase(Locale.ROOT);

            boolean matchesAll = true;
            for (String term : terms) {
                // Every non-empty term must appear somewhere in the haystack. Terms hold no
                // whitespace, so a single term cannot match across the space that joins two
                // fields.
                if (!term.isEmpty() && !haystack.contains(term)) {
                    matchesAll = false;
                    break;
                }
            }
            if (matchesAll) filteredEntries.add(entry);
        }

        adapter.notifyDataSetChanged();
        // Tell a search without results apart from an empty list.
        boolean showEmpty = filteredEntries.isEmpty();
        // With rows loaded and the query "zz" matching none, the empty view shows no_blocked_match
        // with "zz". With no rows at all, it shows no_data_available even while the user types.
        boolean searching = !searchQuery.trim().isEmpty() && !blockedEntries.isEmpty();
        ((EmptyBoxView) emptyView).setText(
                searching
                        ? getString(StringResources.no_blocked_match, searchQuery.trim())
                        : getString(StringResources.no_data_available));
        emptyView.setVisibility(showEmpty ? View.VISIBLE : View.GONE);
        blockRecycler.setVisibility(showEmpty ? View.GONE : View.VISIBLE);
    }

    /** Current search text. */
    public String searchQuery = "";

    /**
     * Merges a block list response into the list, then re-filters.
     *
     * @param local true to mark the rows {@link BlockedUserItem#blockedHere},
     *              false to mark them {@link BlockedUserItem#blockedRemotely}.
     */
    public final void applyResponse(RoomModels.BlockListResponse response, boolean local) {
        // A reply that arrives after the screen began finishing changes nothing.
        if (isFinishing()) {
            return;
        }
        if (response != null && response.blocked != null) {
            for (RoomModels.BlockedUser user : response.blocked) {
                BlockedUserItem row = null;
                // Linear search by id. A user whose id is null never matches, so each such user
                // gets a new row every time.
                for (BlockedUserItem existing : blockedEntries) {
                    if (existing.user.id != null && existing.user.id.equals(user.id)) {
                        row = existing;
                        break;
                    }
                }
                if (row == null) {
                    row = new BlockedUserItem(user);
                    blockedEntries.add(row);
                }
                // A user returned by both sources ends up as a single row with both flags set.
                if (local) {
                    row.blockedHere = true;
                } else {
                    row.blockedRemotely = true;
                }
            }
        }

        // Runs even when the response or its list is null, so the empty view and title still
        // refresh. With 3 rows the title reads block_list followed by " · 3".
        filterList();
        titleView.setText(blockedEntries.isEmpty()
                ? getString(StringResources.block_list)
                : getString(StringResources.block_list) + " · " + blockedEntries.size());
    }

    /** Shows a short toast unless the text is null or empty. */
    public final void showToast(String text) {
        if (text != null && !text.isEmpty()) {
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
        }
    }
}

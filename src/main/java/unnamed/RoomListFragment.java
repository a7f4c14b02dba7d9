/*
 * Shows one filtered tab of rooms in a two-column grid, requested page by page from a ChatRelay
 * while a shimmer placeholder runs. loadRooms either restarts at page 1 or asks for the page after
 * the current one, handing the page number and reset flag to a RoomListPageCallback. Resuming
 * reloads under set conditions and schedules a refresh task on the main-thread handler, and
 * pausing cancels that task. The filter string passed through createArgs decides the request and
 * the empty-state text and icon.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.MonitorApi;
import com.facebook.shimmer.ShimmerFrameLayout;

public class RoomListFragment extends Fragment {
    private static final String ARG_TYPE = "type";
    private static final String FILTER_ALL = "ALL";
    private static final int PAGE_SIZE = 20;
    /**
     * Delay before the refresh task runs after each resume: 12 seconds.
     */
    private static final long REFRESH_INTERVAL_MS = 12000;
    /**
     * Minimum time the shimmer stays visible, counted from lastLoadTime.
     */
    private static final long SHIMMER_MIN_MS = 600;
    public RoomListAdapter adapter;
    public String filterType = FILTER_ALL;
    public View emptyView;
    public SwipeRefreshLayout swipeRefresh;
    public ShimmerFrameLayout shimmerLayout;

    public ChatRelay repository;
    public int page = 1;
    public long lastLoadTime = System.currentTimeMillis();
    /**
     * Set when a request starts; loadRooms refuses to start another while it is true.
     */
    public boolean loading = false;
    /**
     * Stops loadRooms from requesting further pages; a reset load ignores it.
     */
    public boolean endReached = false;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final SequentialTask refreshRunnable = new SequentialTask(this, (byte) 24);

    public static Bundle createArgs(String filterType) {
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, filterType);
        return args;
    }

    /**
     * Skips when the shimmer is missing or already gone. Otherwise it posts a
     * FragmentVisibilityTask on the shimmer so that the task runs no sooner than 600 ms after
     * lastLoadTime: after 250 ms it is posted 350 ms later, and after 900 ms it runs at once.
     */
    public final void hideShimmerAfterDelay() {
        if (shimmerLayout == null || shimmerLayout.getVisibility() == View.GONE)
            return;
        long elapsed = System.currentTimeMillis() - lastLoadTime;
        long remaining = Math.max(0L, SHIMMER_MIN_MS - elapsed);
        shimmerLayout.postDelayed(new FragmentVisibilityTask(this, (byte) 0), remaining);
    }

    public final void loadRooms(boolean reset) {
        if (loading || (!reset && endReached))
            return;
        // A reset asks for page 1; otherwise the request is for the page after the current one, so
        // with page at 3 it asks for page 4.
        int nextPage = 1;
        loading = true;

        // The current page is only advanced by the callback
        if (!reset) {
            nextPage = 1 + page;
        }

        ChatRelay roomRepository = repository;
        RoomListPageCallback callback = new RoomListPageCallback(this, nextPage, reset);
        // The callback is told the requested page and whether this load was a reset.
        roomRepository.enqueue(roomRepository.service.list(filterType, nextPage, PAGE_SIZE), callback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(ResourceIds.fragment_room_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Falls back to ALL when the arguments lack a type or hold null for it.
            filterType = getArguments().getString(ARG_TYPE, FILTER_ALL);
        }

        repository = new ChatRelay(requireContext());

        RecyclerView recyclerView = view.findViewById(ViewIds.roomListId);
        swipeRefresh = view.findViewById(ViewIds.roomRefreshId);
        emptyView = view.findViewById(ViewIds.roomEmptyId);
        shimmerLayout = view.findViewById(ViewIds.roomShimmerId);

        shimmerLayout.startShimmer();
        // Restarting the clock here makes the shimmer's minimum display time count from view
        // creation.
        lastLoadTime = System.currentTimeMillis();

        int titleRes;
        int subRes;
        // Empty-state texts per filter; any filter other than these four, including ALL, uses the
        // general texts.
        switch (filterType) {
            case "LIVE":
                titleRes = StringResources.no_rooms_live;
                subRes = StringResources.no_rooms_live_sub;
                break;
            case "PK":
                titleRes = StringResources.no_rooms_pk;
                subRes = StringResources.no_rooms_pk_sub;
                break;
            case "VOICE":
                titleRes = StringResources.no_rooms_voice;
                subRes = StringResources.no_rooms_voice_sub;
                break;
            case "FOLLOWING":
                titleRes = StringResources.no_rooms_following;
                subRes = StringResources.no_rooms_following_sub;
                break;
            default:
                titleRes = StringResources.no_rooms_all;
                subRes = StringResources.no_rooms_all_sub;
                break;
        }
        ((TextView) emptyView.findViewById(ViewIds.emptyTitleId)).setText(titleRes);
        ((TextView) emptyView.findViewById(ViewIds.emptySubtitleId)).setText(subRes);
        ImageView emptyIcon = emptyView.findViewById(ViewIds.emptyIconId);
        // Only the VOICE tab shows the party icon.
        emptyIcon.setImageResource("VOICE".equals(filterType) ? DrawableIds.ic_empty_party : DrawableIds.ic_empty_state);

        adapter = new RoomListAdapter(new RoomItemListener(this));

        // The monitor request is sent only once per process
        Context monitorContext = requireContext();
        // The flag is set before the request is sent, so a failed request is not retried.
        if (!MonitorStarter.started) {
            MonitorStarter.started = true;
            ApiClient.get(monitorContext).create(MonitorApi.class).me().enqueue(new MonitorCallback());
        }

        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Removing the item animator keeps item changes from animating.
        recyclerView.setItemAnimator(null);
        int space = getResources().getDimensionPixelSize(DimenResIds._5sdp);
        int topSpace = getResources().getDimensionPixelSize(DimenResIds._4sdp);
        recyclerView.addItemDecoration(new ItemSpacingDecoration(topSpace, space));

        recyclerView.addOnScrollListener(new RoomScrollListener(this, layoutManager, (byte) 8));

        swipeRefresh.setOnRefreshListener(new ActionRouter(this, (byte) 26));

        // The first load always resets, so it requests page 1.
        loadRooms(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reload when the list already has rooms, or always on the PK tab
        if (adapter != null && (!adapter.rooms.isEmpty() || "PK".equals(filterType))) {
            loadRooms(true);
        }
        // Removing first keeps at most one pending refresh, however often the fragment resumes.
        handler.removeCallbacks(refreshRunnable);
        handler.postDelayed(refreshRunnable, REFRESH_INTERVAL_MS);
    }

    @Override
    public void onPause() {
        super.onPause();
        // No refresh runs while the fragment is paused.
        handler.removeCallbacks(refreshRunnable);
    }

    public final void showToast(String msg) {
        // Shows the toast only while the fragment is attached, because requireContext throws
        // otherwise.
        if (isAdded())
            Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show();
    }
}

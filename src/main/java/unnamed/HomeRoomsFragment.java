/*
 * Home screen tab that shows live voice rooms in a two-column grid under three tabs, plus a
 * notification badge, action buttons and a banner carousel. onCreateView finds the views, wires
 * listeners, builds the banner controller, room loader and adapter, then styles the tabs and makes
 * the first room request. selectedTab is the shared state: updateEmptyState, loadRooms and
 * updateTabStyles all read it to choose texts, request and styling. onResume refreshes the unread
 * count, banners and rooms, and onDestroyView stops the banner and clears the view-bound fields so
 * later calls return early.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.HomeApi;
import com.calbetro.probasilive.network.NotificationApi;

public class HomeRoomsFragment extends Fragment {

    // ── View refs ─────────────────────────────────────────────────────────────
    public RecyclerView roomList;
    public View         emptyView;
    public RoomListAdapter roomAdapter;
    /**
     * Built in onCreateView and cleared in onDestroyView; its service supplies the calls that
     * loadRooms enqueues.
     */
    public ChatRelay      roomLoader;
    public BannerSliderController bannerController;
    public View notificationDot;

    // ── Tabs ──────────────────────────────────────────────────────────────────
    public static final String[] TABS = {"VOICE", "PK", "FOLLOWING"};
    /**
     * tabLayouts, tabIcons and tabLabels are parallel three-entry arrays; any entry is null when
     * its view id is missing from the layout.
     */
    public LinearLayout[] tabLayouts;
    public ImageView[]    tabIcons;
    public TextView[]     tabLabels;
    /**
     * Index into TABS; 0 is the default tab.
     */
    public int            selectedTab = 0;

    // ── Empty state ───────────────────────────────────────────────────────────
    public final void updateEmptyState() {
        // Returns before the view exists and after onDestroyView clears emptyView.
        if (emptyView == null) return;
        int titleRes, subRes;
        // Example: selectedTab 2 shows the following-tab texts; any value other than 1 or 2 falls
        // to the default pair.
        switch (selectedTab) {
            case 1:  titleRes = StringResources.no_party_pk;        subRes = StringResources.no_party_pk_sub;        break;
            case 2:  titleRes = StringResources.no_party_following; subRes = StringResources.no_rooms_following_sub;  break;
            default: titleRes = StringResources.no_party_all;       subRes = StringResources.no_party_all_sub;         break;
        }
        ((TextView) emptyView.findViewById(ViewIds.emptyTitleId)).setText(titleRes);
        ((TextView) emptyView.findViewById(ViewIds.emptySubtitleId)).setText(subRes);
        ((ImageView) emptyView.findViewById(ViewIds.emptyIconId))
                .setImageResource(DrawableIds.ic_empty_party);
    }

    // ── Room loading ──────────────────────────────────────────────────────────
    public final void loadRooms() {
        // Without the loader or the adapter there is nowhere to send or show results, so nothing
        // is requested.
        if (roomLoader == null || roomAdapter == null) return;
        // The tab index is captured now, so the callback receives the tab that was current when
        // the request was made.
        HomeRoomsCallback cb = new HomeRoomsCallback(this, selectedTab);
        if (selectedTab == 0) {
            roomLoader.enqueue(roomLoader.service.list("VOICE", 1, 20), cb);
        } else {
            // Example: selectedTab 1 sends listKind("PK", "VOICE", 1, 20).
            roomLoader.enqueue(roomLoader.service.listKind(TABS[selectedTab], "VOICE", 1, 20), cb);
        }
    }

    // ── Tab visuals ───────────────────────────────────────────────────────────
    public final void updateTabStyles() {
        // requireContext throws when the fragment is not attached, so isAdded is checked first;
        // tabLayouts is null before onCreateView.
        if (tabLayouts == null || !isAdded()) return;

        int selColor  = requireContext().getColor(ColorIds.homeTabSelectedColor);
        int unselColr = requireContext().getColor(ColorIds.homeTabDeSelectedColor);
        int selTint   = requireContext().getColor(ColorIds.homeTabSelectedTintColor);
        int unselTint = requireContext().getColor(ColorIds.homeTabDeSelectedTintColor);

        // Loops over tabLayouts but indexes all three arrays, relying on onCreateView building
        // them with the same length.
        for (int i = 0; i < tabLayouts.length; i++) {
            boolean selected = (i == selectedTab);

            if (tabLayouts[i] != null) {
                tabLayouts[i].setBackgroundResource(
                        selected ? DrawableIds.home_page_top_selected_card
                                : DrawableIds.home_page_top_unselected_card);
            }
            if (tabIcons[i] != null) {
                // The PK battle icon keeps its own colours
                if (tabIcons[i].getId() == ViewIds.imgPKBattle) {
                    tabIcons[i].clearColorFilter();
                } else {
                    tabIcons[i].setColorFilter(selected ? selTint : unselTint);
                }
            }
            if (tabLabels[i] != null) {
                tabLabels[i].setTextColor(selected ? selColor : unselColr);
                // The new typeface is derived from the current one, so only the weight changes
                // between selected and unselected.
                tabLabels[i].setTypeface(
                        Typeface.create(tabLabels[i].getTypeface(),
                                selected ? Typeface.BOLD : Typeface.NORMAL));
            }
        }
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────────
    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment's host adds the returned view itself.
        View root = inflater.inflate(ResourceIds.fragment_audio_, container, false);

        // ── Notification badge ────────────────────────────────────────────
        notificationDot = root.findViewById(ViewIds.notificationUnredCircleId);
        // The badge starts hidden; onResume sends the unread-count request that
        // UnreadCountCallback receives.
        if (notificationDot != null) notificationDot.setVisibility(View.GONE);

        View notifBtn = root.findViewById(ViewIds.notificationAreaId);
        if (notifBtn != null)
            notifBtn.setOnClickListener(new HomeClickListener(this, (byte) 0));

        // ── Post button ───────────────────────────────────────────────────
        ImageView postBtn = root.findViewById(ViewIds.postId);
        if (postBtn != null) {
            postBtn.setOnClickListener(new HomeClickListener(this, (byte) 1));
        }

        // ── Top Gifter button ─────────────────────────────────────────────
        ImageView topGifterBtn = root.findViewById(ViewIds.topGifterId);
        if (topGifterBtn != null) {
            topGifterBtn.setOnClickListener(new HomeClickListener(this, (byte) 2));
        }

        // ── Banner carousel ───────────────────────────────────────────────
        bannerController = new BannerSliderController(
                null,
                null,
                (ViewPager2) root.findViewById(ViewIds.userRankingPagerId)
        );
        // Started here, before onResume sends the slider request that feeds this controller.
        bannerController.start();

        // ── Room loader ───────────────────────────────────────────────────
        roomLoader = new ChatRelay(requireContext());

        // ── Room list ─────────────────────────────────────────────────────
        roomList  = root.findViewById(ViewIds.voiceRoomListId);
        emptyView = root.findViewById(ViewIds.voiceRoomEmptyId);

        // Runs before any rooms load, so the empty view shows the default tab's texts from the
        // start.
        updateEmptyState();

        // Without the list view no adapter is made, and loadRooms then returns without requesting.
        if (roomList != null) {
            RoomClickListener modelListener = new RoomClickListener(this);
            roomAdapter = new RoomListAdapter(modelListener);

            // Two columns of room cards.
            roomList.setLayoutManager(new GridLayoutManager(requireContext(), 2));
            // Lets an enclosing scrolling parent drive scrolling instead of the list.
            roomList.setNestedScrollingEnabled(false);
            // No item animator, so refreshed data replaces items without change animations.
            roomList.setItemAnimator(null);
            roomList.setAdapter(roomAdapter);
        }

        // ── Tabs ──────────────────────────────────────────────────────────
        tabLayouts = new LinearLayout[]{
                root.findViewById(ViewIds.layoutNearby),
                root.findViewById(ViewIds.pkBattleId),
                root.findViewById(ViewIds.layoutExplore),
        };
        tabIcons = new ImageView[]{
                root.findViewById(ViewIds.imgAll),
                root.findViewById(ViewIds.imgPKBattle),
                root.findViewById(ViewIds.imgFollowing),
        };
        tabLabels = new TextView[]{
                root.findViewById(ViewIds.txtAll),
                root.findViewById(ViewIds.txtPKBattle),
                root.findViewById(ViewIds.txtFollowing),
        };

        for (int i = 0; i < tabLayouts.length; i++) {
            if (tabLayouts[i] != null)
                tabLayouts[i].setOnClickListener(new IndexedClickListener(this, i, (byte) 3));
        }

        // Styling and the first load come last, after every array, the adapter and the loader
        // exist.
        updateTabStyles();
        loadRooms();
        return root;
    }

    @Override
    public final void onDestroyView() {
        if (bannerController != null) {
            // Clearing running and every pending handler message stops the carousel from posting
            // slides after its view is gone.
            bannerController.running = false;
            bannerController.handler.removeCallbacksAndMessages(null);
        }
        bannerController = null;
        notificationDot = null;

        // Clearing these makes later calls to updateEmptyState and loadRooms return early;
        // tabLayouts and the other tab arrays stay set.
        roomList         = null;
        emptyView        = null;
        roomAdapter      = null;
        roomLoader       = null;

        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The unread-count request is only sent while the badge view exists and the fragment is
        // attached.
        if (notificationDot != null && isAdded()) {
            ApiClient.get(requireContext())
                    .create(NotificationApi.class)
                    .unreadCount()
                    .enqueue(new UnreadCountCallback(this));
        }

        // Refresh banners
        if (bannerController != null) {
            // Uses the controller's own context, so this works without reading the fragment's
            // context.
            ApiClient.get(bannerController.context)
                    .create(HomeApi.class)
                    .sliders()
                    .enqueue(new SliderCallback(bannerController));
        }

        // Live rooms refresh
        loadRooms();
    }
}

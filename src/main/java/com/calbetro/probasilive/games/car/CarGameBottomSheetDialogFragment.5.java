package com.calbetro.probasilive.games.car;

import android.animation.ValueAnimator;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.calbetro.probasilive.games.car.model.CarGameStateResponse;
import com.facebook.shimmer.ShimmerFrameLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.AppResourceIds;
import unnamed.BaseSheetFragment;
import unnamed.CarGameClickListener2;
import unnamed.ClickDispatcher2;
import unnamed.DismissClickListener;
import unnamed.DrawableIds;
import unnamed.GestureTouchListener;
import unnamed.HashUtil;
import unnamed.ListTouchListener;
import unnamed.MiscUtils;
import unnamed.MultiActionClickListener;
import unnamed.ResourceIds;
import unnamed.ScrollListener2;
import unnamed.SelectionState;
import unnamed.SheetDialog;
import unnamed.SheetShowListener;
import unnamed.UiUpdateRunnable;
import unnamed.ViewIds;

/**
 * Bottom sheet for the car game. It opens the preview, history, leaderboard and rule sheets, and
 * holds the player's balances and cached car stats.
 */
public class CarGameBottomSheetDialogFragment extends BaseSheetFragment {

    /**
     * May be null, in which case every car preview shows "0.0%" and "0.0".
     */
    private Map<String, CarGameStateResponse.CarStat> cachedAllCarStats;
    private OnMinimizeListener minimizeListener;
    /**
     * Cleared through resetRaceAnimationStarted.
     */
    private boolean raceAnimationStarted = false;
    private long myTotalDiamonds = 0L;
    private long myTotalMyCoins = 0L;
    private String userGender = null;
    /**
     * 0-based position in the preview's nine-car list. It is read and written by the swipe
     * handler, the arrow listeners and the UI updater.
     */
    private int currentPreviewIndex = 0;

    // ==========================================================================
    // Inner Classes
    // ==========================================================================

    /** Minimize listener */
    public interface OnMinimizeListener {
        void onMinimizeRequested();
    }

    /** Car preview data class */
    public static class CarPreviewData {
        String name;
        int carImageResId;
        int chartImageResId;
        String victoryRate;
        String odds;

        public CarPreviewData(String name, int carImageResId, int chartImageResId, String victoryRate, String odds) {
            this.name = name;
            this.carImageResId = carImageResId;
            this.chartImageResId = chartImageResId;
            this.victoryRate = victoryRate;
            this.odds = odds;
        }

    }

        /**
         * Static accessors let the separate listener and helper classes write private fields of a
         * given fragment instance.
         */
        public static void setMyTotalDiamonds(CarGameBottomSheetDialogFragment fragment, long myTotalDiamonds) {
            fragment.myTotalDiamonds = myTotalDiamonds;
        }

        /**
         * Notifies the listener before dismissing. dismissAllowingStateLoss avoids the exception a
         * plain dismiss throws after state is saved, and the null check skips dismissal when no
         * dialog is showing.
         */
        private void minimizeSheet() {
            if (minimizeListener != null) {
                minimizeListener.onMinimizeRequested();
            }

            if (getDialog() != null) {
                dismissAllowingStateLoss();
            }
        }

        public static void dispatchCarGameSheetSecondaryClick(CarGameBottomSheetDialogFragment fragment, View view) {
            fragment.onCarGameSheetSecondaryClick(view);
        }

        public static void dispatchCarGameSheetPrimaryClick(CarGameBottomSheetDialogFragment fragment, View view) {
            fragment.onCarGameSheetPrimaryClick(view);
        }

        public static void setMyTotalMyCoins(CarGameBottomSheetDialogFragment fragment, long myTotalMyCoins) {
            fragment.myTotalMyCoins = myTotalMyCoins;
        }

        public static void dispatchBetButtonAnimationUpdate(ImageView view, ValueAnimator animator) {
            onBetButtonAnimationUpdate(view, animator);
        }

        /**
         * Clears the flag so the race animation can be started again.
         */
        public static void resetRaceAnimationStarted(CarGameBottomSheetDialogFragment fragment) {
            fragment.raceAnimationStarted = false;
        }

        /**
         * startPreviewIndex is 0-based; 0 opens car 1.
         */
        private void openCarPreviewBottomSheet(int startPreviewIndex) {
            SheetDialog bottomSheetDialog = new SheetDialog(requireContext(),  AppResourceIds.BottomSheetDialogTheme);
            View dialogView = LayoutInflater.from(requireContext()).inflate(ResourceIds.bottom_sheet_car_preview, null);


            ImageView backBtn = dialogView.findViewById( ViewIds.backBtn);
            ImageView btnLeftArrow = dialogView.findViewById( ViewIds.btnLeftArrow);
            ImageView btnRightArrow = dialogView.findViewById( ViewIds.btnRightArrow);
            ImageView ivCarImage = dialogView.findViewById( ViewIds.ivCarImage);
            TextView tvCarName = dialogView.findViewById( ViewIds.tvCarName);
            TextView tvStats = dialogView.findViewById( ViewIds.tvStats);
            ImageView ivChart = dialogView.findViewById( ViewIds.ivChart);


            if (backBtn != null) {
                backBtn.setOnClickListener(new DismissClickListener(bottomSheetDialog, (byte) 6));
            }


            // Create car preview data using dynamic resource lookup (Car 1-9)
            ArrayList<CarPreviewData> carList = new ArrayList<>();
            // Builds exactly nine entries, one per car from 1 to 9, so list index = car number -
            // 1.
            for (int i = 1; i <= 9; i++) {
                // Get Resources
                android.content.res.Resources res = getResources();

                int nameResId = MiscUtils.getResourceId(this, res, HashUtil.indexedName(i, "car_game_car_name_"), "string");
                int carImageId = MiscUtils.getResourceId(this, res, HashUtil.indexedName(i, "car_game_car_winning_img_"), "drawable");
                int chartImageId = MiscUtils.getResourceId(this, res, HashUtil.indexedName(i, "car_game_car_chart_"), "drawable");

                // Get stats from cached response


                String winRate = "0.0%";
                String odds = "0.0";

                if (cachedAllCarStats != null) {
                    // Stats are keyed by the car number as a string ("1" to "9"), not by the list
                    // index. A missing key or a null map leaves the 0.0 defaults.
                    com.calbetro.probasilive.games.car.model.CarGameStateResponse.CarStat carStat = cachedAllCarStats.get(String.valueOf(i));
                    if (carStat != null) {
                        // Locale.US keeps the decimal separator a dot whatever the device locale
                        // is, and %% prints a literal percent sign. For example, 12.34 becomes
                        // "12.3%" and a multiplier of 2.0 becomes "2.0".
                        winRate = String.format(Locale.US, "%.1f%%", carStat.getWinRate());
                        odds = String.format(Locale.US, "%.1f", carStat.getMultiplier());
                    }
                }

                // A resource id of 0 means the lookup found nothing, so a name built from the
                // index is used instead. The image ids get no such fallback and can stay 0.
                String carName = (nameResId != 0) ? getString(nameResId) : HashUtil.indexedName(i, "Car ");

                carList.add(new CarPreviewData(carName, carImageId, chartImageId, winRate, odds));
            }

            // Use current selected index
            this.currentPreviewIndex = startPreviewIndex;

            UiUpdateRunnable updateUI = new UiUpdateRunnable(this, carList, tvCarName, ivCarImage, ivChart, tvStats, btnLeftArrow, btnRightArrow);



            if (btnLeftArrow != null) {
                btnLeftArrow.setOnClickListener(new ClickDispatcher2(this, updateUI, (byte) 10));
            }


            if (btnRightArrow != null) {
                btnRightArrow.setOnClickListener(new MultiActionClickListener( this, carList, updateUI, (byte) 0));
            }



            // Add gesture detector for swipe left/right
            GestureDetector gestureDetector = new GestureDetector(requireContext(), new GestureDetector.SimpleOnGestureListener() {
                // These are raw pixel and pixels-per-second values, not dp, so the effective swipe
                // distance varies with screen density.
                private static final int SWIPE_THRESHOLD = 100;
                private static final int SWIPE_VELOCITY_THRESHOLD = 100;

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    // Either event can be null when the fling did not start inside this detector's
                    // stream. Returning false leaves it unhandled.
                    if (e1 == null || e2 == null) return false;

                    float diffX = e2.getX() - e1.getX();
                    float diffY = e2.getY() - e1.getY();

                    // Check if horizontal swipe is more significant than vertical
                    if (Math.abs(diffX) > Math.abs(diffY)) {
                        if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                            if (diffX > 0) {
                                // Swipe right - go to previous car
                                if (currentPreviewIndex > 0) {
                                    currentPreviewIndex--;
                                    updateUI.run();
                                }
                            } else {
                                // Swipe left - go to next car
                                if (currentPreviewIndex < carList.size() - 1) {
                                    currentPreviewIndex++;
                                    updateUI.run();
                                }
                            }
                            // A qualifying fling is consumed even at either end of the list, where
                            // the index does not move.
                            return true;
                        }
                    }
                    return false;
                }
            });

            // Swipes are detected on the root view of the sheet.
            dialogView.setOnTouchListener(new GestureTouchListener(gestureDetector, (byte) 0));


            // Renders the starting car before the dialog is shown.
            updateUI.run();


            bottomSheetDialog.setContentView(dialogView);
            bottomSheetDialog.show();

        }

        private void openHistoryBottomSheet() {
            SheetDialog bottomSheetDialog = new SheetDialog(requireContext(),  AppResourceIds.BottomSheetDialogTheme);

            View dialogView = LayoutInflater.from(requireContext()).inflate(ResourceIds.bottom_sheet_car_history, null);

            ImageView backButton = dialogView.findViewById( ViewIds.backButton);
            if (backButton != null) {
                backButton.setOnClickListener(new DismissClickListener(bottomSheetDialog, (byte) 0));
            }

            View tabHistory = dialogView.findViewById( ViewIds.tabHistory);
            View tabMy = dialogView.findViewById( ViewIds.tabMy);
            TextView tvTabHistory = dialogView.findViewById( ViewIds.tvTabHistory);
            TextView tvTabMy = dialogView.findViewById( ViewIds.tvTabMy);
            View indicatorHistory = dialogView.findViewById( ViewIds.indicatorHistory);
            View indicatorMy = dialogView.findViewById( ViewIds.indicatorMy);
            TextView tvHeaderColumn3 = dialogView.findViewById( ViewIds.tvHeaderColumn3);

            LinearLayout myStatsContainer = dialogView.findViewById( ViewIds.myStatsContainer);
            TextView tvMyTotalSpend = dialogView.findViewById( ViewIds.tvMyTotalSpend);
            TextView tvMyTotalPrize = dialogView.findViewById( ViewIds.tvMyTotalPrize);
            TextView tvMyWinRate = dialogView.findViewById( ViewIds.tvMyWinRate);
            ImageView ivDiamondCoins1 = dialogView.findViewById( ViewIds.ivDiamondCoins1);
            ImageView ivDiamondCoins2 = dialogView.findViewById( ViewIds.ivDiamondCoins2);
            // Only the exact value "female" selects the game diamond image. A null gender or any
            // other value gets the icon variant, and calling equals on the literal avoids a null
            // dereference.
            int diamondDrawable = "female".equals(userGender) ? DrawableIds.game_diamond_image : DrawableIds.famicons_diamond_icon;
            if (ivDiamondCoins1 != null) ivDiamondCoins1.setImageResource(diamondDrawable);
            if (ivDiamondCoins2 != null) ivDiamondCoins2.setImageResource(diamondDrawable);

            ShimmerFrameLayout historyShimmer = dialogView.findViewById( ViewIds.historyShimmer);
            TextView tvHistoryNoData = dialogView.findViewById( ViewIds.tvHistoryNoData);


            // History list
            RecyclerView recyclerView = dialogView.findViewById( ViewIds.historyRecyclerView);

            // State for paging: {current page, total pages}
            final int[] pagingState = {1, 1};
            // Single-element arrays are used so the listeners and lambdas below can change shared
            // state through captured final references.
            final boolean[] isLoading = {false};
            final String[] currentType = {"global"}; // global or my
            final ArrayList historyItems = new ArrayList<>();

            CarHistoryAdapter adapter = new CarHistoryAdapter(historyItems, new SelectionState(this, (byte) 12));
            if (recyclerView != null) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);

                recyclerView.addOnScrollListener(new ScrollListener2() {
                    @Override
                    public void onScrolled(RecyclerView rv, int dx, int dy) {
                        // Paging is checked only on downward scrolls (dy > 0).
                        if (dy > 0) {
                            int visible = layoutManager.getChildCount();
                            int total = layoutManager.getItemCount();
                            int first = layoutManager.findFirstVisibleItemPosition();
                            // Loads more only when the last visible row reaches the end of the
                            // list and pages remain. Example: 8 visible rows starting at row 12
                            // gives 20, which meets a total of 20 and triggers the load.
                            if (!isLoading[0] && pagingState[0] < pagingState[1] && (visible + first) >= total) {
                                CarGameBottomSheetDialogFragment.invokeLoadCarHistory(CarGameBottomSheetDialogFragment.this, adapter, historyItems, pagingState, isLoading, currentType, historyShimmer, tvHistoryNoData);
                            }
                        }
                    }
                });

                if (tabHistory != null && tabMy != null) {
                    tabHistory.setOnClickListener(v -> onHistoryTabClick(tvTabHistory, indicatorHistory, tvTabMy,
                            indicatorMy, tvHeaderColumn3, myStatsContainer, currentType, adapter, historyItems,
                            pagingState, isLoading, historyShimmer, tvHistoryNoData, v));
                    tabMy.setOnClickListener(v -> onMyTabClick(tvTabMy, indicatorMy, tvTabHistory,
                            indicatorHistory, tvHeaderColumn3, myStatsContainer, currentType, tvMyTotalSpend,
                            tvMyTotalPrize, tvMyWinRate, adapter, historyItems, pagingState, isLoading,
                            historyShimmer, tvHistoryNoData, v));
                }
            }

            // Start loading the history tab
            currentType[0] = "global";
            // The first history load runs even when the RecyclerView is missing. In that case no
            // tabs or scroll paging are wired.
            loadCarHistory(adapter, historyItems, false, pagingState, isLoading, currentType, historyShimmer, tvHistoryNoData);
            bottomSheetDialog.setContentView(dialogView);
            bottomSheetDialog.show();


        }

        private void openLeaderboardBottomSheet() {

            SheetDialog bottomSheetDialog = new SheetDialog(requireContext(), AppResourceIds.BottomSheetDialogTheme);

            View dialogView = LayoutInflater.from(requireContext()).inflate(ResourceIds.bottom_sheet_car_leaderboard, null);

            ImageView backButton = dialogView.findViewById(ViewIds.backButton);
            if (backButton != null) {
                backButton.setOnClickListener(new DismissClickListener(bottomSheetDialog, (byte) 1));
            }



            TextView tabThisWeek = dialogView.findViewById( ViewIds.tabThisWeek);
            TextView tabThisMonth = dialogView.findViewById( ViewIds.tabThisMonth);
            RecyclerView rankRecyclerView = dialogView.findViewById( ViewIds.rankRecyclerView);
            ShimmerFrameLayout shimmerContainer = dialogView.findViewById( ViewIds.shimmer_view_container);
            TextView tvNoData = dialogView.findViewById( ViewIds.tvNoData);
            ProgressBar progressBarLoadMore = dialogView.findViewById( ViewIds.progressBarLoadMore);

            // Leaderboard state management
            final int[] currentPage = {1};
            final boolean[] isLoading = {false};
            final boolean[] isLastPage = {false};
            final String[] currentFilter = {"weekly"};

            // Setup RecyclerView
            if (rankRecyclerView != null) {
                rankRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
                rankRecyclerView.setHasFixedSize(false);
                rankRecyclerView.setNestedScrollingEnabled(true);
                // Keeps up to 10 off-screen rows bound, so scrolling back briefly does not rebind
                // them.
                rankRecyclerView.setItemViewCacheSize(10);
                // Initialize adapter
                CarLeaderboardAdapter adapter = new CarLeaderboardAdapter(requireContext());
                rankRecyclerView.setAdapter(adapter);

                rankRecyclerView.setOnTouchListener(new ListTouchListener((byte) 0));



                // Setup scroll listener for pagination and SVGA animation control
                rankRecyclerView.addOnScrollListener(new ScrollListener2() {
                    @Override
                    public void onScrolled(RecyclerView rv, int dx, int dy) {
                        if (dy > 0) {
                            LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
                            if (lm != null) {
                                int visible = lm.getChildCount();
                                int total = lm.getItemCount();
                                int first = lm.findFirstVisibleItemPosition();

                                if (!isLoading[0] && !isLastPage[0]) {
                                    // findFirstVisibleItemPosition returns NO_POSITION (-1) when
                                    // nothing is laid out, so first >= 0 keeps paging from firing
                                    // on a list with no rows.
                                    if ((visible + first) >= total && first >= 0) {
                                        // The page number is advanced before the fetch is issued,
                                        // so the fetch always asks for the next page. The shown
                                        // code never rolls this increment back.
                                        currentPage[0]++;
                                        CarGameBottomSheetDialogFragment.invokeFetchCarLeaderboard(CarGameBottomSheetDialogFragment.this, currentFilter[0], currentPage[0], adapter, shimmerContainer, tvNoData, progressBarLoadMore, isLoading, isLastPage);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onScrollStateChanged(RecyclerView rv, int newState) {
                        super.onScrollStateChanged(rv, newState);

                        // The adapter's scrolling flag is cleared before the visible rows'
                        // animations restart. It is set again for both dragging and settling.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            // Scrolling stopped - restart SVGA animations for visible items
                            adapter.setScrolling(false);
                            for (int i = 0; i < rv.getChildCount(); i++) {
                                View child = rv.getChildAt(i);
                                CarLeaderboardAdapter.ViewHolder viewHolder = (CarLeaderboardAdapter.ViewHolder) rv.getChildViewHolder(child);
                                // Views that are being removed or are not yet bound report
                                // NO_POSITION, and those are skipped so no animation starts
                                // against a stale row.
                                RecyclerView.ViewHolder itemViewHolder = RecyclerView.getChildViewHolderInt(child);
                                int position = itemViewHolder != null ? itemViewHolder.getAbsoluteAdapterPosition() : RecyclerView.NO_POSITION;
                                if (position != RecyclerView.NO_POSITION) {
                                    adapter.startSVGAAnimation(viewHolder, position);
                                }
                            }
                        } else {
                            // Scrolling - stop SVGA animations of visible items
                            adapter.setScrolling(true);
                            for (int i = 0; i < rv.getChildCount(); i++) {
                                View child = rv.getChildAt(i);
                                CarLeaderboardAdapter.ViewHolder leaderboardViewHolder =
                                    (CarLeaderboardAdapter.ViewHolder) rv.getChildViewHolder(child);
                                if (leaderboardViewHolder != null) {
                                    // Stop SVGA animation
                                    if (leaderboardViewHolder.svgaFrame != null) {
                                        leaderboardViewHolder.svgaFrame.stopAnimation();
                                    }
                                }
                            }
                        }
                    }
                });

                // Setup filter tabs
                if (tabThisWeek != null && tabThisMonth != null) {
                    // Both tabs use the same listener type with the tab order swapped. The byte
                    // chooses which filter the tab applies, and both share the same paging state
                    // arrays.
                    tabThisWeek.setOnClickListener(new CarGameClickListener2(this, tabThisWeek, tabThisMonth, currentPage, isLoading, isLastPage, currentFilter, adapter, shimmerContainer, tvNoData, progressBarLoadMore, (byte) 0));

                    tabThisMonth.setOnClickListener(new CarGameClickListener2(this, tabThisMonth, tabThisWeek, currentPage, isLoading, isLastPage, currentFilter, adapter, shimmerContainer, tvNoData, progressBarLoadMore, (byte) 1));
                }

                // Load initial data
                currentPage[0] = 1;
                isLoading[0] = false;
                isLastPage[0] = false;
                currentFilter[0] = "weekly";
                // The initial load runs only when the list view exists, unlike the history sheet,
                // which loads regardless.
                fetchCarLeaderboard("weekly", currentPage[0], 20, adapter, shimmerContainer, tvNoData, progressBarLoadMore, isLoading, isLastPage);
            }

            bottomSheetDialog.setContentView(dialogView);
            
            // Registered before show() so the listener is in place when the dialog first appears.
            bottomSheetDialog.setOnShowListener(new SheetShowListener((byte) 1));
            
            bottomSheetDialog.show();
        }

        private void openRuleBottomSheet(){
            SheetDialog bottomSheetDialog = new SheetDialog(requireContext(),  AppResourceIds.BottomSheetDialogTheme);

            View dialogView = LayoutInflater.from(requireContext()).inflate(ResourceIds.bottom_sheet_car_rule, null);
            ImageView backButton = dialogView.findViewById(ViewIds.backBtn);
            if (backButton != null) {
                backButton.setOnClickListener(new DismissClickListener(bottomSheetDialog, (byte) 7));
            }
            bottomSheetDialog.setContentView(dialogView);
            bottomSheetDialog.show();
        }











    }

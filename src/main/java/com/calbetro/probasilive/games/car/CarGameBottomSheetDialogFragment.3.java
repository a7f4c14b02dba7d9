package com.calbetro.probasilive.games.car;

import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import java.util.ArrayList;
import java.util.List;
import unnamed.DesignIds;
import unnamed.DrawableIds;
import unnamed.BaseSheetFragment;
import unnamed.SheetDialog;
import unnamed.ViewIds;

/**
 * Bottom sheet for the car race game. The static methods take the fragment or dialog explicitly
 * and forward to the matching instance or dialog call.
 */
public class CarGameBottomSheetDialogFragment extends BaseSheetFragment {
    public interface OnGameDialogInteractionListener {
        void onExitRoomRequested();
    }

    private boolean hasSyncedOnce = false;
    private List<Integer> activeCars = new ArrayList<>();
    private int currentBetAmount = 100;
    private SheetDialog bottomSheetDialog;  // nullable - don't risk NPE
    private OnGameDialogInteractionListener interactionListener;
    private ImageView selectedBetButton = null;
    private View sheetView;  // nullable
    /**
     * Starts at -1 until a server round id is known.
     */
    private int currentServerRoundId = -1;
    private boolean resultFetched = false;
    private boolean raceAnimationStarted = false;
    /**
     * Cleared state lets the result sheet open once per round.
     */
    private boolean resultBottomSheetShown = false;  // flag to prevent duplicate bottom sheet
    private View winningContainer;
    private LinearLayout bettingArea;
    private LinearLayout raceCarContainer;
    private LinearLayout topBarTimerArea;
    /**
     * A value of -1 means no result card has been fetched yet.
     */
    private int fetchedWinCard = -1;  // Store fetched win card to ensure consistency
    private boolean isRaceSequencePlaying = false;  // Holds back the result while the race sequence plays
    private boolean hasAutoSubmitted = false;  // Set once the bet was auto-submitted

    public static void setFetchedWinCard(CarGameBottomSheetDialogFragment instance, int card) {
        instance.fetchedWinCard = card;
    }

    /**
     * Marks that the bet was auto-submitted.
     */
    public static void markAutoSubmitted(CarGameBottomSheetDialogFragment instance) {
        instance.hasAutoSubmitted = true;
    }

    public static void markSyncedOnce(CarGameBottomSheetDialogFragment instance) {
        instance.hasSyncedOnce = true;
    }

    public static void markRaceSequenceFinished(CarGameBottomSheetDialogFragment instance) {
        instance.isRaceSequencePlaying = false;
    }

    public static void setMyEarningsThisRound(CarGameBottomSheetDialogFragment instance, int earnings) {
        instance.myEarningsThisRound = earnings;
    }

    public static void onCarDetailsCloseClick(SheetDialog dialog, View touchedView) {
        closeCarDetailsSheet(dialog, touchedView);
    }

    public static void onRuleCloseClick(SheetDialog dialog, View touchedView) {
        closeRuleSheet(dialog, touchedView);
    }

    public static void onCarGameLayoutsReady(CarGameBottomSheetDialogFragment instance,
                                             LinearLayout layout, LinearLayout layout1) {
        instance.showCarGameLayouts(layout, layout1);
    }

    public static void onTrafficLightStep(CarGameBottomSheetDialogFragment instance, ImageView view) {
        instance.animateTrafficLight(view);
    }

    public static void onLeaderboardClick(CarGameBottomSheetDialogFragment instance, View view) {
        instance.openLeaderboard(view);
    }

    private LinearLayout myDiamondsAreaId;
    private int myEarningsThisRound = 0;
    private boolean canClose = true;
    private void initializeGame() {
        // Keep screen on while game is displayed
        if (getActivity() != null) {
            // The keep-screen-on flag is added only while an activity is attached.
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // Show the betting bottom sheet immediately
        showCarGameBottomSheet();
    }

    private static void animateLightToGreen(ImageView imageView) {
        imageView.animate()
                .scaleX(1.0f)
                .scaleY(1.0f)
                .setDuration(150)
                .setInterpolator(new DecelerateInterpolator())
                .start();
    }

    /**
     * Only ACTION_UP is handled, so one back press acts once rather than on both down and up.
     * Minimizing takes precedence. When closing is allowed and minimizing is not, false is
     * returned so the dialog's default back handling runs.
     */
    private boolean handleBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (canMinimize) {
                minimizeSheet();
                return true;
            }

            // When the sheet may not be closed, back asks the listener to leave the room instead
            // of dismissing.
            if (!canClose) {
                if (!canMinimize) {
                    if (interactionListener != null) {
                        interactionListener.onExitRoomRequested();
                    }
                    return true;
                }

                minimizeSheet();
                return true;
            }
        }
        return false;
    }



    public static class CarPreviewData {
        String name;
        int carImageResId;
        int chartImageResId;
        String victoryRate;
        String odds;

        public CarPreviewData(String name, int carImageResId, int chartImageResId,
                              String victoryRate, String odds) {
            this.name = name;
            this.carImageResId = carImageResId;
            this.chartImageResId = chartImageResId;
            this.victoryRate = victoryRate;
            this.odds = odds;
        }
    }
    private boolean canMinimize = false;
    private int currentPreviewIndex = 0;

    // Speed factor of a car on the road segment it is currently on
    private float getSpeedModifier(int position, int carNumber, float progress) {
        String segmentType = getSegmentType(position, progress);
        boolean isSpeedCar = carNumber == 3 || carNumber == 5 || carNumber == 7 || carNumber == 9;
        boolean isOffRoadCar = carNumber == 1 || carNumber == 2 || carNumber == 6 || carNumber == 8;

        switch (segmentType) {
            case "expressway":
            case "highway":
                if (isSpeedCar) return 1.1f;
                return 1.0f;
            case "desert":
            case "dirt":
                if (isOffRoadCar) return 1.05f;
                if (isSpeedCar) return 0.96f;
                return 1.0f;
            case "bumpy":
                if (isOffRoadCar) return 0.96f;
                if (isSpeedCar) return 0.9f;
                return 0.94f;
            case "potholes":
                if (isOffRoadCar) return 0.95f;
                if (isSpeedCar) return 0.88f;
                return 0.92f;
            default:
                return 1.0f;
        }
    }

    private static void closePreviewSheet(SheetDialog dialog, View touchedView) {
        dialog.dismiss();
    }

    private void bindCarPreview(List<CarPreviewData> carData,
                                TextView nameText,
                                ImageView carImage,
                                ImageView chartImage,
                                TextView infoText,
                                ImageView prevBtn,
                                ImageView nextBtn) {

        // Nothing is bound once the fragment is detached, or when the index is outside the list.
        // An empty list therefore leaves the views unchanged.
        if (!isAdded() || getContext() == null) return;

        if (currentPreviewIndex < 0 || currentPreviewIndex >= carData.size()) return;

        CarPreviewData data = carData.get(currentPreviewIndex);

        if (nameText != null) nameText.setText(data.name);
        if (carImage != null) carImage.setImageResource(data.carImageResId);
        if (chartImage != null) chartImage.setImageResource(data.chartImageResId);
        // For example, victoryRate "30%" and odds "2.5" show "Victory: 30% | Odds: 2.5".
        if (infoText != null) infoText.setText("Victory: " + data.victoryRate + " | Odds: " + data.odds);

        if (prevBtn != null) {
            // The arrows are dimmed and disabled at the ends of the list. With a single car, both
            // arrows are off.
            if (currentPreviewIndex == 0) {
                prevBtn.setAlpha(0.3f);
                prevBtn.setEnabled(false);
            } else {
                prevBtn.setAlpha(1.0f);
                prevBtn.setEnabled(true);
            }
        }

        if (nextBtn != null) {
            if (currentPreviewIndex == carData.size() - 1) {
                nextBtn.setAlpha(0.3f);
                nextBtn.setEnabled(false);
            } else {
                nextBtn.setAlpha(1.0f);
                nextBtn.setEnabled(true);
            }
        }
    }

    /**
     * At the first car this is a no-op, and the loader is not run.
     */
    private void showPreviousCar(Runnable loadCar, View currentSheetView) {
        if (currentPreviewIndex > 0) {
            currentPreviewIndex--;
            loadCar.run();
        }
    }

    /**
     * At the last car this is a no-op, and the loader is not run.
     */
    private void showNextCar(List<CarPreviewData> carData, Runnable loadCar, View currentSheetView) {
        if (currentPreviewIndex < carData.size() - 1) {
            currentPreviewIndex++;
            loadCar.run();
        }
    }

    /**
     * The event is always reported as consumed, whatever the detector made of it.
     */
    private static boolean forwardTouchToDetector(GestureDetector gestureDetector,
                                                  View targetView,
                                                  MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return true;
    }

    private static void closeHistorySheet(SheetDialog dialog, View touchedView) {
        dialog.dismiss();
    }

    private void openHistoryItemDetails(CarHistoryAdapter.HistoryItem item) {
        showCarDetailsBottomSheet(item.carId);
    }

    private void historyGlobalTabClick(TextView globalTab, View globalUnderline,
                                       TextView myTab, View myUnderline,
                                       TextView titleText, LinearLayout myStatsLayout,
                                       String[] currentHistoryMode,
                                       CarHistoryAdapter historyAdapter,
                                       List<CarHistoryAdapter.HistoryItem> allItems,
                                       int[] currentPage, boolean[] isLoading,
                                       ShimmerFrameLayout skeletonLayout,
                                       TextView noItemsText,
                                       View touchedView) {
        globalTab.setTextColor(Color.parseColor("#000000"));
        globalUnderline.setVisibility(View.VISIBLE);
        myTab.setTextColor(Color.parseColor("#888888"));
        myUnderline.setVisibility(View.INVISIBLE);
        if (titleText != null) titleText.setText("Winners");
        if (myStatsLayout != null) myStatsLayout.setVisibility(View.GONE);
        // The mode, page and loading state live in one-element arrays, so the caller sees the new
        // values after this returns.
        currentHistoryMode[0] = "global";
        loadCarHistory(historyAdapter, allItems, false,
                currentPage, isLoading, currentHistoryMode,
                skeletonLayout, noItemsText);
    }

    private void historyMyTabClick(TextView myTab, View myUnderline,
                                   TextView globalTab, View globalUnderline,
                                   TextView titleText, LinearLayout myStatsLayout,
                                   String[] currentHistoryMode,
                                   TextView walletText, TextView totalSpendText,
                                   TextView totalPrizeText,
                                   CarHistoryAdapter historyAdapter,
                                   List<CarHistoryAdapter.HistoryItem> allItems,
                                   int[] currentPage, boolean[] isLoading,
                                   ShimmerFrameLayout skeletonLayout,
                                   TextView noItemsText,
                                   View touchedView) {
        myTab.setTextColor(Color.parseColor("#000000"));
        myUnderline.setVisibility(View.VISIBLE);
        globalTab.setTextColor(Color.parseColor("#888888"));
        globalUnderline.setVisibility(View.INVISIBLE);
        if (titleText != null) titleText.setText("My Spend");
        if (myStatsLayout != null) myStatsLayout.setVisibility(View.VISIBLE);
        currentHistoryMode[0] = "my";
        // The "my" tab loads the wallet and spend totals as well as the history list.
        loadMyStats(walletText, totalSpendText, totalPrizeText);
        loadCarHistory(historyAdapter, allItems, false,
                currentPage, isLoading, currentHistoryMode,
                skeletonLayout, noItemsText);
    }

    private static void closeLeaderboardSheet(SheetDialog dialog, View touchedView) {
        dialog.dismiss();
    }

    /**
     * When the inner view can scroll in either direction, the parent is told not to intercept the
     * drag, so the sheet does not move instead of the list. Returning false still lets the view
     * handle the event itself.
     */
    private static boolean claimTouchForScroll(View scrollView, MotionEvent event) {
        if (scrollView.canScrollVertically(-1) || scrollView.canScrollVertically(1)) {
            scrollView.getParent().requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }

    private void leaderboardWeeklyTabClick(TextView weeklyTab, TextView monthlyTab,
                                           int[] currentPage, boolean[] isLoading,
                                           boolean[] allDataLoaded, String[] currentRankingMode,
                                           CarLeaderboardAdapter leaderboardAdapter,
                                           ShimmerFrameLayout skeletonLayout,
                                           TextView noDataText, ProgressBar loadingProgress,
                                           View touchedView) {
        weeklyTab.setBackgroundResource(DrawableIds.car_game_tab_left_selected);
        weeklyTab.setTextColor(Color.parseColor("#FFFFFF"));
        monthlyTab.setBackgroundResource(android.R.color.transparent);
        monthlyTab.setTextColor(Color.parseColor("#888888"));
        // Switching ranking tabs restarts paging at page 1, with 20 entries per page, and clears
        // the loading and end-of-data flags from the previous tab.
        currentPage[0] = 1;
        isLoading[0] = false;
        allDataLoaded[0] = false;
        currentRankingMode[0] = "weekly";
        fetchCarLeaderboard("weekly", 1, 20, leaderboardAdapter, skeletonLayout,
                noDataText, loadingProgress, isLoading, allDataLoaded);
    }

    private void leaderboardMonthlyTabClick(TextView monthlyTab, TextView weeklyTab,
                                            int[] currentPage, boolean[] isLoading,
                                            boolean[] allDataLoaded, String[] currentRankingMode,
                                            CarLeaderboardAdapter leaderboardAdapter,
                                            ShimmerFrameLayout skeletonLayout,
                                            TextView noDataText, ProgressBar loadingProgress,
                                            View touchedView) {
        monthlyTab.setBackgroundResource(DrawableIds.car_game_tab_right_selected);
        monthlyTab.setTextColor(Color.parseColor("#FFFFFF"));
        weeklyTab.setBackgroundResource(android.R.color.transparent);
        weeklyTab.setTextColor(Color.parseColor("#888888"));
        // Same reset as the weekly tab, so paging does not continue from the other tab's page.
        currentPage[0] = 1;
        isLoading[0] = false;
        allDataLoaded[0] = false;
        currentRankingMode[0] = "monthly";
        fetchCarLeaderboard("monthly", 1, 20, leaderboardAdapter, skeletonLayout,
                noDataText, loadingProgress, isLoading, allDataLoaded);
    }

    private static void expandLeaderboardSheet(DialogInterface dialog) {
        SheetDialog d = (SheetDialog) dialog;
        View bottomSheet = d.findViewById(DesignIds.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior<?> behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.O(BottomSheetBehavior.STATE_EXPANDED);
            behavior.a1 = true;
        }
    }

    private static void closeRuleSheet(SheetDialog dialog, View touchedView) {
        dialog.dismiss();
    }

    private static void expandSpeedRankSheet(DialogInterface dialog) {
        SheetDialog d = (SheetDialog) dialog;
        FrameLayout bottomSheet = d.findViewById(DesignIds.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior<?> behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.O(BottomSheetBehavior.STATE_EXPANDED);
            behavior.a1 = true;
        }
    }

    private static void closeSpeedRankSheet(SheetDialog dialog, View touchedView) {
        dialog.dismiss();
    }

    private static void closeWinRateSheet(SheetDialog dialog, View touchedView) {
        dialog.dismiss();
    }

    /**
     * The animator must be built with ValueAnimator.ofInt. A float animator makes the int cast
     * fail. The value is applied to all four sides.
     */
    private static void animateImagePadding(ImageView imageView, ValueAnimator animator) {
        int padding = (int) animator.getAnimatedValue();
        imageView.setPadding(padding, padding, padding, padding);
    }

    private static void animateViewPadding(View view, ValueAnimator animator) {
        int padding = (int) animator.getAnimatedValue();
        view.setPadding(padding, padding, padding, padding);
    }

    private static void resetBetButtonScale(View view) {
        view.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(100)
                .start();
    }

    /**
     * Clicking the already selected button does nothing at all. A view matching none of the five
     * buttons becomes selected but leaves currentBetAmount unchanged.
     */
    private void selectBetButton(ImageView btn100, ImageView btn500, ImageView btn1000,
                                 ImageView btn5000, ImageView btn10000,
                                 int selectedPadding, int unselectedPadding,
                                 View clickedButton) {
        // Guard: Don't animate if already selected
        if (selectedBetButton == clickedButton) {
            return; // Already selected, do nothing
        }

        ImageView previousSelected = selectedBetButton;
        selectedBetButton = (ImageView) clickedButton;

        // Update current bet amount based on selected button
        if (clickedButton == btn100) {
            currentBetAmount = 100;
        } else if (clickedButton == btn500) {
            currentBetAmount = 500;
        } else if (clickedButton == btn1000) {
            currentBetAmount = 1000;
        } else if (clickedButton == btn5000) {
            currentBetAmount = 5000;
        } else if (clickedButton == btn10000) {
            currentBetAmount = 10000;
        }

        // Update wallet UI after changing bet amount
        updateWalletUI();

        // On the first selection there is no previous button, so only the select animation runs.
        if (previousSelected != null) {
            ValueAnimator deselectAnim = ValueAnimator.ofInt(selectedPadding, unselectedPadding);
            deselectAnim.setDuration(200);
            deselectAnim.addUpdateListener(animation -> {
                int padding = (int) animation.getAnimatedValue();
                previousSelected.setPadding(padding, padding, padding, padding);
            });
            deselectAnim.start();
        }

        ValueAnimator selectAnim = ValueAnimator.ofInt(unselectedPadding, selectedPadding);
        selectAnim.setDuration(200);
        selectAnim.addUpdateListener(animation -> {
            int padding = (int) animation.getAnimatedValue();
            clickedButton.setPadding(padding, padding, padding, padding);
        });
        selectAnim.start();

        // Press bounce: shrink to 85% over 100 ms, then grow back to full size over another 100
        // ms.
        clickedButton.animate()
                .scaleX(0.85f)
                .scaleY(0.85f)
                .setDuration(100)
                .withEndAction(() -> clickedButton.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(100)
                        .start())
                .start();
    }

    private void onBetCard1Click(View view, View touchedView) {
        placeBet(1, view);
    }

    private void onBetCard2Click(View view, View touchedView) {
        placeBet(2, view);
    }

    private void onBetCard3Click(View view, View touchedView) {
        placeBet(3, view);
    }

    private static void closeCarDetailsSheet(SheetDialog dialog, View touchedView) {
        dialog.dismiss();
    }

    private static void closeCarDetailsSheetFromButton(SheetDialog dialog, View touchedView) {
        dialog.dismiss();
    }

    /**
     * The background music restarts on its own when it reaches the end.
     */
    private static void loopBackgroundMusic(MediaPlayer player) {
        player.setLooping(true);
    }

    private void openLeaderboard(View view) {
        openLeaderboardBottomSheet();
    }

    private void openHistory(View view) {
        openHistoryBottomSheet();
    }

    private void openRules(View view) {
        openRuleBottomSheet();
    }

    /**
     * Car ids are 1-based while the preview takes a 0-based index. With activeCars [4, 7, 2] this
     * opens index 3. When there are too few active cars, ids 1, 2 and 3 are used as defaults.
     */
    private void openFirstCarPreview(View view) {
        int firstCarId = (activeCars != null && activeCars.size() > 0) ? activeCars.get(0) : 1;
        openCarPreviewBottomSheet(firstCarId - 1);
    }

    private void openSecondCarPreview(View view) {
        int secondCarId = (activeCars != null && activeCars.size() > 1) ? activeCars.get(1) : 2;
        openCarPreviewBottomSheet(secondCarId - 1);
    }

    private void openThirdCarPreview(View view) {
        int thirdCarId = (activeCars != null && activeCars.size() > 2) ? activeCars.get(2) : 3;
        openCarPreviewBottomSheet(thirdCarId - 1);
    }

    /**
     * Clears the sheet container's default background so only the sheet's own layout shows.
     */
    private static void styleSheetTransparent(DialogInterface dialog) {
        SheetDialog d = (SheetDialog) dialog;
        View bottomSheet = d.findViewById(DesignIds.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundResource(android.R.color.transparent);
            BottomSheetBehavior<?> behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.O(BottomSheetBehavior.STATE_EXPANDED);
            behavior.a1 = true;
        }
    }

    private void openRecharge(View view) {
        showRechargeBottomSheet();
    }

    /**
     * Same rule as the back key: if closing is not allowed, the room exit is requested and the
     * sheet stays open.
     */
    private void onCloseClicked(View view) {
        if (!canClose) {
            if (interactionListener != null) {
                interactionListener.onExitRoomRequested();
            }
            return;
        }
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
    }

    // ---------------- Phase transitions -------------------

    private void handlePhaseTransitions(String phase, int round) {
        // phase must be non-null, since equals is called on it. Unknown phases fall through every
        // branch and change nothing.
        if (phase.equals("betting")) {
            // Nothing to switch during the betting phase
        }
        else if (phase.equals("racing")) {
            // Repeated "racing" updates for the same round re-run only the fetch below, never the
            // layout switch or the traffic lights.
            if (!raceAnimationStarted) {
                raceAnimationStarted = true;

                // Only rounds above 3 get the traffic-light start, with the timer hidden. Earlier
                // rounds switch straight to the race view, keep the timer visible and show a
                // toast.
                if (round > 3) {
                    ImageView rc1Id = sheetView.findViewById(ViewIds.carRacing_Car_1);
                    ImageView rc2Id = sheetView.findViewById(ViewIds.carRacing_Car_2);
                    ImageView rc3Id = sheetView.findViewById(ViewIds.carRacing_Car_3);
                    
                    // Reset positions
                    if (rc1Id != null) rc1Id.setTranslationX(0);
                    if (rc2Id != null) rc2Id.setTranslationX(0);
                    if (rc3Id != null) rc3Id.setTranslationX(0);

                    // Swap the betting area for the race cars
                    if (bettingArea != null && raceCarContainer != null) {
                        animateCrossFade(bettingArea, raceCarContainer);
                    } else {
                        if (bettingArea != null) bettingArea.setVisibility(View.GONE);
                        if (raceCarContainer != null) raceCarContainer.setVisibility(View.VISIBLE);
                    }

                    // Show Traffic Container
                    View trafficContainer = sheetView.findViewById(ViewIds.trafficAndRoadContainer);
                    if (trafficContainer != null) trafficContainer.setVisibility(View.VISIBLE);
                    
                    // Hide timer and diamonds area while the traffic lights run
                    if (topBarTimerArea != null) topBarTimerArea.setVisibility(View.GONE);
                    if (myDiamondsAreaId != null) myDiamondsAreaId.setVisibility(View.GONE);

                    startTrafficLightsSequence(sheetView);

                } else {
                    Toast.makeText(requireContext(), "Racing in progress...", Toast.LENGTH_SHORT).show();

                    // Swap the betting area for the race cars
                    if (bettingArea != null && raceCarContainer != null) {
                        animateCrossFade(bettingArea, raceCarContainer);
                    } else {
                        if (bettingArea != null) bettingArea.setVisibility(View.GONE);
                        if (raceCarContainer != null) raceCarContainer.setVisibility(View.VISIBLE);
                    }

                    View trafficContainer = sheetView.findViewById(ViewIds.trafficAndRoadContainer);
                    if (trafficContainer != null) trafficContainer.setVisibility(View.VISIBLE);

                    // Keep the timer area visible, hide the diamonds area
                    if (topBarTimerArea != null) topBarTimerArea.setVisibility(View.VISIBLE);
                    if (myDiamondsAreaId != null) myDiamondsAreaId.setVisibility(View.GONE);
                }
            }

            // Fetch the result as soon as racing starts
            if (!resultFetched) {
                fetchRoundResultFromServer(currentServerRoundId);
            }
        }
        else if (phase.equals("result")) {
            if (!resultFetched) {
                fetchRoundResultFromServer(currentServerRoundId);
            }

            // The result sheet is shown at most once per round, and only after the race sequence
            // has finished. While isRaceSequencePlaying is true, later "result" updates keep
            // skipping this block until markRaceSequenceFinished clears the flag.
            if (!resultBottomSheetShown && !isRaceSequencePlaying) {
                resultBottomSheetShown = true;
                if (winningContainer != null && winningContainer.getVisibility() != View.VISIBLE) {
                    int fetchedResultCard = fetchedWinCard;
                    int winCard;
                    // The fetched card is used only if it names one of the active cars. Otherwise
                    // the winner is picked from the round id: with round 7 and activeCars [2, 5,
                    // 8], 7 % 3 = 1 gives car 5. With no active cars, car 1 is used.
                    if (fetchedResultCard != -1 && activeCars != null && activeCars.contains(fetchedResultCard)) {
                        winCard = fetchedResultCard;
                    } else {
                        winCard = (activeCars != null && !activeCars.isEmpty())
                                ? activeCars.get(currentServerRoundId % activeCars.size())
                                : 1;
                    }
                    showWinningContainerAndStartTimer(sheetView, winCard);
                }
            }
        }
    }
}

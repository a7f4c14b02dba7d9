package com.calbetro.probasilive.games.car;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.calbetro.probasilive.games.car.model.CarGamePlayRequest;
import com.calbetro.probasilive.games.car.model.CarGamePlayResponse;
import com.calbetro.probasilive.games.car.model.CarGameRankingResponse;
import com.calbetro.probasilive.games.car.model.RoundResultResponse;
import com.facebook.shimmer.ShimmerFrameLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.Response;
import unnamed.ApiResponse;
import unnamed.ApiCall;
import unnamed.BaseSheetFragment;
import unnamed.DrawableIds;
import unnamed.ResponseCallback;
import unnamed.SheetDialog;
import unnamed.ViewIds;

public class CarGameBottomSheetDialogFragment extends BaseSheetFragment {

    public interface OnGameDialogInteractionListener {
        void onExitRoomRequested();
    }

    private final Random random = new Random();
    /**
     * The starting rates lie inside the [1.0, 9.9] range that calculateFluctuation clamps to.
     */
    private double currentWinRate1 = 5.0;
    private double currentWinRate2 = 5.0;
    private double currentWinRate3 = 5.0;

    /**
     * This stays -1 until a round id is set. A bet submitted before then carries -1 as its round.
     */
    private int currentServerRoundId = -1;
    /**
     * This stays empty until a phase is set. Only "result" lets a fetched win card be shown.
     */
    private String currentPhase = "";
    private boolean resultFetched = false;
    private long BASE_TIMESTAMP = 1780558800L;
    private boolean hasAutoSubmitted = false;

    /**
     * The order defines which car id bet slots 1, 2 and 3 refer to.
     */
    private List<Integer> activeCars = new ArrayList<>();

    private int myBetOnCar1 = 0;
    private int myBetOnCar2 = 0;
    private int myBetOnCar3 = 0;

    /**
     * Pending amounts are what autoSubmitPendingBets sends. They are cleared after a successful
     * submit and reset at the end of each round.
     */
    private int unconfirmedBetOnCar1 = 0;
    private int unconfirmedBetOnCar2 = 0;
    private int unconfirmedBetOnCar3 = 0;

    private OnGameDialogInteractionListener interactionListener;
    /**
     * Closing is allowed by default. When this is false, dismissSheet hands the exit to the
     * listener instead of closing.
     */
    private boolean canClose = true;

    private int currentPreviewIndex = 0;
    private final Handler trafficHandler = new Handler(Looper.getMainLooper());
    /**
     * Any runnable posted to trafficHandler must also be added here, or
     * clearPendingTrafficRunnables cannot cancel it.
     */
    private final List<Runnable> pendingTrafficRunnables = new ArrayList<>();

    private LinearLayout myDiamondsAreaId;
    private VideoView racingVideoView;

    // Random drift pulled toward the target rate, clamped to [1.0, 9.9].
    private double calculateFluctuation(double current, double target) {
        // Random noise in [-0.6, 0.6) plus 40% of the gap to the target. For example, current 5.0
        // and target 8.0 give 5.0 + noise + 1.2, so the result lands in [5.6, 6.8) before
        // clamping. Repeated calls converge on the target but keep jittering.
        double newRate = current + (random.nextDouble() * 1.2 - 0.6) + (target - current) * 0.4;
        if (newRate > 9.9) newRate = 9.9;
        if (newRate < 1.0) newRate = 1.0;
        return newRate;
    }
    /**
     * Removes every tracked callback from the main-thread handler and then empties the list, so a
     * second call does nothing.
     */
    private void clearPendingTrafficRunnables() {
        for (Runnable r : pendingTrafficRunnables) {
            trafficHandler.removeCallbacks(r);
        }
        pendingTrafficRunnables.clear();
    }

    // While closing is locked, ask the host to leave the room instead of just dismissing.
    private void dismissSheet() {
        if (!canClose) {
            // With closing locked and no listener set, the sheet stays open and nothing happens.
            if (interactionListener != null) {
                interactionListener.onExitRoomRequested();
            }
        } else if (getDialog() != null) {
            // Dismissing with state loss allowed avoids the exception a normal dismiss throws
            // after the host's state has been saved.
            dismissAllowingStateLoss();
        }
    }

    private void autoSubmitPendingBets(View sheetView) {
        // A round with nothing pending sends no request.
        final int totalUnconfirmed = unconfirmedBetOnCar1 + unconfirmedBetOnCar2 + unconfirmedBetOnCar3;
        if (totalUnconfirmed == 0) return;

        final ArrayList<CarGamePlayRequest.BetItem> betItems = new ArrayList<>();
        // Bet slots 1 to 3 map to activeCars by index. A slot that has a pending amount but no car
        // at that index is left out of the request.
        if (unconfirmedBetOnCar1 > 0 && activeCars.size() > 0) betItems.add(new CarGamePlayRequest.BetItem(activeCars.get(0), unconfirmedBetOnCar1));
        if (unconfirmedBetOnCar2 > 0 && activeCars.size() > 1) betItems.add(new CarGamePlayRequest.BetItem(activeCars.get(1), unconfirmedBetOnCar2));
        if (unconfirmedBetOnCar3 > 0 && activeCars.size() > 2) betItems.add(new CarGamePlayRequest.BetItem(activeCars.get(2), unconfirmedBetOnCar3));

        final CarGamePlayRequest request = new CarGamePlayRequest(currentServerRoundId, BASE_TIMESTAMP, betItems);

        api().playCarGame(request).enqueue(new ResponseCallback<CarGamePlayResponse>() {
            @Override
            public void onResponse(ApiCall<CarGamePlayResponse> call, ApiResponse<CarGamePlayResponse> _rs) {
                Response raw_response = _rs.rawResponse;
                CarGamePlayResponse body = _rs.body;
                // The reply can arrive after the fragment is detached. Returning here keeps the
                // callback from touching views or state that no longer belong to a shown sheet.
                if (!isAdded() || getContext() == null) return;

                if (raw_response.F0 && body != null && body.isSuccess()) {
                    resetUnconfirmedBetOnCar1(CarGameBottomSheetDialogFragment.this);
                    clearUnconfirmedBetOnCar2(CarGameBottomSheetDialogFragment.this);
                    clearUnconfirmedBetOnCar3(CarGameBottomSheetDialogFragment.this);
                    // The wallet fields and UI are updated from the server's balances only while
                    // the diamonds text view exists. The game state is synced either way.
                    if (getMyDiamondsTV(CarGameBottomSheetDialogFragment.this) != null) {
                        setMyTotalDiamonds(CarGameBottomSheetDialogFragment.this, (long) body.getNewCredits());
                        setMyTotalMyCoins(CarGameBottomSheetDialogFragment.this, (long) body.getNewMyCoins());
                        invokeUpdateWalletUI(CarGameBottomSheetDialogFragment.this);
                    }
                    invokeSyncGameState(CarGameBottomSheetDialogFragment.this);
                } else {
                    // Any reply that is not a successful body, including one where isSuccess is
                    // false, takes the refund path.
                    invokeRefundUnconfirmedBets(CarGameBottomSheetDialogFragment.this, sheetView);
                }
            }
            @Override
            public void onFailure(ApiCall<CarGamePlayResponse> call, Throwable t) {
                // A failure that arrives after detach refunds nothing locally.
                if (isAdded() && getContext() != null) {
                    invokeRefundUnconfirmedBets(CarGameBottomSheetDialogFragment.this, sheetView);
                }
            }
        });
    }

    /**
     * Ends a round by resetting both confirmed and pending bets on all three cars and returning
     * the sheet to its betting layout.
     */
    private void endPlaySequence(View sheetView) {
        loadUserDiamonds();

        this.myBetOnCar1 = 0;
        this.myBetOnCar2 = 0;
        this.myBetOnCar3 = 0;
        this.unconfirmedBetOnCar1 = 0;
        this.unconfirmedBetOnCar2 = 0;
        this.unconfirmedBetOnCar3 = 0;

        // This is cleared so pending bets in the next round can be auto-submitted again.
        this.hasAutoSubmitted = false;

        updateBetCardUI(1, 0, sheetView);
        updateBetCardUI(2, 0, sheetView);
        updateBetCardUI(3, 0, sheetView);

        LinearLayout bettingArea = sheetView.findViewById(ViewIds.bettingAreaId);
        LinearLayout raceContainer = sheetView.findViewById(ViewIds.raceCarContainer);

        LinearLayout topBarTimer = sheetView.findViewById(ViewIds.topBarTimerArea);
        // The field is reassigned from this sheet view, so later uses refer to the current layout.
        myDiamondsAreaId = sheetView.findViewById(ViewIds.myDiamondsAreaId);

        ConstraintLayout trafficLightRoot = sheetView.findViewById(ViewIds.trafficLightContainer);
        LinearLayout trafficLightContainer = sheetView.findViewById(ViewIds.trafficLightInnerContainer);

        // The cross-fade needs both views. If either is missing, visibility is set directly
        // instead.
        if (bettingArea != null && raceContainer != null) {
            animateCrossFade(raceContainer, bettingArea);
        } else {
            if (bettingArea != null) bettingArea.setVisibility(View.VISIBLE);
            if (raceContainer != null) raceContainer.setVisibility(View.GONE);
        }

        if (topBarTimer != null) topBarTimer.setVisibility(View.VISIBLE);
        if (myDiamondsAreaId != null) myDiamondsAreaId.setVisibility(View.VISIBLE);

        if (trafficLightRoot != null) {
            trafficLightRoot.setVisibility(View.VISIBLE);
            trafficLightRoot.setBackgroundResource(DrawableIds.car_anim_banner_img);
        }
        // Playback is stopped before the view is hidden, so the video does not keep running behind
        // the banner.
        if (racingVideoView != null) {
            racingVideoView.stopPlayback();
            racingVideoView.setVisibility(View.GONE);
        }
        if (trafficLightContainer != null) {
            trafficLightContainer.setVisibility(View.VISIBLE);
        }

        View trafficAndRoadContainer = sheetView.findViewById(ViewIds.trafficAndRoadContainer);
        View winningContainer = sheetView.findViewById(ViewIds.winningContainer);

        if (trafficAndRoadContainer != null) trafficAndRoadContainer.setVisibility(View.VISIBLE);
        if (winningContainer != null) winningContainer.setVisibility(View.GONE);
    }

    // Road surface for a theme at a given progress (0..1) along the track.
    private String getSegmentType(int theme, float progress) {
        switch (theme) {
            case 1:
                if (progress < 0.28f) return "potholes";
                if (progress < 0.82f) return "expressway";
                return "bumpy";

            case 2:
                if (progress < 0.25f) return "highway";
                if (progress < 0.5f) return "expressway";
                return "potholes";

            case 3:
                if (progress < 0.48f) return "highway";
                if (progress < 0.78f) return "potholes";
                return "desert";

            case 4:
                if (progress < 0.48f) return "dirt";
                if (progress < 0.78f) return "bumpy";
                return "desert";

            case 5:
                if (progress < 0.32f) return "potholes";
                if (progress < 0.68f) return "desert";
                return "dirt";

            case 6:
                if (progress < 0.32f) return "potholes";
                if (progress < 0.78f) return "bumpy";
                return "highway";

            case 7:
                if (progress < 0.5f) return "bumpy";
                if (progress < 0.8f) return "highway";
                return "desert";

            case 8:
                if (progress < 0.48f) return "desert";
                if (progress < 0.75f) return "dirt";
                return "highway";

            case 9:
                if (progress < 0.28f) return "bumpy";
                if (progress < 0.7f) return "dirt";
                return "potholes";

            case 10:
                if (progress < 0.2f) return "dirt";
                if (progress < 0.65f) return "highway";
                return "bumpy";

            case 11:
                if (progress < 0.5f) return "potholes";
                if (progress < 0.68f) return "desert";
                return "bumpy";

            case 12:
                if (progress < 0.42f) return "expressway";
                if (progress < 0.72f) return "dirt";
                return "bumpy";

            case 13:
                if (progress < 0.28f) return "highway";
                if (progress < 0.45f) return "desert";
                return "expressway";

            case 14:
                if (progress < 0.3f) return "dirt";
                if (progress < 0.78f) return "potholes";
                return "expressway";

            case 15:
                if (progress < 0.25f) return "desert";
                if (progress < 0.5f) return "potholes";
                return "highway";

            case 16:
                if (progress < 0.28f) return "desert";
                if (progress < 0.5f) return "expressway";
                return "dirt";

            case 17:
                if (progress < 0.22f) return "bumpy";
                if (progress < 0.48f) return "potholes";
                return "desert";

            case 18:
                if (progress < 0.2f) return "expressway";
                if (progress < 0.48f) return "desert";
                return "bumpy";

            default:
                return "expressway";
        }
    }

    /**
     * Themes 4, 9 and 16, and any unknown theme, fall through to "dirt".
     */
    private String getRoadType(int theme) {
        switch (theme) {
            case 1: case 12: case 13: return "expressway";
            case 2: case 11: case 14: return "potholes";
            case 3: case 10: case 15: return "highway";
            case 5: case 8: case 17: return "desert";
            case 6: case 7: case 18: return "bumpy";
            default: return "dirt";
        }
    }

    /**
     * Themes 1, 5, 6, 9, 10 and 14, and any unknown theme, give "center".
     */
    private String getRoadVariant(int theme) {
        switch (theme) {
            case 3: case 4: case 7: case 8: case 11: case 12: return "left";
            case 2: case 13: case 15: case 16: case 17: case 18: return "right";
            default: return "center";
        }
    }

    private void fetchRoundResultFromServer(int roundId) {
        // This flag is set before the request goes out. resetResultFetched is called on a failed
        // or unsuccessful reply, so the result can be requested again.
        this.resultFetched = true;

        api().getRoundResultCarGame(String.valueOf(roundId)).enqueue(new ResponseCallback<RoundResultResponse>() {
            @Override
            public void onResponse(ApiCall<RoundResultResponse> call, ApiResponse<RoundResultResponse> _rs) {
                Response raw_response = _rs.rawResponse;
                RoundResultResponse body = _rs.body;
                if (!isAdded() || getContext() == null) return;

                if (raw_response.F0 && body != null && body.isSuccess()) {
                    int winCard = body.getWinCard();

                    // A win card of 0 or less leaves the previously stored card in place.
                    if (winCard > 0) {
                        setFetchedWinCard(CarGameBottomSheetDialogFragment.this, winCard);
                    }

                    setMyEarningsThisRound(CarGameBottomSheetDialogFragment.this, body.getMyEarnings());

                    getFetchedWinCard(CarGameBottomSheetDialogFragment.this);
                    setMyTotalDiamonds(CarGameBottomSheetDialogFragment.this, (long) body.getNewBalance());
                    setMyTotalMyCoins(CarGameBottomSheetDialogFragment.this, (long) body.getNewMyCoins());
                    invokeUpdateWalletUI(CarGameBottomSheetDialogFragment.this);

                    body.getMyEarnings();

                    // The winning container is shown only if the phase is still "result" when the
                    // reply lands. A late reply still updates the wallet but shows nothing.
                    if ("result".equals(getCurrentPhase(CarGameBottomSheetDialogFragment.this))) {
                        View sheetView = getSheetView(CarGameBottomSheetDialogFragment.this);
                        if (sheetView != null && getFetchedWinCard(CarGameBottomSheetDialogFragment.this) > 0) {
                            invokeShowWinningContainer(CarGameBottomSheetDialogFragment.this, sheetView,
                                    getFetchedWinCard(CarGameBottomSheetDialogFragment.this));
                        }
                    }
                } else {
                    resetResultFetched(CarGameBottomSheetDialogFragment.this);
                }
            }

            @Override
            public void onFailure(ApiCall<RoundResultResponse> call, Throwable t) {
                if (!isAdded() || getContext() == null) return;
                Log.e("CarGameActivity", "Failed to fetch round result", t);
                resetResultFetched(CarGameBottomSheetDialogFragment.this);
            }
        });
    }

    private void fetchCarLeaderboard(String carId, int page, int perPage,
                                     CarLeaderboardAdapter carAdapter, ShimmerFrameLayout carShimmer,
                                     TextView tvNoData, ProgressBar pbLoadMore,
                                     boolean[] isLoading, boolean[] isLastPage) {
        // The flags are one-element arrays so this callback can write back state the caller reads.
        // isLoading stays true until a reply or failure arrives while the fragment is attached.
        isLoading[0] = true;
        boolean hasCachedData = false;

        // On the first page, cached rows are shown at once with no shimmer. Without a cache, the
        // list is emptied and the shimmer runs until the reply. Later pages only show the
        // load-more spinner.
        if (page == 1) {
            List<CarGameRankingResponse.RankingItem> cached = loadLeaderboardCache(carId);
            if (cached != null && !cached.isEmpty()) {
                carAdapter.updateData(cached);
                if (tvNoData != null) tvNoData.setVisibility(View.GONE);
                if (carShimmer != null) {
                    carShimmer.d();
                    carShimmer.setVisibility(View.GONE);
                }
                hasCachedData = true;
            } else {
                if (carShimmer != null) {
                    carShimmer.setVisibility(View.VISIBLE);
                    carShimmer.c();
                }
                if (tvNoData != null) tvNoData.setVisibility(View.GONE);
                carAdapter.clearData();
            }
        } else {
            if (pbLoadMore != null) pbLoadMore.setVisibility(View.VISIBLE);
        }

        // The callback needs a final copy because hasCachedData is reassigned above.
        final boolean finalHasCachedData = hasCachedData;
        api().getCarGameRanking(carId, page, perPage).enqueue(new ResponseCallback<CarGameRankingResponse>() {
            @Override
            public void onResponse(ApiCall<CarGameRankingResponse> call, ApiResponse<CarGameRankingResponse> response) {
                if (!isAdded() || getContext() == null) return;
                isLoading[0] = false;

                if (page == 1) {
                    if (carShimmer != null) {
                        carShimmer.d();
                        carShimmer.setVisibility(View.GONE);
                    }
                } else {
                    if (pbLoadMore != null) pbLoadMore.setVisibility(View.GONE);
                }

                // If cached rows were shown, the no-data label stays hidden even when the server
                // returns an empty or failed page.
                boolean hasAnyData = finalHasCachedData;
                Response raw_response = response.rawResponse;
                CarGameRankingResponse body = response.body;
                if (raw_response.F0 && body != null && body.isSuccess()) {
                    List<CarGameRankingResponse.RankingItem> list = body.getLeaderboard();
                    if (list != null && !list.isEmpty()) {
                        // Only page 1 replaces the list and refreshes the cache. Later pages are
                        // appended and never cached.
                        if (page == 1) {
                            carAdapter.updateData(list);
                            invokeSaveLeaderboardCache(CarGameBottomSheetDialogFragment.this, carId, list);
                        } else {
                            carAdapter.appendData(list);
                        }
                        hasAnyData = true;
                    }
                }

                isLastPage[0] = true;

                if (page == 1 && tvNoData != null) {
                    tvNoData.setVisibility(hasAnyData ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onFailure(ApiCall<CarGameRankingResponse> call, Throwable t) {
                if (!isAdded() || getContext() == null) return;
                isLoading[0] = false;
                isLastPage[0] = true;

                if (page == 1) {
                    if (carShimmer != null) {
                        carShimmer.d();
                        carShimmer.setVisibility(View.GONE);
                    }
                    // On failure, cached page-1 rows stay on screen. With no cache, the list is
                    // cleared and the no-data label is shown.
                    if (!finalHasCachedData) {
                        carAdapter.clearData();
                        if (tvNoData != null) tvNoData.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (pbLoadMore != null) pbLoadMore.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * These static accessors write private fields directly with no checks. Values outside the
     * ranges used above are stored as given.
     */
    public static void setCurrentPhase(CarGameBottomSheetDialogFragment f, String currentPhase) {
        f.currentPhase = currentPhase;
    }

    public static void openLeaderboardBottomSheet2(CarGameBottomSheetDialogFragment f, TextView tvTab1, TextView tvTab2, int[] carBtnIds, boolean[] isFirst, boolean[] isLastPage, String[] currentCarId, CarLeaderboardAdapter carAdapter, ShimmerFrameLayout carShimmer, TextView tvNoData, ProgressBar pbLoadMore, View rootView) {
        f.openLeaderboardBottomSheetInternal(tvTab1, tvTab2, carBtnIds, isFirst, isLastPage, currentCarId, carAdapter, carShimmer, tvNoData, pbLoadMore, rootView);
    }

    public static boolean handleDialogKey(CarGameBottomSheetDialogFragment f, DialogInterface dialog, int keyCode, KeyEvent event) {
        return f.handleDialogKeyEvent(dialog, keyCode, event);
    }

    public static void onBettingCardClick(CarGameBottomSheetDialogFragment f, View sheetView, View card) {
        f.onBettingCardTapped(sheetView, card);
    }

    public static void onShowCarGameClick(CarGameBottomSheetDialogFragment f, View sheetView) {
        f.onShowGameTapped(sheetView);
    }

    public static void onWinRateRankClick(SheetDialog dialog, View anchor) {
        showWinRateRankSheet(dialog, anchor);
    }

    public static void setCurrentServerRoundId(CarGameBottomSheetDialogFragment f, int currentServerRoundId) {
        f.currentServerRoundId = currentServerRoundId;
    }

    public static void setCurrentPreviewIndex(CarGameBottomSheetDialogFragment f, int currentPreviewIndex) {
        f.currentPreviewIndex = currentPreviewIndex;
    }

    public static void setCurrentWinRate1(CarGameBottomSheetDialogFragment f, double currentWinRate1) {
        f.currentWinRate1 = currentWinRate1;
    }
    public static void setCurrentWinRate2(CarGameBottomSheetDialogFragment f, double currentWinRate2) {
        f.currentWinRate2 = currentWinRate2;
    }
    public static void setCurrentWinRate3(CarGameBottomSheetDialogFragment f, double currentWinRate3) {
        f.currentWinRate3 = currentWinRate3;
    }
    public static void startTrafficLights(ImageView tlContainer){
        runTrafficLightsStep(tlContainer);
    }
}

package com.calbetro.probasilive.games.car;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.calbetro.probasilive.games.car.custom.CarGameUtils;
import com.calbetro.probasilive.games.car.model.CarGameStateResponse;
import com.bumptech.glide.Glide;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import unnamed.ApiCall;
import unnamed.ApiResponse;
import unnamed.BaseSheetFragment;
import unnamed.CacheStrategy;
import unnamed.ControllerTask;
import unnamed.DrawableIds;
import unnamed.GlideRequestBuilder;
import unnamed.MiscUtils;
import unnamed.ResourceUtils;
import unnamed.ResponseCallback;
import unnamed.ViewIds;

public class CarGameBottomSheetDialogFragment extends BaseSheetFragment {
    private View bottomRoadView;
    private ObjectAnimator carJumpingAnimator;
    private View sheetView;
    private Handler stateTickerHandler;
    private Runnable stateTickerRunnable;
    private ImageView topRoadImageView;
    private Handler winRateTickerHandler;
    private Runnable winRateTickerRunnable;
    /**
     * Offset in seconds between server time and device time, set on each successful sync.
     */
    private long serverTimeOffset = 0L;
    private double currentMultiplier1 = 2.0;
    private double currentMultiplier2 = 2.0;
    private List<Integer> activeCars = new ArrayList<>();
    private String currentBottomRoad = "";
    /**
     * Starts at 1 until the server sends a road index.
     */
    private int currentRoadIndex = 1;
    /**
     * Bets placed on each card but not yet confirmed. Their sum decides whether the play button is
     * dimmed.
     */
    private int unconfirmedBetOnCar1 = 0;
    private int unconfirmedBetOnCar2 = 0;
    private int unconfirmedBetOnCar3 = 0;

    /**
     * Only one loop runs per fragment. An existing handler is reused and its pending runnable
     * removed before a new one is posted.
     */
    private void startWinRateTicking() {
        Handler winRateTickerHandler = this.winRateTickerHandler;
        if (winRateTickerHandler == null) {
            this.winRateTickerHandler = new Handler(Looper.getMainLooper());
        } else {
            winRateTickerHandler.removeCallbacks(winRateTickerRunnable);
        }
        winRateTickerRunnable = new Runnable() {
            @Override
            public void run() {
                // Once the fragment is detached the runnable returns without reposting, so the
                // loop ends. Only another start call revives it.
                if (CarGameBottomSheetDialogFragment.this.isAdded()
                        && CarGameBottomSheetDialogFragment.this.getContext() != null) {
                    // Ticks every 1000 ms once the sheet exists and at least three cars are known.
                    // Until then it polls every 500 ms without changing any rate.
                    if (CarGameBottomSheetDialogFragment.getSheetView(CarGameBottomSheetDialogFragment.this) != null
                            && CarGameBottomSheetDialogFragment.getActiveCars(CarGameBottomSheetDialogFragment.this) != null
                            && CarGameBottomSheetDialogFragment.getActiveCars(CarGameBottomSheetDialogFragment.this).size() >= 3) {
                        CarGameBottomSheetDialogFragment fragment = CarGameBottomSheetDialogFragment.this;
                        CarGameBottomSheetDialogFragment.setCurrentWinRate1(fragment,
                                CarGameBottomSheetDialogFragment.invokeCalculateFluctuation(fragment,
                                CarGameBottomSheetDialogFragment.getCurrentWinRate1(fragment),
                                CarGameBottomSheetDialogFragment.getTargetWinRate1(fragment)));
                        CarGameBottomSheetDialogFragment.setCurrentWinRate2(fragment,
                                CarGameBottomSheetDialogFragment.invokeCalculateFluctuation(fragment,
                                CarGameBottomSheetDialogFragment.getCurrentWinRate2(fragment),
                                CarGameBottomSheetDialogFragment.getTargetWinRate2(fragment)));
                        CarGameBottomSheetDialogFragment.setCurrentWinRate3(fragment,
                                CarGameBottomSheetDialogFragment.invokeCalculateFluctuation(fragment,
                                CarGameBottomSheetDialogFragment.getCurrentWinRate3(fragment),
                                CarGameBottomSheetDialogFragment.getTargetWinRate3(fragment)));
                        View sheet = CarGameBottomSheetDialogFragment.getSheetView(fragment);
                        TextView rankText1 = sheet.findViewById(ViewIds.carRank_per_1);
                        TextView rankText2 = sheet.findViewById(ViewIds.carRank_per_2);
                        TextView rankText3 = sheet.findViewById(ViewIds.carRank_per_3);
                        if (rankText1 != null) {
                            // Locale.US keeps the decimal point a '.' on every device. For
                            // example, a rate of 45.27 and a multiplier of 2.0 show as "45.3/2.0".
                            rankText1.setText(String.format(Locale.US, "%.1f/%s",
                                    CarGameBottomSheetDialogFragment.getCurrentWinRate1(fragment),
                                    CarGameBottomSheetDialogFragment.getCurrentMultiplier1(fragment)));
                        }
                        if (rankText2 != null) {
                            rankText2.setText(String.format(Locale.US, "%.1f/%s",
                                    CarGameBottomSheetDialogFragment.getCurrentWinRate2(fragment),
                                    CarGameBottomSheetDialogFragment.getCurrentMultiplier2(fragment)));
                        }
                        if (rankText3 != null) {
                            rankText3.setText(String.format(Locale.US, "%.1f/%s",
                                    CarGameBottomSheetDialogFragment.getCurrentWinRate3(fragment),
                                    CarGameBottomSheetDialogFragment.getCurrentMultiplier3(fragment)));
                        }
                        CarGameBottomSheetDialogFragment.getWinRateTickerHandler(fragment)
                                .postDelayed(this, 1000L);
                        return;
                    }
                    // The sheet or the active cars are not ready yet, retry sooner
                    CarGameBottomSheetDialogFragment.getWinRateTickerHandler(CarGameBottomSheetDialogFragment.this)
                            .postDelayed(this, 500L);
                }
            }
        };
        // The first tick runs as soon as the main looper gets to it, not after a delay.
        this.winRateTickerHandler.post(winRateTickerRunnable);
    }

    /**
     * Nulling the field after cancelling makes a second call a no-op.
     */
    private void stopCarJumpingAnimation() {
        Animator carJumpingAnimator = this.carJumpingAnimator;
        if (carJumpingAnimator != null) {
            carJumpingAnimator.cancel();
            this.carJumpingAnimator = null;
        }
    }

    /**
     * The handler and runnable are kept, so a later start can reuse the handler. Only pending
     * ticks are removed.
     */
    private void stopStateTicking() {
        Handler stateTickerHandler = this.stateTickerHandler;
        if (stateTickerHandler != null) {
            Runnable stateTickerRunnable = this.stateTickerRunnable;
            if (stateTickerRunnable != null) {
                stateTickerHandler.removeCallbacks(stateTickerRunnable);
            }
        }
    }

    private void syncGameStateWithServer() {
        api().getGameStateCarGame().enqueue(new ResponseCallback<CarGameStateResponse>() {
            @Override
            public void onFailure(ApiCall<CarGameStateResponse> call, Throwable e) {
                if (CarGameBottomSheetDialogFragment.this.isAdded()
                        && CarGameBottomSheetDialogFragment.this.getContext() != null) {
                    Log.e("CarGameActivity", "Error syncing game state", e);
                    // Retry the sync after a short delay
                    new Handler(Looper.getMainLooper()).postDelayed(
                            () -> CarGameBottomSheetDialogFragment.invokeSyncGameState(CarGameBottomSheetDialogFragment.this),
                            5000L);
                }
            }

            @Override
            public void onResponse(ApiCall<CarGameStateResponse> call, ApiResponse<CarGameStateResponse> apiResponse) {
                // A non-successful HTTP response, a null body or success=false only logs or
                // returns. Only onFailure schedules a retry.
                if (CarGameBottomSheetDialogFragment.this.isAdded()
                        && CarGameBottomSheetDialogFragment.this.getContext() != null && apiResponse.raw.successful) {
                    CarGameStateResponse response = apiResponse.body;
                    if (response != null) {
                        if (response.isSuccess()) {
                            // An "off" status stops the state ticker and returns before the time
                            // offset, round, cars or wallet are touched, so the last known values
                            // stay in place.
                            if ("off".equalsIgnoreCase(response.getStatus())) {
                                CarGameBottomSheetDialogFragment.invokeStopStateTicking(CarGameBottomSheetDialogFragment.this);
                                CarGameBottomSheetDialogFragment.invokeShowMaintenanceDialog(CarGameBottomSheetDialogFragment.this);
                                return;
                            }
                            // The offset is kept in seconds. For example, a server time of 1000
                            // and a local time of 990 store 10, and a server behind the device
                            // gives a negative value.
                            long nowSeconds = System.currentTimeMillis() / 1000L;
                            CarGameBottomSheetDialogFragment.setServerTimeOffset(CarGameBottomSheetDialogFragment.this,
                                    response.getServerTime() - nowSeconds);
                            CarGameBottomSheetDialogFragment.setCurrentServerRoundId(CarGameBottomSheetDialogFragment.this,
                                    response.getRoundId());
                            CarGameBottomSheetDialogFragment.setCurrentPhase(CarGameBottomSheetDialogFragment.this,
                                    response.getPhase());
                            // Read the flag before it is set below, so the tickers at the end of
                            // this callback start only after the first successful sync. Later
                            // syncs refresh the state without starting a second pair of loops.
                            boolean wasSyncedBefore = CarGameBottomSheetDialogFragment.getHasSyncedOnce(CarGameBottomSheetDialogFragment.this);
                            // On the first sync the roads are drawn here and then again further
                            // down with the same index. Later syncs only take the second call.
                            if (!CarGameBottomSheetDialogFragment.getHasSyncedOnce(CarGameBottomSheetDialogFragment.this)) {
                                CarGameBottomSheetDialogFragment.markSyncedOnce(CarGameBottomSheetDialogFragment.this);
                                CarGameBottomSheetDialogFragment.invokeUpdateDynamicRoads(CarGameBottomSheetDialogFragment.this,
                                        response.getRoadIndex());
                            }
                            // Zero or a negative value keeps the previous base timestamp instead
                            // of clearing it.
                            if (response.getBaseTimestamp() > 0L) {
                                CarGameBottomSheetDialogFragment.setBaseTimestamp(CarGameBottomSheetDialogFragment.this,
                                        response.getBaseTimestamp());
                            }
                            if (response.getHistory() != null) {
                                CarGameBottomSheetDialogFragment.setServerHistory(CarGameBottomSheetDialogFragment.this,
                                        response.getHistory());
                            }
                            // A list with fewer than three cars is ignored. The previous cars and
                            // their images stay, because every reader indexes positions 0 to 2.
                            if (response.getActiveCars() != null && response.getActiveCars().size() >= 3) {
                                CarGameBottomSheetDialogFragment.setActiveCars(CarGameBottomSheetDialogFragment.this,
                                        response.getActiveCars());
                                CarGameBottomSheetDialogFragment.invokeUpdateCarImages(CarGameBottomSheetDialogFragment.this);
                            }
                            // -1 means no win card in this response, and the last fetched value is
                            // kept.
                            if (response.getWinCard() != -1) {
                                CarGameBottomSheetDialogFragment.setFetchedWinCard(CarGameBottomSheetDialogFragment.this,
                                        response.getWinCard());
                            }
                            CarGameBottomSheetDialogFragment.invokeUpdateDynamicRoads(CarGameBottomSheetDialogFragment.this,
                                    response.getRoadIndex());
                            CarGameBottomSheetDialogFragment.setMyTotalDiamonds(CarGameBottomSheetDialogFragment.this,
                                    (long) response.getCredits());
                            // Coins are written only when positive, or for a "female" user even at
                            // zero. Otherwise the stored coin total is left unchanged.
                            if (response.getMyCoins() > 0.0 || "female"
                                    .equalsIgnoreCase(CarGameBottomSheetDialogFragment.getUserGender(CarGameBottomSheetDialogFragment.this))) {
                                CarGameBottomSheetDialogFragment.setMyTotalMyCoins(CarGameBottomSheetDialogFragment.this,
                                        (long) response.getMyCoins());
                            }
                            CarGameBottomSheetDialogFragment.invokeUpdateWalletUI(CarGameBottomSheetDialogFragment.this);
                            CarGameBottomSheetDialogFragment.invokeUpdateRealTimeBettingStats(CarGameBottomSheetDialogFragment.this, response);
                            // Both tickers start once, and only after the offset, round, phase and
                            // cars from the first valid response are stored.
                            if (!wasSyncedBefore) {
                                CarGameBottomSheetDialogFragment.invokeStartStateTicking(CarGameBottomSheetDialogFragment.this);
                                CarGameBottomSheetDialogFragment.invokeStartWinRateTicking(CarGameBottomSheetDialogFragment.this);
                                return;
                            }
                        } else {
                            Log.e("CarGameActivity", "Failed to sync game state, success=false");
                        }
                    }
                }
            }
        });
    }

    public static double getCurrentMultiplier1(CarGameBottomSheetDialogFragment fragment) {
        return fragment.currentMultiplier1;
    }

    public static void setServerTimeOffset(CarGameBottomSheetDialogFragment fragment, long serverTimeOffset) {
        fragment.serverTimeOffset = serverTimeOffset;
    }

    public static boolean handlePreviewTouch(GestureDetector detector, View view, MotionEvent event) {
        return onPreviewTouch(detector, view, event);
    }

    public static double getCurrentMultiplier2(CarGameBottomSheetDialogFragment fragment) {
        return fragment.currentMultiplier2;
    }

    public static void clearUnconfirmedBetOnCar1(CarGameBottomSheetDialogFragment fragment) {
        fragment.unconfirmedBetOnCar1 = 0;
    }

    private void updateBetCardUI(int carIndex, int betAmount, View view) {
        if (isAdded() && getContext() != null && view != null) {
            // Ids are resolved by name from carIndex. A name with no matching view gives views
            // that are null, and each of them is skipped.
            int cardId = ResourceUtils.getIdentifier(this, getResources(), MiscUtils.indexedName(carIndex, "carCard_"), "id");
            int myBetId = ResourceUtils.getIdentifier(this, getResources(), MiscUtils.indexedName(carIndex, "carMyBet_"), "id");
            int selectedId = ResourceUtils.getIdentifier(this, getResources(), MiscUtils.indexedName(carIndex, "carMyBetSelected_"), "id");
            View cardView = view.findViewById(cardId);
            TextView myBetText = view.findViewById(myBetId);
            View selectedMarker = view.findViewById(selectedId);
            if (myBetText != null) {
                myBetText.setText(CarGameUtils.formatNumber(betAmount));
            }
            // Any non-positive amount, including a negative one, shows the unselected card and
            // hides the marker.
            if (betAmount > 0) {
                if (cardView != null) {
                    cardView.setBackgroundResource(DrawableIds.car_game_card_bg_selected);
                }
                if (selectedMarker != null) {
                    selectedMarker.setVisibility(View.VISIBLE);
                }
            } else {
                if (cardView != null) {
                    cardView.setBackgroundResource(DrawableIds.car_game_card_bg);
                }
                if (selectedMarker != null) {
                    selectedMarker.setVisibility(View.GONE);
                }
            }
            ImageView playButton = view.findViewById(ViewIds.playButtonId);
            if (playButton != null) {
                // Dim the play button while no bet is pending
                if (unconfirmedBetOnCar1 + unconfirmedBetOnCar2 + unconfirmedBetOnCar3 == 0) {
                    playButton.setAlpha(0.5F);
                    return;
                }
                playButton.setAlpha(1.0F);
            }
        }
    }

    /**
     * Does nothing unless the activity is alive, the fragment is attached and the sheet exists.
     * Only the first three entries of activeCars are used.
     */
    private void updateCarImages() {
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed() && isAdded()
                && getContext() != null && sheetView != null) {
            List<Integer> activeCars = this.activeCars;
            if (activeCars != null && activeCars.size() >= 3) {
                ImageView carImage1 = sheetView.findViewById(ViewIds.carImg_1);
                ImageView carImage2 = sheetView.findViewById(ViewIds.carImg_2);
                ImageView carImage3 = sheetView.findViewById(ViewIds.carImg_3);
                ImageView racingCar1 = sheetView.findViewById(ViewIds.carRacing_Car_1);
                ImageView racingCar2 = sheetView.findViewById(ViewIds.carRacing_Car_2);
                ImageView racingCar3 = sheetView.findViewById(ViewIds.carRacing_Car_3);
                ImageView runningCar1 = sheetView.findViewById(ViewIds.runningCarImg_1);
                ImageView runningCar2 = sheetView.findViewById(ViewIds.runningCarImg_2);
                ImageView runningCar3 = sheetView.findViewById(ViewIds.runningCarImg_3);
                // An id of 0 means no drawable has that name. That card and its running car keep
                // whatever image they showed before.
                int carImageId1 = ResourceUtils.getIdentifier(this, getResources(),
                        "car_game_car_img_" + String.valueOf(this.activeCars.get(0)), "drawable");
                int carImageId2 = ResourceUtils.getIdentifier(this, getResources(),
                        "car_game_car_img_" + String.valueOf(this.activeCars.get(1)), "drawable");
                int carImageId3 = ResourceUtils.getIdentifier(this, getResources(),
                        "car_game_car_img_" + String.valueOf(this.activeCars.get(2)), "drawable");
                CacheStrategy cacheStrategy = CacheStrategy.DEFAULT;
                if (carImage1 != null && carImageId1 != 0) {
                    ((GlideRequestBuilder) Glide.with(requireContext()).load(carImageId1).i(cacheStrategy)).into(carImage1);
                }
                if (carImage2 != null && carImageId2 != 0) {
                    ((GlideRequestBuilder) Glide.with(requireContext()).load(carImageId2).i(cacheStrategy)).into(carImage2);
                }
                if (carImage3 != null && carImageId3 != 0) {
                    ((GlideRequestBuilder) Glide.with(requireContext()).load(carImageId3).i(cacheStrategy)).into(carImage3);
                }
                TextView carName1 = sheetView.findViewById(ViewIds.carName_1);
                TextView carName2 = sheetView.findViewById(ViewIds.carName_2);
                TextView carName3 = sheetView.findViewById(ViewIds.carName_3);
                // A car with no matching string resource keeps its previous name.
                int carNameId1 = ResourceUtils.getIdentifier(this, getResources(),
                        "car_game_car_name_" + String.valueOf(this.activeCars.get(0)), "string");
                int carNameId2 = ResourceUtils.getIdentifier(this, getResources(),
                        "car_game_car_name_" + String.valueOf(this.activeCars.get(1)), "string");
                int carNameId3 = ResourceUtils.getIdentifier(this, getResources(),
                        "car_game_car_name_" + String.valueOf(this.activeCars.get(2)), "string");
                if (carName1 != null && carNameId1 != 0) {
                    carName1.setText(getString(carNameId1));
                }
                if (carName2 != null && carNameId2 != 0) {
                    carName2.setText(getString(carNameId2));
                }
                if (carName3 != null && carNameId3 != 0) {
                    carName3.setText(getString(carNameId3));
                }
                if (runningCar1 != null && carImageId1 != 0) {
                    ((GlideRequestBuilder) Glide.with(requireContext()).load(carImageId1).i(cacheStrategy)).into(runningCar1);
                }
                if (runningCar2 != null && carImageId2 != 0) {
                    ((GlideRequestBuilder) Glide.with(requireContext()).load(carImageId2).i(cacheStrategy)).into(runningCar2);
                }
                if (runningCar3 != null && carImageId3 != 0) {
                    ((GlideRequestBuilder) Glide.with(requireContext()).load(carImageId3).i(cacheStrategy)).into(runningCar3);
                }
                int roadCarId1 = ResourceUtils.getIdentifier(this, getResources(),
                        "car_game_road_car_" + String.valueOf(this.activeCars.get(0)), "drawable");
                int roadCarId2 = ResourceUtils.getIdentifier(this, getResources(),
                        "car_game_road_car_" + String.valueOf(this.activeCars.get(1)), "drawable");
                int roadCarId3 = ResourceUtils.getIdentifier(this, getResources(),
                        "car_game_road_car_" + String.valueOf(this.activeCars.get(2)), "drawable");
                Objects.toString(this.activeCars.get(0));
                Objects.toString(this.activeCars.get(1));
                Objects.toString(this.activeCars.get(2));
                // Racing cars use the separate road drawables, loaded at 300x180 pixels rather
                // than at their full size.
                if (racingCar1 != null && roadCarId1 != 0) {
                    ((GlideRequestBuilder) ((GlideRequestBuilder) Glide.with(requireContext()).load(roadCarId1).i(cacheStrategy))
                            .override(300, 180)).into(racingCar1);
                }
                if (racingCar2 != null && roadCarId2 != 0) {
                    ((GlideRequestBuilder) ((GlideRequestBuilder) Glide.with(requireContext()).load(roadCarId2).i(cacheStrategy))
                            .override(300, 180)).into(racingCar2);
                }
                if (racingCar3 != null && roadCarId3 != 0) {
                    ((GlideRequestBuilder) ((GlideRequestBuilder) Glide.with(requireContext()).load(roadCarId3).i(cacheStrategy))
                            .override(300, 180)).into(racingCar3);
                }
            }
        }
    }

    private void updateCloseBehavior() {
        // Without an activity the update is dropped rather than queued.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new ControllerTask(this, (byte) 13));
    }

    /**
     * The index and the bottom road name are stored even when no drawable matches. A later call
     * compares against the new values, not the last ones drawn.
     */
    private void updateDynamicRoads(int currentRoadIndex) {
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed() && isAdded()
                && getContext() != null) {
            this.currentRoadIndex = currentRoadIndex;
            String topRoadName = MiscUtils.indexedName(currentRoadIndex, "car_game_top_road_");
            int topRoadId = ResourceUtils.getIdentifier(this, getResources(), topRoadName, "drawable");
            // A missing top road drawable or image view leaves the current image in place.
            if (topRoadId != 0 && topRoadImageView != null) {
                ((GlideRequestBuilder) Glide.with(requireContext()).load(topRoadId).i(CacheStrategy.DEFAULT)).into(topRoadImageView);
            }
            currentBottomRoad = MiscUtils.indexedName(currentRoadIndex, "car_game_race_road_");
            int bottomRoadId = ResourceUtils.getIdentifier(this, getResources(), currentBottomRoad, "drawable");
            if (bottomRoadId != 0) {
                View bottomRoadView = this.bottomRoadView;
                if (bottomRoadView != null) {
                    bottomRoadView.setBackgroundResource(bottomRoadId);
                }
            }
        }
    }
}

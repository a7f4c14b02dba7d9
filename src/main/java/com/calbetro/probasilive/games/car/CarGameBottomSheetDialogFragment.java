/*
 * Runs a timed car-race betting game inside a bottom sheet. A one-second ticker works out the
 * round number and the second within each 46-second round from the device clock plus a server
 * offset, sets the betting, racing or result phase, and drives syncs, result fetches and the reset
 * at each new round. Taps add stakes per car slot as unconfirmed amounts; these are sent by the
 * confirm dialog or automatically at second 29, and each state sync overwrites the confirmed
 * amounts with the server's. The race is a client animation steered toward the winning card
 * fetched from the server, followed by a win or lose panel. History, leaderboard, rules, preview,
 * win-rate, speed-rank and car-detail sheets are built on demand, with their paging state in small
 * local arrays, while many public static methods let listener and task classes that hold the
 * fragment reach its private fields and methods.
 */
package com.calbetro.probasilive.games.car;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.calbetro.probasilive.games.car.model.CarGameStateResponse;
import com.calbetro.probasilive.network.ApiClient;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import unnamed.DrawableIds;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ProgressBar;
import com.calbetro.probasilive.games.car.model.CarGamePlayRequest;
import com.calbetro.probasilive.games.car.model.CarGamePlayResponse;
import com.calbetro.probasilive.games.car.model.CarGameRankingResponse;
import com.calbetro.probasilive.games.car.model.RoundResultResponse;
import com.facebook.shimmer.ShimmerFrameLayout;
import okhttp3.Response;
import retrofit2.Call;
import retrofit2.Callback;
import unnamed.ViewIds;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import unnamed.DesignIds;
import android.content.Context;
import android.view.animation.AccelerateDecelerateInterpolator;
import com.calbetro.probasilive.games.car.custom.GlobalDiamondsFormatter;
import com.calbetro.probasilive.games.car.model.CarGameHistoryResponse;
import com.calbetro.probasilive.games.car.model.CarGameMyStatsResponse;
import com.google.gson.reflect.TypeToken;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import unnamed.ActionRunnable2;
import unnamed.PreviewUrlResolver;
import unnamed.CarAnimationUpdater;
import unnamed.CarGameClickListener;
import com.google.gson.Gson;
import unnamed.MiscUtils;
import android.view.LayoutInflater;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import unnamed.AppResourceIds;
import unnamed.CarLeaderboardTabClickListener;
import unnamed.ClickDispatcher2;
import unnamed.DialogDismissClickListener;
import unnamed.GestureTouchListener;
import unnamed.HashUtil;
import unnamed.ListTouchListener;
import unnamed.MultiActionClickListener;
import unnamed.ResourceIds;
import unnamed.SelectionState;
import unnamed.SheetShowListener;
import unnamed.UiUpdateRunnable;
import android.content.SharedPreferences;
import androidx.recyclerview.widget.GridLayoutManager;
import com.calbetro.probasilive.games.car.model.CarSpeedRanksResponse;
import okhttp3.ResponseBody;
import unnamed.BettingCardClickListener;
import unnamed.DialogShowListener;
import unnamed.DimenResIds;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonParser;
import unnamed.LayoutIds;
import unnamed.StyleIds;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.ViewGroup;
import com.calbetro.probasilive.games.car.custom.CustomProgressBar;
import com.calbetro.probasilive.games.car.model.CarDetailsResponse;
import unnamed.ProgressSmoothListener;
import unnamed.RawResources;
import unnamed.VideoPreparedListener;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Window;
import android.widget.Button;
import com.calbetro.probasilive.activity.Recharge_from_Reseller_Activity;
import com.calbetro.probasilive.games.car.custom.CarGameUtils;
import unnamed.CarGameDialogClickListener;
import unnamed.RechargeClickListener;
import unnamed.StartRaceRunnable;
import unnamed.TrafficLightOnRunnable;
import unnamed.TrafficLightStepRunnable;
import com.bumptech.glide.Glide;
import java.util.Objects;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.ControllerTask;
import android.os.Bundle;
import java.util.HashMap;
import unnamed.CarGameDialogKeyListener;

/**
 * Hosts the whole game UI. The dialog comes from onCreateDialog and the layout from onCreateView,
 * and initializeGame runs from onViewCreated, so sheetView is already set before any setup method
 * reads it.
 */
public class CarGameBottomSheetDialogFragment extends BottomSheetDialogFragment {
    /**
     * Told whenever a close is requested while canClose is false: from the close button, from
     * dismissSheet and from the back key. In those cases the sheet does not dismiss itself.
     */
    public interface OnGameDialogInteractionListener {
        void onExitRoomRequested();
    }

    /**
     * Told by minimizeSheet just before the sheet dismisses itself, so the host can show a
     * minimized form of the game.
     */
    public interface OnMinimizeListener {
        void onMinimizeRequested();
    }

    /**
     * Kept so showMaintenanceDialog can skip building a second dialog while one is already
     * showing, and so the dialog's close path can dismiss it.
     */
    private Dialog maintenanceDialog;

    private String userMobile;
    private String userId;
    private String userProfileImgUrl;
    private String userName;
    private String userEmail;
    private boolean isHost = false;

    /**
     * When false, the close button is hidden and every close request goes to interactionListener
     * instead of dismissing. applyCloseBehavior also makes the sheet non-hideable and
     * non-cancelable.
     */
    private boolean canClose = true;

    /**
     * Written by setHeightFraction together with maxHeightFraction. The frame's measuring reads
     * only maxHeightFraction.
     */
    private float heightFraction = 0.33333334f;

    /**
     * Container views looked up once in showCarGameBottomSheet. endPlaySequence and
     * showWinningContainerAndStartTimer look the same ids up again in the view passed to them.
     */
    View trafficAndRoadContainer;
    ConstraintLayout trafficLightContainer;
    LinearLayout trafficLightInnerContainer;

    /**
     * Told at the end of onDismiss, after every animator and ticker has been cancelled.
     */
    public interface OnDismissListener {
        void onDismiss();
    }

    private OnGameDialogInteractionListener interactionListener;
    private OnMinimizeListener minimizeListener;
    private OnDismissListener dismissListener;
    /**
     * When true, the back key and the arrow button minimize instead of closing, and
     * applyCloseBehavior stops the sheet from being swiped away or cancelled.
     */
    private boolean canMinimize = false;

    /**
     * Cached Retrofit service. All requests go through api() so the client is built only once.
     */
    private CarGameApi carApi;

    // Creates the API client lazily on first use.
    private CarGameApi api() {
        // requireContext throws when the fragment is detached, so the first call must come while
        // it is attached. Later calls reuse the cached service even from callbacks that arrive
        // after detaching.
        if (carApi == null) carApi = ApiClient.get(requireContext()).create(CarGameApi.class);
        return carApi;
    }
    /**
     * Wallet icon and text, assigned in showCarGameBottomSheet. updateWalletUI swaps the icon
     * between diamond and coin images by gender and balance.
     */
    private ImageView myDiamondCoinsIV;
    private TextView myDiamondsTV;
    private LinearLayout myDiamondsAreaId;
    /**
     * Shows the seconds left in the current phase and is rewritten by the ticker each second.
     */
    private TextView topBarTimerTV;

    private final List<Integer> winHistory = new ArrayList<>();
    /**
     * Shared by the win-rate jitter and by the race's random choice of curve profile.
     */
    private final Random random = new Random();
    /**
     * The chip currently highlighted. selectBetButton compares against it by reference, so tapping
     * the same chip again does nothing.
     */
    private ImageView selectedBetButton = null;
    private ImageView topRoadImageView;
    private View bottomRoadView;
    /**
     * When true, onDismiss also finishes the hosting activity.
     */
    private boolean isAlsoCloseActivity = false;
    /**
     * Win rates the displayed values drift toward. updateRealTimeBettingStats sets them from the
     * server's per-car stats, and the win-rate ticker moves currentWinRate1 to 3 toward them each
     * second.
     */
    private double targetWinRate1 = 5.0;
    private double targetWinRate2 = 5.0;
    private double targetWinRate3 = 5.0;
    /**
     * Win rates currently shown on the three cards, which start at 5.0. They change only through
     * calculateFluctuation, so they stay between 1.0 and 9.9.
     */
    private double currentWinRate1 = 5.0;
    private double currentWinRate2 = 5.0;
    private double currentWinRate3 = 5.0;

    /**
     * Kept on the fragment so a new race and onDismiss can cancel the running race and bounce
     * animators.
     */
    private ValueAnimator bounceAnimator;
    private ValueAnimator raceAnimator;
    /**
     * Plays the race backdrop video. runCarRace starts it, and the race end, endPlaySequence and
     * the winning panel stop or hide it.
     */
    private VideoView racingVideoView;

    /**
     * Stays -1 until the first sync or tick. The ticker treats any larger computed id as a new
     * round, and bet and result requests carry this id.
     */
    private int currentServerRoundId = -1;
    /**
     * Empty until the first sync, so the play button rejects bets before then. After that it holds
     * "betting", "racing" or "result", written by the ticker every second and by each sync.
     */
    private String currentPhase = "";

    /**
     * Main-thread handler and runnable of the round ticker. Both are kept so startStateTicking can
     * replace the loop and stopStateTicking can remove it.
     */
    private Handler stateTickerHandler;
    private Runnable stateTickerRunnable;
    /**
     * Handler and runnable of the one-second win-rate jitter loop. It ends by itself once the
     * fragment is no longer added.
     */
    private Handler winRateTickerHandler;
    private Runnable winRateTickerRunnable;

    /**
     * Set before a result request goes out, and cleared on a failed reply or at a new round. Every
     * shown caller checks it first, so the ticker and the phase handler do not send a second
     * request while one is in flight.
     */
    private boolean resultFetched = false;
    /**
     * Makes the racing branch of handlePhaseTransitions lay out the race only once per round.
     * resetRaceAnimationStarted clears it at each new round.
     */
    private boolean raceAnimationStarted = false;

    /**
     * Start of the 46-second round clock, in Unix seconds. The ticker measures elapsed time from
     * it, and each sync replaces it with the server's value when that value is positive.
     */
    private long BASE_TIMESTAMP = 1780558800L;

    private View winningContainer;
    private TextView winningSecond;
    /**
     * Cancelled by showWinningContainerAndStartTimer and onDismiss. No shown code creates one.
     */
    private CountDownTimer winningTimer;
    private BottomSheetDialog rechargeBottomSheetDialog;

    /**
     * Infinite up-and-down bounce of the splash car. startCarJumpingAnimation cancels any earlier
     * one before creating a new one.
     */
    private ObjectAnimator carJumpingAnimator;

    /**
     * Number of 200 ms polls waitForResultAndStartRace has made for the current race start. Capped
     * at 25 and reset whenever polling stops or a new round begins.
     */
    private int resultWaitCount = 0;
    /**
     * Becomes true after the first successful sync. Only that first reply starts the state and
     * win-rate tickers.
     */
    private boolean hasSyncedOnce = false;
    /**
     * Latest round history from the server, replaced on each sync that carries one.
     */
    private List<CarGameStateResponse.HistoryItem> serverHistory = new ArrayList<>();
    /**
     * Car ids shown in slots 1 to 3, in slot order. The ticker clears the list at each new round,
     * and a sync replaces it only when the server sends at least three ids.
     */
    private List<Integer> activeCars = new ArrayList<>();
    /**
     * Earnings reported by the last result reply. When it is non-zero,
     * showWinningContainerAndStartTimer uses it instead of its own estimate.
     */
    private int myEarningsThisRound = 0;

    /**
     * Set when the winning panel is shown. The ticker uses it to name the winner in the countdown
     * text, but only for ids 1 to 9.
     */
    private int currentWinningCarNumber = -1;
    private String currentBottomRoad = "";
    /**
     * Per-car stats keyed by car id as a string, taken from the last sync. The preview and
     * win-rate sheets read them for all nine cars.
     */
    private Map<String, CarGameStateResponse.CarStat> cachedAllCarStats;
    /**
     * Road theme from 1 to 18. It selects the surface, speed and shake lookups and the tap window
     * on the top road image, and defaults to 1 before the first road update.
     */
    private int currentRoadIndex = 1;

    /**
     * Stake added per card tap. Set by the chip buttons to 100, 500, 1000, 5000 or 10000.
     */
    private int currentBetAmount = 100;
    /**
     * Stakes the server has accepted for each slot. Every sync overwrites them from the server's
     * my-bets map, and endPlaySequence zeroes them at each new round.
     */
    private int myBetOnCar1 = 0;
    private int myBetOnCar2 = 0;
    private int myBetOnCar3 = 0;

    /**
     * Local stakes per slot that have not been sent or accepted yet. placeBet adds to them, a
     * successful play or auto-submit clears them, and refundUnconfirmedBets drops them.
     */
    private int unconfirmedBetOnCar1 = 0;
    private int unconfirmedBetOnCar2 = 0;
    private int unconfirmedBetOnCar3 = 0;

    /**
     * Zero-based index into the nine-entry preview carousel. It is shared by the arrow buttons,
     * the swipe detector and bindCarPreview.
     */
    private int currentPreviewIndex = 0;
    /**
     * Every runnable posted through postDelayedTracked, so clearPendingTrafficRunnables can remove
     * their callbacks. Entries stay in the list after they run, until the next clear.
     */
    private final List<Runnable> pendingTrafficRunnables = new ArrayList<>();

    private String currentRechargeTab = "eps";
    private boolean isPaymentMethodEnabled = false;

    /**
     * Replaces bottomCard with topCard over 450 ms: topCard fades in while rising from 200 px
     * below its place, and bottomCard fades out at the same time.
     */
    private void animateSlideUpTransition(View bottomCard, View topCard) {
        if (bottomCard == null || topCard == null) return;

        // Already in the final state: nothing to animate.
        if (topCard.getVisibility() == View.VISIBLE && bottomCard.getVisibility() == View.GONE) {
            return;
        }

        // Set before the animators start, so on the first frame topCard is visible but fully
        // transparent at its lowered start position.
        topCard.setVisibility(View.VISIBLE);
        topCard.setAlpha(0f);
        topCard.setTranslationY(200f);

        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(bottomCard, "alpha", 1f, 0f);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(topCard, "alpha", 0f, 1f);
        ObjectAnimator slideUp = ObjectAnimator.ofFloat(topCard, "translationY", 200f, 0f);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(fadeOut, fadeIn, slideUp);
        set.setDuration(450);

        // A decelerate factor of 1.5 makes the rise fast at first and slow as it settles.
        set.setInterpolator(new DecelerateInterpolator(1.5f));

        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // bottomCard's alpha goes back to 1 after it is hidden. Otherwise it would still
                // be invisible the next time it is made VISIBLE, as endPlaySequence does with the
                // road container.
                bottomCard.setVisibility(View.GONE);
                bottomCard.setAlpha(1f);
                topCard.setTranslationY(0f);
            }
        });

        set.start();
    }

    /**
     * Replaces outView with inView over 400 ms. outView fades while growing to 105%, and inView
     * fades in while growing from 95% to full size.
     */
    private void animateCrossFade(View outView, View inView) {
        if (outView == null || inView == null) return;

        // Already in the final state: nothing to animate.
        if (inView.getVisibility() == View.VISIBLE && outView.getVisibility() == View.GONE) {
            return;
        }

        inView.setVisibility(View.VISIBLE);
        inView.setAlpha(0f);
        inView.setScaleX(0.95f);
        inView.setScaleY(0.95f);

        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(outView, "alpha", 1f, 0f);
        ObjectAnimator scaleDown = ObjectAnimator.ofFloat(outView, "scaleX", 1f, 1.05f);
        ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(outView, "scaleY", 1f, 1.05f);

        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(inView, "alpha", 0f, 1f);
        ObjectAnimator scaleUp = ObjectAnimator.ofFloat(inView, "scaleX", 0.95f, 1f);
        ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(inView, "scaleY", 0.95f, 1f);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(fadeOut, scaleDown, scaleDownY, fadeIn, scaleUp, scaleUpY);
        set.setDuration(400);

        set.setInterpolator(new DecelerateInterpolator(1.5f));
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Alpha and scale are reset after hiding because handlePhaseTransitions and
                // endPlaySequence cross-fade the same two containers back and forth each round,
                // and each must start from its normal look.
                outView.setVisibility(View.GONE);
                outView.setAlpha(1f);
                outView.setScaleX(1f);
                outView.setScaleY(1f);
            }
        });
        set.start();
    }

    /**
     * Turns one traffic light from red to green with a colour fade and a short pulse. The shown
     * callers pass each of the three lights in turn.
     */
    private void animateLightTransitionToGreen(ImageView imageView) {
        if (imageView == null) return;
        Drawable red = imageView.getContext().getDrawable(DrawableIds.car_game_traffic_red);
        Drawable green = imageView.getContext().getDrawable(DrawableIds.car_game_traffic_green);
        if (red != null && green != null) {
            TransitionDrawable td = new TransitionDrawable(new Drawable[]{red, green});
            // With cross-fade off, the red layer stays fully drawn and the green layer fades in on
            // top of it during the 300 ms transition.
            td.setCrossFadeEnabled(false);
            imageView.setImageDrawable(td);
            td.startTransition(300);
            // The light pulses to 110% in 150 ms and back in another 150 ms, so the pulse ends as
            // the colour change finishes.
            imageView.animate()
                    .scaleX(1.1f)
                    .scaleY(1.1f)
                    .setDuration(150)
                    .setInterpolator(new AccelerateInterpolator())
                    .withEndAction(() -> imageView.animate()
                            .scaleX(1f)
                            .scaleY(1f)
                            .setDuration(150)
                            .setInterpolator(new DecelerateInterpolator())
                            .start())
                    .start();
        } else {
            // If either drawable fails to load, the light switches straight to green without any
            // animation.
            imageView.setImageResource(DrawableIds.car_game_traffic_green);
        }
    }

    // Random drift pulled toward the target rate, clamped to [1.0, 9.9].
    private double calculateFluctuation(double current, double target) {
        // The new rate is the current rate, plus random noise in [-0.6, 0.6), plus 40% of the gap
        // to the target. Example: current 5.0, target 8.0 and noise 0.2 give 5.0 + 0.2 + 1.2 =
        // 6.4.
        double newRate = current + (random.nextDouble() * 1.2 - 0.6) + (target - current) * 0.4;
        // Results are clamped to [1.0, 9.9]. Example: current 9.8 with target 9.9 and noise 0.5
        // gives 10.34, which is shown as 9.9.
        if (newRate > 9.9) newRate = 9.9;
        if (newRate < 1.0) newRate = 1.0;
        return newRate;
    }
    /**
     * Runs on the main thread, like trafficHandler. Removing the callback of a runnable that
     * already ran has no effect, so the whole list can be cleared in one pass.
     */
    private void clearPendingTrafficRunnables() {
        for (Runnable r : pendingTrafficRunnables) {
            trafficHandler.removeCallbacks(r);
        }
        pendingTrafficRunnables.clear();
    }

    // While closing is locked, ask the host to leave the room instead of just dismissing.
    private void dismissSheet() {
        // A locked sheet hands the request to the host. An unlocked one dismisses only while its
        // dialog exists, and allows state loss so the call also works after state has been saved.
        if (!canClose) {
            if (interactionListener != null) {
                interactionListener.onExitRoomRequested();
            }
        } else if (getDialog() != null) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Called once at second 29 of the betting phase, so local stakes reach the server before the
     * ticker drops them at second 30.
     */
    private void autoSubmitPendingBets(View sheetView) {
        // Sum of the three local stakes. When all three are zero there is nothing to send.
        final int totalUnconfirmed = unconfirmedBetOnCar1 + unconfirmedBetOnCar2 + unconfirmedBetOnCar3;
        if (totalUnconfirmed == 0) return;
        // Bets already posted by the confirm button are cleared by that request's reply.
        if (playRequestPending) return;

        // Each slot maps to the car id at the same position in activeCars. A slot that has a stake
        // but no matching car, because the list is shorter, is left out of the request.
        final ArrayList<CarGamePlayRequest.BetItem> betItems = new ArrayList<>();
        if (unconfirmedBetOnCar1 > 0 && activeCars.size() > 0) betItems.add(new CarGamePlayRequest.BetItem(activeCars.get(0), unconfirmedBetOnCar1));
        if (unconfirmedBetOnCar2 > 0 && activeCars.size() > 1) betItems.add(new CarGamePlayRequest.BetItem(activeCars.get(1), unconfirmedBetOnCar2));
        if (unconfirmedBetOnCar3 > 0 && activeCars.size() > 2) betItems.add(new CarGamePlayRequest.BetItem(activeCars.get(2), unconfirmedBetOnCar3));

        // Sends the current round id and base timestamp, the same fields the confirm dialog sends.
        final CarGamePlayRequest request = new CarGamePlayRequest(currentServerRoundId, BASE_TIMESTAMP, betItems);

        api().playCarGame(request).enqueue(new Callback<CarGamePlayResponse>() {
            @Override
            public void onResponse(Call<CarGamePlayResponse> call, retrofit2.Response<CarGamePlayResponse> _rs) {
                Response raw_response = _rs.raw();
                CarGamePlayResponse body = _rs.body();
                // The reply may arrive after the sheet has gone, so the method stops before
                // touching fields or views.
                if (!isAdded() || getContext() == null) return;

                // On success the local stakes are cleared and a fresh sync is started. That sync
                // rewrites myBetOnCar1 to 3 from the server, so the cards then show the accepted
                // stakes as confirmed.
                if (raw_response.isSuccessful() && body != null && body.isSuccess()) {
                    clearUnconfirmedBetOnCar1(CarGameBottomSheetDialogFragment.this);
                    clearUnconfirmedBetOnCar2(CarGameBottomSheetDialogFragment.this);
                    clearUnconfirmedBetOnCar3(CarGameBottomSheetDialogFragment.this);
                    // New balances are stored and shown only while the wallet text view exists.
                    if (getMyDiamondsTV(CarGameBottomSheetDialogFragment.this) != null) {
                        setMyTotalDiamonds(CarGameBottomSheetDialogFragment.this, (long) body.getNewCredits());
                        setMyTotalMyCoins(CarGameBottomSheetDialogFragment.this, (long) body.getNewMyCoins());
                        invokeUpdateWalletUI(CarGameBottomSheetDialogFragment.this);
                    }
                    invokeSyncGameState(CarGameBottomSheetDialogFragment.this);
                } else {
                    // Any rejection or HTTP error drops the local stakes from the cards and leaves
                    // only the confirmed ones shown.
                    invokeRefundUnconfirmedBets(CarGameBottomSheetDialogFragment.this, sheetView);
                }
            }
            @Override
            public void onFailure(Call<CarGamePlayResponse> call, Throwable t) {
                if (isAdded() && getContext() != null) {
                    // A network failure is handled like a rejection, but only while the fragment
                    // is still added.
                    invokeRefundUnconfirmedBets(CarGameBottomSheetDialogFragment.this, sheetView);
                }
            }
        });
    }

    /**
     * Returns the sheet to the betting layout for a new round. The ticker calls it whenever it
     * sees a larger round id, and startCarRaceAnimation calls it when the race views are missing.
     */
    private void endPlaySequence(View sheetView) {
        // Refreshes balance, name and avatar from the server, because the previous round may have
        // changed the balance.
        loadUserDiamonds();

        this.myBetOnCar1 = 0;
        this.myBetOnCar2 = 0;
        this.myBetOnCar3 = 0;
        this.unconfirmedBetOnCar1 = 0;
        this.unconfirmedBetOnCar2 = 0;
        this.unconfirmedBetOnCar3 = 0;

        // Lets the second-29 auto-submit run once in the new round.
        this.hasAutoSubmitted = false;

        // A stake of zero removes each card's selected look and dims the play button.
        updateBetCardUI(1, 0, sheetView);
        updateBetCardUI(2, 0, sheetView);
        updateBetCardUI(3, 0, sheetView);

        LinearLayout bettingArea = sheetView.findViewById(ViewIds.bettingAreaId);
        LinearLayout raceContainer = sheetView.findViewById(ViewIds.raceCarContainer);

        LinearLayout topBarTimer = sheetView.findViewById(ViewIds.topBarTimerArea);
        // Reassigns the shared field with the same lookup used in showCarGameBottomSheet, so later
        // visibility changes act on this view.
        myDiamondsAreaId = sheetView.findViewById(ViewIds.myDiamondsAreaId);

        ConstraintLayout trafficLightRoot = sheetView.findViewById(ViewIds.trafficLightContainer);
        LinearLayout trafficLightContainer = sheetView.findViewById(ViewIds.trafficLightInnerContainer);

        // Cross-fades back to the betting cards when both containers exist. Otherwise it sets the
        // end state directly.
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
            // Restores the idle banner. startCarRaceAnimation swaps it for the racing banner.
            trafficLightRoot.setBackgroundResource(DrawableIds.car_anim_banner_img);
        }
        if (racingVideoView != null) {
            // Stops playback rather than pausing it, so the next race's seekTo(0) and start begin
            // from a fresh state.
            racingVideoView.stopPlayback();
            racingVideoView.setVisibility(View.GONE);
        }
        if (trafficLightContainer != null) {
            trafficLightContainer.setVisibility(View.VISIBLE);
        }

        View trafficAndRoadContainer = sheetView.findViewById(ViewIds.trafficAndRoadContainer);
        View winningContainer = sheetView.findViewById(ViewIds.winningContainer);

        // Shows the road again and hides the winner panel that showWinningContainerAndStartTimer
        // slid in over it.
        if (trafficAndRoadContainer != null) trafficAndRoadContainer.setVisibility(View.VISIBLE);
        if (winningContainer != null) winningContainer.setVisibility(View.GONE);
    }

    // Road surface for a theme at a given progress (0..1) along the track.
    private String getSegmentType(int theme, float progress) {
        // Each theme splits the track into three surfaces at two progress thresholds, where
        // progress is the car's position as a fraction of the track. Example: theme 2 at 0.3 is
        // past 0.25 but below 0.5, so the car is on expressway. Any theme outside 1 to 18 is
        // expressway throughout.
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
     * Gives one surface name per theme. The tap handler passes it to openSpeedRankBottomSheet as
     * the rank key. Themes 4, 9 and 16, and any other value, fall to dirt.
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
     * Gives the third of the top road image that accepts taps for each theme. Themes 3, 4, 7, 8,
     * 11 and 12 are left; 2, 13, 15, 16, 17 and 18 are right; 1, 5, 6, 9, 10, 14 and any other
     * value are center.
     */
    private String getRoadVariant(int theme) {
        switch (theme) {
            case 3: case 4: case 7: case 8: case 11: case 12: return "left";
            case 2: case 13: case 15: case 16: case 17: case 18: return "right";
            default: return "center";
        }
    }

    /**
     * Asks for the result of one round. The flag is set before the request goes out, so the
     * ticker's repeated checks do not send another request while this one is in flight.
     */
    private void fetchRoundResultFromServer(int roundId) {
        this.resultFetched = true;

        api().getRoundResultCarGame(String.valueOf(roundId)).enqueue(new Callback<RoundResultResponse>() {
            @Override
            public void onResponse(Call<RoundResultResponse> call, retrofit2.Response<RoundResultResponse> _rs) {
                Response raw_response = _rs.raw();
                RoundResultResponse body = _rs.body();
                if (!isAdded() || getContext() == null) return;

                if (raw_response.isSuccessful() && body != null && body.isSuccess()) {
                    int winCard = body.getWinCard();

                    // A card of zero or less is ignored, so a valid card stored earlier, for
                    // example by a sync, is not overwritten with nothing.
                    if (winCard > 0) {
                        setFetchedWinCard(CarGameBottomSheetDialogFragment.this, winCard);
                    }

                    // Earnings and balances are taken even when the reply carries no valid card.
                    setMyEarningsThisRound(CarGameBottomSheetDialogFragment.this, body.getMyEarnings());

                    getFetchedWinCard(CarGameBottomSheetDialogFragment.this);
                    setMyTotalDiamonds(CarGameBottomSheetDialogFragment.this, (long) body.getNewBalance());
                    setMyTotalMyCoins(CarGameBottomSheetDialogFragment.this, (long) body.getNewMyCoins());
                    invokeUpdateWalletUI(CarGameBottomSheetDialogFragment.this);

                    body.getMyEarnings();

                    // If the result phase is already running, the winning panel is shown now. In
                    // other phases, the phase handler or the race start reads fetchedWinCard
                    // later.
                    if ("result".equals(getCurrentPhase(CarGameBottomSheetDialogFragment.this))) {
                        View sheetView = getSheetView(CarGameBottomSheetDialogFragment.this);
                        if (sheetView != null && getFetchedWinCard(CarGameBottomSheetDialogFragment.this) > 0) {
                            invokeShowWinningContainer(CarGameBottomSheetDialogFragment.this, sheetView,
                                    getFetchedWinCard(CarGameBottomSheetDialogFragment.this));
                        }
                    }
                } else {
                    // An unsuccessful reply clears the flag, so the ticker asks again on a later
                    // second.
                    clearResultFetched(CarGameBottomSheetDialogFragment.this);
                }
            }

            @Override
            public void onFailure(Call<RoundResultResponse> call, Throwable t) {
                if (!isAdded() || getContext() == null) return;
                // A network failure is logged and clears the flag, the same way a rejected reply
                // does.
                Log.e("CarGameActivity", "Failed to fetch round result", t);
                clearResultFetched(CarGameBottomSheetDialogFragment.this);
            }
        });
    }

    /**
     * Loads one page of a ranking list. The shown callers pass the filter name "weekly" or
     * "monthly" as carId. isLoading and isLastPage are one-element arrays shared with the scroll
     * listener.
     */
    private void fetchCarLeaderboard(String carId, int page, int perPage,
                                     CarLeaderboardAdapter carAdapter, ShimmerFrameLayout carShimmer,
                                     TextView tvNoData, ProgressBar pbLoadMore,
                                     boolean[] isLoading, boolean[] isLastPage) {
        // Set before the request so the scroll listener does not start another fetch at the same
        // time.
        isLoading[0] = true;
        boolean hasCachedData = false;

        // Page 1 shows the cached list for this filter at once, so the shimmer appears only when
        // nothing is cached.
        if (page == 1) {
            List<CarGameRankingResponse.RankingItem> cached = loadLeaderboardCache(carId);
            if (cached != null && !cached.isEmpty()) {
                carAdapter.updateData(cached);
                if (tvNoData != null) tvNoData.setVisibility(View.GONE);
                if (carShimmer != null) {
                    carShimmer.stopShimmer();
                    carShimmer.setVisibility(View.GONE);
                }
                hasCachedData = true;
            } else {
                if (carShimmer != null) {
                    carShimmer.setVisibility(View.VISIBLE);
                    carShimmer.startShimmer();
                }
                if (tvNoData != null) tvNoData.setVisibility(View.GONE);
                // With no cache, the rows of the previous filter are cleared, so they do not stay
                // under the shimmer.
                carAdapter.clearData();
            }
        } else {
            // Later pages show only the small load-more bar at the bottom and keep the current
            // rows.
            if (pbLoadMore != null) pbLoadMore.setVisibility(View.VISIBLE);
        }

        // Captured for the callbacks, which use it to decide whether to show the empty message.
        final boolean finalHasCachedData = hasCachedData;
        api().getCarGameRanking(carId, page, perPage).enqueue(new Callback<CarGameRankingResponse>() {
            @Override
            public void onResponse(Call<CarGameRankingResponse> call, retrofit2.Response<CarGameRankingResponse> response) {
                if (!isAdded() || getContext() == null) return;
                // Cleared before any other step, so the scroll listener may request again.
                isLoading[0] = false;

                if (page == 1) {
                    if (carShimmer != null) {
                        carShimmer.stopShimmer();
                        carShimmer.setVisibility(View.GONE);
                    }
                } else {
                    if (pbLoadMore != null) pbLoadMore.setVisibility(View.GONE);
                }

                boolean hasAnyData = finalHasCachedData;
                Response raw_response = response.raw();
                CarGameRankingResponse body = response.body();
                if (raw_response.isSuccessful() && body != null && body.isSuccess()) {
                    List<CarGameRankingResponse.RankingItem> list = body.getLeaderboard();
                    if (list != null && !list.isEmpty()) {
                        // Page 1 replaces the list and refreshes the cache for this filter. Later
                        // pages are appended.
                        if (page == 1) {
                            carAdapter.updateData(list);
                            invokeSaveLeaderboardCache(CarGameBottomSheetDialogFragment.this, carId, list);
                        } else {
                            carAdapter.appendData(list);
                        }
                        hasAnyData = true;
                    }
                }

                // Set after every reply, so once a page has arrived the scroll listener requests
                // no further page until leaderboardWeeklyTabClick or leaderboardMonthlyTabClick
                // sets it back to false.
                isLastPage[0] = true;

                // The empty message stays hidden if either fresh rows or cached rows were shown.
                if (page == 1 && tvNoData != null) {
                    tvNoData.setVisibility(hasAnyData ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<CarGameRankingResponse> call, Throwable t) {
                if (!isAdded() || getContext() == null) return;
                isLoading[0] = false;
                isLastPage[0] = true;

                if (page == 1) {
                    if (carShimmer != null) {
                        carShimmer.stopShimmer();
                        carShimmer.setVisibility(View.GONE);
                    }
                    // On failure the cached rows stay on screen. Only when there was no cache is
                    // the list emptied and the message shown.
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
     * Static entry points below take the fragment as an argument. This lets listener, runnable and
     * task classes that hold a fragment reach private state and methods.
     */
    public static void setCurrentPhase(CarGameBottomSheetDialogFragment f, String currentPhase) {
        f.currentPhase = currentPhase;
    }

    /**
     * Forwards to leaderboardWeeklyTabClick with the arguments in the same order. The three arrays
     * therefore arrive there as current page, loading flag and last-page flag, followed by the
     * filter array.
     */
    public static void openLeaderboardBottomSheet2(CarGameBottomSheetDialogFragment f, TextView tvTab1, TextView tvTab2, int[] carBtnIds, boolean[] isFirst, boolean[] isLastPage, String[] currentCarId, CarLeaderboardAdapter carAdapter, ShimmerFrameLayout carShimmer, TextView tvNoData, ProgressBar pbLoadMore, View rootView) {
        f.leaderboardWeeklyTabClick(tvTab1, tvTab2, carBtnIds, isFirst, isLastPage, currentCarId, carAdapter, carShimmer, tvNoData, pbLoadMore, rootView);
    }

    /**
     * Entry point for the dialog's key listener. The returned value tells the dialog whether the
     * key was used.
     */
    public static boolean handleDialogKey(CarGameBottomSheetDialogFragment f, DialogInterface dialog, int keyCode, KeyEvent event) {
        return f.handleBackKey(dialog, keyCode, event);
    }

    /**
     * Any card routed here places a slot 1 stake, using the root view for the card redraw.
     */
    public static void onBettingCardClick(CarGameBottomSheetDialogFragment f, View sheetView, View card) {
        f.onBetCard1Click(sheetView, card);
    }

    public static void onShowCarGameClick(CarGameBottomSheetDialogFragment f, View sheetView) {
        f.openRules(sheetView);
    }

    public static void onWinRateRankClick(BottomSheetDialog dialog, View anchor) {
        closeWinRateSheet(dialog, anchor);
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
    /**
     * Only shows the red image on the given light. The timed sequence is built in
     * startTrafficLightsSequence.
     */
    public static void startTrafficLights(ImageView tlContainer){
        showRedLightOne(tlContainer);
    }

    /**
     * The fragment's own dialog, taken from getDialog() in showCarGameBottomSheet.
     */
    private BottomSheetDialog bottomSheetDialog;  // nullable - don't risk NPE
    /**
     * Root of the game layout, inflated in onCreateView. The dialog shows the ScaledFrame that
     * wraps it.
     */
    private View sheetView;  // nullable
    /**
     * Set when the winning panel is shown and cleared at each new round. The result branch of
     * handlePhaseTransitions acts only while it is false.
     */
    private boolean resultBottomSheetShown = false;  // flag to prevent duplicate bottom sheet
    /**
     * A value of -1 means no card yet. It is set by a result reply with a positive card, by a sync
     * with any value other than -1, and reset at each new round.
     */
    private int fetchedWinCard = -1;  // Store fetched win card to ensure consistency
    /**
     * Set by startTrafficLightsSequence. Cleared at a new round, when the winning panel appears,
     * or when the light or race views are missing.
     */
    private boolean isRaceSequencePlaying = false;  // Holds back the result while the race sequence plays
    private boolean hasAutoSubmitted = false;  // Set once the bet was auto-submitted
    /**
     * Lets autoSubmitPendingBets skip stakes that the confirm dialog has already sent. Both
     * callbacks of that request clear it first.
     */
    private boolean playRequestPending = false;  // Set while a confirmed bet request awaits its reply

    /**
     * Static setters and markers used by the ticker and by callbacks that refer to the fragment
     * through a variable.
     */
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

    public static void onCarDetailsCloseClick(BottomSheetDialog dialog, View touchedView) {
        closeCarDetailsSheet(dialog, touchedView);
    }

    public static void onRuleCloseClick(BottomSheetDialog dialog, View touchedView) {
        closeRuleSheet(dialog, touchedView);
    }

    /**
     * Forwards both splash containers to showSplashOnUi, which moves the work onto the UI thread.
     */
    public static void onCarGameLayoutsReady(CarGameBottomSheetDialogFragment instance,
                                             LinearLayout layout, LinearLayout layout1) {
        instance.showSplashOnUi(layout, layout1);
    }

    public static void onTrafficLightStep(CarGameBottomSheetDialogFragment instance, ImageView view) {
        instance.animateLightTransitionToGreen(view);
    }

    public static void onLeaderboardClick(CarGameBottomSheetDialogFragment instance, View view) {
        instance.openLeaderboard(view);
    }
    /**
     * Called from onViewCreated, once the layout exists and the dialog has been created.
     */
    private void initializeGame() {
        // Keep screen on while game is displayed
        if (getActivity() != null) {
            // The flag goes on the hosting activity's window rather than the dialog's.
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // Show the betting bottom sheet immediately
        showCarGameBottomSheet();
    }

    /**
     * Only animates the light's scale back to 100% over 150 ms. The image stays as it is.
     */
    private static void animateLightToGreen(ImageView imageView) {
        imageView.animate()
                .scaleX(1.0f)
                .scaleY(1.0f)
                .setDuration(150)
                .setInterpolator(new DecelerateInterpolator())
                .start();
    }

    /**
     * Acts only when the back key is released. A minimizable sheet minimizes, and a locked sheet
     * asks the host to leave the room. Otherwise false is returned, so the dialog's normal back
     * handling runs and cancels it if it is cancelable.
     */
    private boolean handleBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (canMinimize) {
                minimizeSheet();
                return true;
            }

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



    /**
     * One page of the preview carousel. Its fields are read directly by bindCarPreview.
     */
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

    // Speed factor of a car on the road segment it is currently on
    private float getSpeedModifier(int position, int carNumber, float progress) {
        // The surface comes from the road theme and the car's position on the previous frame.
        String segmentType = getSegmentType(position, progress);
        // Cars 3, 5, 7 and 9 count as speed cars, and 1, 2, 6 and 8 as off-road. Car 4 and any
        // other id fall in neither group and get the neutral factors.
        boolean isSpeedCar = carNumber == 3 || carNumber == 5 || carNumber == 7 || carNumber == 9;
        boolean isOffRoadCar = carNumber == 1 || carNumber == 2 || carNumber == 6 || carNumber == 8;

        // Example: on potholes, car 5 moves at 0.88 of the base rate, car 2 at 0.95 and car 4 at
        // 0.92. On a highway, car 5 gets 1.1 and every other car 1.0.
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

    private static void closePreviewSheet(BottomSheetDialog dialog, View touchedView) {
        dialog.dismiss();
    }

    /**
     * Shows the entry at currentPreviewIndex. An index outside the list leaves every view as it
     * was.
     */
    public void bindCarPreview(List<CarPreviewData> carData,
                                TextView nameText,
                                ImageView carImage,
                                ImageView chartImage,
                                TextView infoText,
                                ImageView prevBtn,
                                ImageView nextBtn) {

        if (!isAdded() || getContext() == null) return;

        if (currentPreviewIndex < 0 || currentPreviewIndex >= carData.size()) return;

        CarPreviewData data = carData.get(currentPreviewIndex);

        if (nameText != null) nameText.setText(data.name);
        if (carImage != null) carImage.setImageResource(data.carImageResId);
        if (chartImage != null) chartImage.setImageResource(data.chartImageResId);
        // Example: win rate "40.8%" and odds "2.4" show as "Victory: 40.8% | Odds: 2.4".
        if (infoText != null) infoText.setText("Victory: " + data.victoryRate + " | Odds: " + data.odds);

        // The arrows fade to 30% and are disabled at the ends. Example: with nine cars, index 0
        // disables the left arrow and index 8 the right one.
        if (prevBtn != null) {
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
     * Moves back one entry and redraws through the supplied runnable. At index 0 nothing happens.
     */
    public void showPreviousCar(Runnable loadCar, View currentSheetView) {
        if (currentPreviewIndex > 0) {
            currentPreviewIndex--;
            loadCar.run();
        }
    }

    /**
     * Moves forward one entry and redraws. At the last index nothing happens, so the index never
     * passes the list size.
     */
    private void showNextCar(List<CarPreviewData> carData, Runnable loadCar, View currentSheetView) {
        if (currentPreviewIndex < carData.size() - 1) {
            currentPreviewIndex++;
            loadCar.run();
        }
    }

    /**
     * Feeds every event to the swipe detector and always reports it as handled, so the preview
     * view keeps receiving the whole gesture through to the fling.
     */
    private static boolean forwardTouchToDetector(GestureDetector gestureDetector,
                                                  View targetView,
                                                  MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return true;
    }

    private static void closeHistorySheet(BottomSheetDialog dialog, View touchedView) {
        dialog.dismiss();
    }

    /**
     * Opens the details sheet for the winning car of a tapped history row. Ids outside 1 to 9 only
     * produce a toast there.
     */
    public void openHistoryItemDetails(CarHistoryAdapter.HistoryItem item) {
        showCarDetailsBottomSheet(item.carId);
    }

    /**
     * Selects the global tab, hides the personal stats and reloads from page 1, because
     * loadCarHistory is called with isLoadMore set to false.
     */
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
        currentHistoryMode[0] = "global";
        loadCarHistory(historyAdapter, allItems, false,
                currentPage, isLoading, currentHistoryMode,
                skeletonLayout, noItemsText);
    }

    /**
     * Selects the personal tab and loads both the stats and page 1 of the user's own rows. The
     * three text views pass to loadMyStats in order and arrive there as its spend, prize and
     * win-rate fields.
     */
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
        loadMyStats(walletText, totalSpendText, totalPrizeText);
        loadCarHistory(historyAdapter, allItems, false,
                currentPage, isLoading, currentHistoryMode,
                skeletonLayout, noItemsText);
    }

    private static void closeLeaderboardSheet(BottomSheetDialog dialog, View touchedView) {
        dialog.dismiss();
    }

    /**
     * If the view can scroll in either direction, its parent is told not to steal the gesture.
     * Returning false still lets the view handle the touch itself.
     */
    public static boolean claimTouchForScroll(View scrollView, MotionEvent event) {
        if (scrollView.canScrollVertically(-1) || scrollView.canScrollVertically(1)) {
            scrollView.getParent().requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }

    /**
     * Selects the weekly tab and resets paging before fetching page 1 of 20 rows, so scrolling
     * continues from the new filter instead of the old page count.
     */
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
        currentPage[0] = 1;
        isLoading[0] = false;
        allDataLoaded[0] = false;
        currentRankingMode[0] = "weekly";
        fetchCarLeaderboard("weekly", 1, 20, leaderboardAdapter, skeletonLayout,
                noDataText, loadingProgress, isLoading, allDataLoaded);
    }

    /**
     * Same as the weekly tab with the roles swapped. It resets paging and fetches page 1 of the
     * monthly list.
     */
    public void leaderboardMonthlyTabClick(TextView monthlyTab, TextView weeklyTab,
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
        currentPage[0] = 1;
        isLoading[0] = false;
        allDataLoaded[0] = false;
        currentRankingMode[0] = "monthly";
        fetchCarLeaderboard("monthly", 1, 20, leaderboardAdapter, skeletonLayout,
                noDataText, loadingProgress, isLoading, allDataLoaded);
    }

    /**
     * Opens the sheet fully and skips the collapsed state, so dragging it down hides it instead of
     * stopping halfway.
     */
    public static void expandLeaderboardSheet(DialogInterface dialog) {
        BottomSheetDialog d = (BottomSheetDialog) dialog;
        View bottomSheet = d.findViewById(DesignIds.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior<?> behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setSkipCollapsed(true);
        }
    }

    private static void closeRuleSheet(BottomSheetDialog dialog, View touchedView) {
        dialog.dismiss();
    }

    /**
     * Same expansion for the speed-rank sheet. The view is taken as a FrameLayout, but only its
     * behaviour is used.
     */
    public static void expandSpeedRankSheet(DialogInterface dialog) {
        BottomSheetDialog d = (BottomSheetDialog) dialog;
        FrameLayout bottomSheet = d.findViewById(DesignIds.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior<?> behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setSkipCollapsed(true);
        }
    }

    private static void closeSpeedRankSheet(BottomSheetDialog dialog, View touchedView) {
        dialog.dismiss();
    }

    private static void closeWinRateSheet(BottomSheetDialog dialog, View touchedView) {
        dialog.dismiss();
    }

    /**
     * Applies an animated padding value to all four sides of an image.
     */
    private static void animateImagePadding(ImageView imageView, ValueAnimator animator) {
        int padding = (int) animator.getAnimatedValue();
        imageView.setPadding(padding, padding, padding, padding);
    }

    private static void animateViewPadding(View view, ValueAnimator animator) {
        int padding = (int) animator.getAnimatedValue();
        view.setPadding(padding, padding, padding, padding);
    }

    /**
     * Returns a view to full size over 100 ms.
     */
    private static void resetBetButtonScale(View view) {
        view.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(100)
                .start();
    }

    /**
     * Selects a bet chip. It sets the stake, animates the padding of the old and new chips between
     * the two sizes over 200 ms, and gives a short press effect.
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

        if (previousSelected != null) {
            // Only needed when another chip was selected before. On the first call from
            // setupBetButtons, b1 is already the selected chip.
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

        // Press effect: the chip shrinks to 85% in 100 ms and grows back in another 100 ms.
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

    /**
     * Each card handler places a stake on its own slot, 1, 2 or 3. The view passed in is where the
     * card is redrawn.
     */
    private void onBetCard1Click(View view, View touchedView) {
        placeBet(1, view);
    }

    public void onBetCard2Click(View view, View touchedView) {
        placeBet(2, view);
    }

    public void onBetCard3Click(View view, View touchedView) {
        placeBet(3, view);
    }

    private static void closeCarDetailsSheet(BottomSheetDialog dialog, View touchedView) {
        dialog.dismiss();
    }

    private static void closeCarDetailsSheetFromButton(BottomSheetDialog dialog, View touchedView) {
        dialog.dismiss();
    }

    /**
     * Makes the given player repeat its track without stopping.
     */
    private static void loopBackgroundMusic(MediaPlayer player) {
        player.setLooping(true);
    }

    private void openLeaderboard(View view) {
        openLeaderboardBottomSheet();
    }

    public void openHistory(View view) {
        openHistoryBottomSheet();
    }

    private void openRules(View view) {
        openRuleBottomSheet();
    }

    /**
     * Preview pages are zero-based, so the car id minus one is the start index. Before any sync,
     * slot 1 falls back to car 1. Example: activeCars [4, 7, 2] opens index 3.
     */
    public void openFirstCarPreview(View view) {
        int firstCarId = (activeCars != null && activeCars.size() > 0) ? activeCars.get(0) : 1;
        openCarPreviewBottomSheet(firstCarId - 1);
    }

    public void openSecondCarPreview(View view) {
        int secondCarId = (activeCars != null && activeCars.size() > 1) ? activeCars.get(1) : 2;
        openCarPreviewBottomSheet(secondCarId - 1);
    }

    private void openThirdCarPreview(View view) {
        int thirdCarId = (activeCars != null && activeCars.size() > 2) ? activeCars.get(2) : 3;
        openCarPreviewBottomSheet(thirdCarId - 1);
    }

    /**
     * Clears the sheet's background so the layout's own rounded shape shows, and opens it fully
     * with no collapsed state.
     */
    public static void styleSheetTransparent(DialogInterface dialog) {
        BottomSheetDialog d = (BottomSheetDialog) dialog;
        View bottomSheet = d.findViewById(DesignIds.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundResource(android.R.color.transparent);
            BottomSheetBehavior<?> behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setSkipCollapsed(true);
        }
    }

    public void openRecharge(View view) {
        showRechargeBottomSheet();
    }

    /**
     * A locked sheet asks the host to leave the room instead of closing. Otherwise the fragment's
     * dialog is dismissed.
     */
    public void onCloseClicked(View view) {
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
        // Runs on every tick. The ticker passes its seconds remaining as round, and this method
        // lays out the race, starts the lights and makes sure a result is requested and shown.
        if (phase.equals("betting")) {
            // Nothing to switch during the betting phase
        }
        else if (phase.equals("racing")) {
            if (!raceAnimationStarted) {
                raceAnimationStarted = true;

                // During racing the time left runs from 6 down to 1 (seconds 30 to 35), so round >
                // 3 means the phase was first seen at second 30, 31 or 32. Only then is there time
                // for the lights and the race. A later arrival gets the race layout with neither.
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

                    // Sets isRaceSequencePlaying, which holds back the result branch below until
                    // the winning panel has been shown.
                    startTrafficLightsSequence(sheetView);

                } else {
                    // A late arrival gets a toast and the race layout, but no light sequence and
                    // no race animation.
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
                // The flag is set inside the call, so later ticks skip this.
                fetchRoundResultFromServer(currentServerRoundId);
            }
        }
        else if (phase.equals("result")) {
            if (!resultFetched) {
                fetchRoundResultFromServer(currentServerRoundId);
            }

            // The panel is shown once per round, and not while the light-and-race sequence is
            // still holding it back.
            if (!resultBottomSheetShown && !isRaceSequencePlaying) {
                resultBottomSheetShown = true;
                if (winningContainer != null && winningContainer.getVisibility() != View.VISIBLE) {
                    int fetchedResultCard = fetchedWinCard;
                    int winCard;
                    // The fetched card is used when it is one of this round's cars. Otherwise a
                    // car is picked from the round id. Example: round 7 with three cars takes
                    // activeCars.get(7 % 3), the second slot; an empty list gives car 1.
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


    /**
     * Fades the splash out over 300 ms while the game content rises into place over 450 ms and
     * fades in over 400 ms. The content starts one height below its place, or 800 px if it has not
     * been measured yet.
     */
    public void runSplashTransition(LinearLayout splashCarContainer, LinearLayout gameContent) {
        // 1. Animasi Hilangkan Splash (Fade Out)
        ObjectAnimator splashFade = ObjectAnimator.ofFloat(splashCarContainer, "alpha", 1f, 0f);
        splashFade.setDuration(300);
        splashFade.setInterpolator(new AccelerateInterpolator());

        // 2. Animasi Munculkan Game Content (Slide-Up)
        gameContent.setVisibility(View.VISIBLE); // Pastikan terlihat sebelum dianimasikan
        gameContent.setAlpha(0f); // Mulai dengan transparan
        // Read back through getTranslationY() on the next statement, so the slide starts exactly
        // from this offset.
        gameContent.setTranslationY(gameContent.getHeight() > 0 ? gameContent.getHeight() : 800f); // Mulai dari bawah (atau card height)

        ObjectAnimator gameContentSlide = ObjectAnimator.ofFloat(gameContent, "translationY", gameContent.getTranslationY(), 0f);
        gameContentSlide.setDuration(450);
        gameContentSlide.setInterpolator(new DecelerateInterpolator(2f));

        // Fade in untuk game content
        ObjectAnimator gameContentFade = ObjectAnimator.ofFloat(gameContent, "alpha", 0f, 1f);
        gameContentFade.setDuration(400);

        // 3. Eksekusi Gabungan
        AnimatorSet set = new AnimatorSet();
        set.playTogether(splashFade, gameContentSlide, gameContentFade);
        set.start();

        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                splashCarContainer.setVisibility(View.GONE); // Hilangkan sepenuhnya setelah animasi selesai
            }
        });

        // The first successful sync starts the state and win-rate tickers, so the round clock
        // starts only once the splash transition has been set going.
        syncGameStateWithServer();
    }

    // Menjalankan transisi splash di UI thread
    private void showSplashOnUi(LinearLayout splashCarContainer, LinearLayout gameContent) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new ActionRunnable2(this, splashCarContainer, gameContent, (byte) 9));
        }
    }

    public void onWinRateClicked(View netThis) {
        openWinRateRankBottomSheet();
    }

    private void dismissMaintenanceAndSheet(View netThis) {
        // Closes the maintenance dialog first and then the game sheet, if it is still showing.
        maintenanceDialog.dismiss();
        // Langsung tutup sheet kita
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
        }
    }

    /**
     * Closes the insufficient-balance dialog and opens the recharge screen.
     */
    public void onRechargeConfirmed(DialogInterface s3, int which) {
        s3.dismiss();
        showRechargeBottomSheet(); // Trigger sheet recharge utama
    }

    public static void dismissRechargeDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    // Update tiap frame: posisi mobil dari progres, kurva sinus dan modifier kecepatan per segmen jalan
    private void updateCarPositions(float[] currentShakingProgress, float[] lastShakingProgress, float[] currentProgress,
            float maxDistance, float[] finalTargetRatios, float[] curveStart, float[] curveMagnitude,
            ImageView carOne, ImageView carTwo, ImageView carThree, ValueAnimator animation) {
        // The race animator's fraction for this frame. rawDelta is how far it has moved since the
        // previous frame.
        float linearProgress = animation.getAnimatedFraction();
        float rawDelta = linearProgress - currentShakingProgress[0];
        currentShakingProgress[0] = linearProgress;

        // Each car advances by the frame's delta times its surface speed factor, so the cars drift
        // apart on rough sections and close up on smooth ones.
        for (int i = 0; i < 3; i++) {
            if (this.activeCars != null && this.activeCars.size() >= 3) {
                int carId = this.activeCars.get(i);
                // The factor is looked up at the car's position from the previous frame, as stored
                // in lastShakingProgress.
                float desiredProgress = getSpeedModifier(this.currentRoadIndex, carId, lastShakingProgress[i]);

                // For the last 10% of the race, each car's own progress is blended toward the
                // shared fraction, with a weight rising from 0 to 1. At the end every car's
                // progress is exactly 1.0, so the final positions depend only on the target
                // ratios. Example: at 0.95 the weight is 0.5.
                if (linearProgress < 0.90f) {
                    currentProgress[i] += rawDelta * desiredProgress;
                } else {
                    float easeOutRatio = (linearProgress - 0.90f) / 0.10f;
                    float catchupProgress = linearProgress;
                    currentProgress[i] = ((1.0f - easeOutRatio) * (currentProgress[i] + (rawDelta * desiredProgress))) + (easeOutRatio * catchupProgress);
                }
            } else {
                // Without three active cars, all three share the animator's fraction.
                currentProgress[i] = linearProgress;
            }
        }

        float t1 = currentProgress[0], t2 = currentProgress[1], t3 = currentProgress[2];
        // x = t × target + curveStart × sin(magnitude × t × π), as a fraction of maxDistance.
        // Example: curveStart 0.07 with magnitude 1 at t = 0.5 gives 0.5 + 0.07 = 0.57. At t = 1
        // the sine is about 0 for magnitudes 1 and 2 but −1 for 1.5, so a car with curveStart 0.05
        // and magnitude 1.5 ends 0.05 short of its ratio.
        float currentX1 = (t1 * finalTargetRatios[0]) + (curveStart[0] * ((float) Math.sin(curveMagnitude[0] * t1 * Math.PI)));
        float currentX2 = (t2 * finalTargetRatios[1]) + (curveStart[1] * ((float) Math.sin(curveMagnitude[1] * t2 * Math.PI)));
        float currentX3 = (t3 * finalTargetRatios[2]) + (curveStart[2] * ((float) Math.sin(curveMagnitude[2] * t3 * Math.PI)));

        currentX1 *= maxDistance;
        currentX2 *= maxDistance;
        currentX3 *= maxDistance;

        // The clamp keeps each car between the start line and maxDistance. An early negative
        // curve, such as the winner's −0.06 in profile 1, would otherwise push a car behind the
        // start.
        currentX1 = Math.max(0.0f, Math.min(currentX1, maxDistance));
        currentX2 = Math.max(0.0f, Math.min(currentX2, maxDistance));
        currentX3 = Math.max(0.0f, Math.min(currentX3, maxDistance));

        carOne.setTranslationX(currentX1);
        carTwo.setTranslationX(currentX2);
        carThree.setTranslationX(currentX3);

        // Stored as fractions of the track for the next frame's speed lookup and this frame's
        // surface lookup.
        lastShakingProgress[0] = currentX1 / maxDistance;
        lastShakingProgress[1] = currentX2 / maxDistance;
        lastShakingProgress[2] = currentX3 / maxDistance;

        // Scaling by density keeps the shake the same size in dp on every screen.
        float globalShakeIntensity = getResources().getDisplayMetrics().density;

        if (this.activeCars != null && this.activeCars.size() >= 3) {
            setCarShaking(carOne, this.activeCars.get(0), getSegmentType(this.currentRoadIndex, lastShakingProgress[0]), linearProgress, globalShakeIntensity, maxDistance);
            setCarShaking(carTwo, this.activeCars.get(1), getSegmentType(this.currentRoadIndex, lastShakingProgress[1]), linearProgress, globalShakeIntensity, maxDistance);
            setCarShaking(carThree, this.activeCars.get(2), getSegmentType(this.currentRoadIndex, lastShakingProgress[2]), linearProgress, globalShakeIntensity, maxDistance);
        }
    }

    public static void ignoreAnimationUpdate(ValueAnimator animation) {
        // Biarkan kosong, tindakan ini bisa diisi jika kamu ingin menambahkan efek visual
    }

    /**
     * Runs one 6-second race toward a known winner. winningCarId is a car id, and winnerCount
     * picks one of four curve profiles; startCarRaceAnimation passes a random value from 1 to 4.
     * maxDistance is the room left for the car's left edge once padding and car width are taken
     * off.
     */
    private void runCarRace(ConstraintLayout gameArea, ImageView carOne, int winningCarId, int winnerCount, ImageView carTwo, ImageView carThree, View netThis) {
        float roadWidth = (float) gameArea.getWidth();
        float carWidth = (float) carOne.getWidth();
        float maxDistance = (roadWidth - ((float) gameArea.getPaddingStart()) - ((float) gameArea.getPaddingEnd())) - carWidth;
        List<Integer> list = this.activeCars;
        // Finds the winner's slot. Fewer than three cars, or an id that is not in the list, both
        // fall back to slot 0.
        int winningIndex = (list == null || list.size() < 3) ? 0 : this.activeCars.indexOf(winningCarId);
        int winningIndex2 = winningIndex == -1 ? 0 : winningIndex;

        // Pemenang sampai finish, kalah pertama 0.82, kalah kedua 0.74
        final float[] finalTargetRatios = new float[3];
        int loserCount = 0;
        // Losers get 0.82 and then 0.74, in slot order. Example: a winner at index 1 gives [0.82,
        // 1.0, 0.74].
        for (int i = 0; i < 3; i++) {
            if (i == winningIndex2) {
                finalTargetRatios[i] = 1.0f;
            } else {
                finalTargetRatios[i] = loserCount == 0 ? 0.82f : 0.74f;
                loserCount++;
            }
        }

        final float[] curveStart = new float[3];
        final float[] curveMagnitude = new float[3];

        // loser1 and loser2 are the slots after the winner, wrapping around. They only choose
        // curve parameters and can differ from the 0.82/0.74 order above. Example: winner 2 gives
        // loser1 = 0 and loser2 = 1.
        int loser1 = (winningIndex2 + 1) % 3;
        int loser2 = (winningIndex2 + 2) % 3;

        // A winnerCount outside 1 to 4 leaves every curve at zero, so all cars move in straight
        // lines to their ratios.
        switch (winnerCount) {
            case 1:
                curveStart[winningIndex2] = -0.06f;
                curveMagnitude[winningIndex2] = 1.0f;
                curveStart[loser1] = 0.04f;
                curveMagnitude[loser1] = 1.0f;
                curveStart[loser2] = -0.02f;
                curveMagnitude[loser2] = 2.0f;
                break;
            case 2:
                curveStart[winningIndex2] = 0.05f;
                curveMagnitude[winningIndex2] = 2.0f;
                curveStart[loser1] = -0.04f;
                curveMagnitude[loser1] = 2.0f;
                curveStart[loser2] = 0.03f;
                curveMagnitude[loser2] = 1.5f;
                break;
            case 3:
                curveStart[winningIndex2] = 0.04f;
                curveMagnitude[winningIndex2] = 1.0f;
                curveStart[loser1] = 0.06f;
                curveMagnitude[loser1] = 2.0f;
                curveStart[loser2] = -0.05f;
                curveMagnitude[loser2] = 1.0f;
                break;
            case 4:
                curveStart[winningIndex2] = 0.07f;
                curveMagnitude[winningIndex2] = 1.0f;
                curveStart[loser1] = -0.03f;
                curveMagnitude[loser1] = 2.0f;
                curveStart[loser2] = 0.05f;
                curveMagnitude[loser2] = 1.5f;
                break;
        }

        // Cancels any earlier race that is still running before the animators are replaced.
        if (this.raceAnimator != null) this.raceAnimator.cancel();
        if (this.bounceAnimator != null) this.bounceAnimator.cancel();

        // Fresh arrays for each race, shared with the update lambda, so every race starts from
        // zero progress.
        final float[] currentProgress = new float[3];
        final float[] lastShakingProgress = new float[3];
        final float[] currentShakingProgress = new float[]{0.0f};

        this.raceAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        this.raceAnimator.setDuration(6000L);
        this.raceAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        this.raceAnimator.addUpdateListener(animation -> updateCarPositions(currentShakingProgress, lastShakingProgress,
                currentProgress, maxDistance, finalTargetRatios, curveStart, curveMagnitude, carOne, carTwo, carThree, animation));

        float density = getResources().getDisplayMetrics().density;
        // A bounce of 0.8 dp upward every 120 ms, reversing forever until the race end or
        // onDismiss cancels it.
        this.bounceAnimator = ValueAnimator.ofFloat(0.0f, density * -0.8f);
        this.bounceAnimator.setDuration(120L);
        this.bounceAnimator.setRepeatCount(ValueAnimator.INFINITE);
        this.bounceAnimator.setRepeatMode(ValueAnimator.REVERSE);
        this.bounceAnimator.addUpdateListener(new CarAnimationUpdater());

        this.raceAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // After the race, the vertical shake offsets are cleared so the cars rest on the
                // road line, and the video is paused.
                carOne.setAnimation(null);
                carTwo.setAnimation(null);
                carThree.setAnimation(null);

                carOne.setTranslationY(0.0f);
                carTwo.setTranslationY(0.0f);
                carThree.setTranslationY(0.0f);

                if (CarGameBottomSheetDialogFragment.this.racingVideoView != null)
                    CarGameBottomSheetDialogFragment.this.racingVideoView.pause();
            }
        });
        // Its second end listener stops the bounce and reveals the winner.
        this.raceAnimator.addListener(new CarGameBottomSheetDialogFragment$14(this, carOne, carTwo, carThree, netThis, winningCarId));

        // Hides the light stand and lamp post so the race video shows during the race.
        View trafficStand = netThis.findViewById(ViewIds.trafficLightInnerContainer);
        if (trafficStand != null) {
            trafficStand.setVisibility(View.GONE);
        }

        View lampPost = netThis.findViewById(ViewIds.trafficLightContainer);
        if (lampPost != null) {
            lampPost.setVisibility(View.GONE);
        }

        if (this.racingVideoView != null) {
            this.racingVideoView.setVisibility(View.VISIBLE);
            // Rewinds so every race plays the video from its first frame.
            this.racingVideoView.seekTo(0);
            this.racingVideoView.start();
        }

        // The position animator and the bounce start together. The bounce runs until something
        // cancels it.
        this.raceAnimator.start();
        this.bounceAnimator.start();
    }

    /**
     * These three only show the red image. The green change goes through
     * animateLightTransitionToGreen.
     */
    public static void showRedLightOne(ImageView lightRed1) {
        lightRed1.setImageResource(DrawableIds.car_game_traffic_red);
    }

    public static void showRedLightTwo(ImageView lightRed2) {
        lightRed2.setImageResource(DrawableIds.car_game_traffic_red);
    }

    public static void showRedLightThree(ImageView lightRed3) {
        lightRed3.setImageResource(DrawableIds.car_game_traffic_red);
    }

    public void startGreenLightOne(ImageView lightGreen1) {
        animateLightTransitionToGreen(lightGreen1);
    }

    public void startGreenLightTwo(ImageView lightGreen2) {
        animateLightTransitionToGreen(lightGreen2);
    }

    public void startGreenLightThree(ImageView lightGreen3) {
        animateLightTransitionToGreen(lightGreen3);
    }

    /**
     * Starts waiting for the winner. The race runs as soon as fetchedWinCard is one of the active
     * cars.
     */
    public void startRaceAfterLights(View netThis) {
        waitForResultAndStartRace(netThis);
    }

    private void onMinimizeClicked(View netThis) {
        minimizeSheet();
    }

    // Mengatur tampilan dan logika tombol X & panah
    public void applyCloseBehavior() {
        // Mengatur Tombol Tutup (X)
        View btnCloseCarSheet = sheetView.findViewById(ViewIds.closeBottomSheetId);
        // The close button shows only while the sheet may close, and the arrow only while it may
        // minimize.
        if (btnCloseCarSheet != null) {
            btnCloseCarSheet.setVisibility(canClose ? View.VISIBLE : View.GONE);
            btnCloseCarSheet.setOnClickListener(new CarGameClickListener(this, (byte) 7));
        }

        // Mengatur Tombol Panah (Bawah)
        View btnMinimizeCarSheet = sheetView.findViewById(ViewIds.minimizeCarSheetId);
        if (btnMinimizeCarSheet != null) {
            btnMinimizeCarSheet.setVisibility(canMinimize ? View.VISIBLE : View.GONE);
            btnMinimizeCarSheet.setOnClickListener(new CarGameClickListener(this, (byte) 8));
        }

        // Update akses standar Android Material Dialog
        if (getDialog() instanceof BottomSheetDialog) {
            BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
            View bottomSheet = dialog.findViewById(DesignIds.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);

                // Hanya bisa ditutup bila canClose aktif dan minimize tidak aktif
                boolean shouldHide = canClose && !canMinimize;

                // Outcomes: closable and not minimizable makes the sheet hideable and cancelable
                // by back and by outside touch. Every other combination locks it, so closing goes
                // only through the buttons and handleBackKey.
                behavior.setHideable(shouldHide);

                dialog.setCancelable(shouldHide);
                dialog.setCanceledOnTouchOutside(shouldHide);
            }
        }
    }

    /**
     * Re-entry point for the 200 ms polls posted by waitForResultAndStartRace.
     */
    private void restartRaceWait(View netThis) {
        waitForResultAndStartRace(netThis);
    }

    // ========================================================
    //  LOGIC RIWAYAT + PAGINATION DARI SERVER
    // ========================================================
    private void loadCarHistory(CarHistoryAdapter adapter, List<CarHistoryAdapter.HistoryItem> historyList, boolean isLoadMore, int[] currentPage, boolean[] isLoading, String[] currentType, ShimmerFrameLayout shimmerView, TextView tvNoData) {
        // A request already in flight wins. A later call is dropped, not queued.
        if (isLoading[0]) return;
        // currentPage holds {current page, last page}. Example: at page 5 of 5 a load-more is
        // ignored; at page 2 of 5 it goes ahead and asks for page 3.
        if (isLoadMore && currentPage[0] >= currentPage[1]) return; // Sudah halaman terakhir

        isLoading[0] = true;

        // A fresh load restarts at page 1, empties the list and shows the shimmer in its place.
        if (!isLoadMore) {
            currentPage[0] = 1;
            historyList.clear();
            adapter.notifyDataSetChanged();

            if (shimmerView != null) {
                shimmerView.setVisibility(View.VISIBLE);
                shimmerView.startShimmer();
            }
            if (tvNoData != null) tvNoData.setVisibility(View.GONE);
        } else {
            currentPage[0]++; // Naikkan halaman
        }

        // 'my' untuk Riwayat Pertaruhan, 'global' untuk Rekam Jejak Hadiah
        String apiType = (currentType[0].equals("my")) ? "my" : "global";

        // Requests the page now held in currentPage[0]. On a load-more it was raised above, and it
        // is not lowered if the request fails.
        api().getGameHistoryCarGame(apiType, currentPage[0]).enqueue(new Callback<CarGameHistoryResponse>() {
            @Override
            public void onResponse(Call<CarGameHistoryResponse> call, retrofit2.Response<CarGameHistoryResponse> response) {
                if (!isAdded() || getContext() == null) return;

                isLoading[0] = false;
                if (shimmerView != null) {
                    shimmerView.stopShimmer();
                    shimmerView.setVisibility(View.GONE);
                }

                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    CarGameHistoryResponse res = response.body();
                    // Stores the server's last page in the second slot, so the scroll listener and
                    // the guard above know when to stop.
                    currentPage[1] = res.getLastPage(); // Update total halaman dari server

                    List<CarGameHistoryResponse.HistoryItem> serverItems = res.getData();
                    // The pattern puts month.day on the first line and hours:minutes on the
                    // second, in the device's time zone.
                    SimpleDateFormat sdfTime = new SimpleDateFormat("MM.dd\nHH:mm", Locale.getDefault());
                    sdfTime.setTimeZone(TimeZone.getDefault());

                    List<CarHistoryAdapter.HistoryItem> uiItems = new ArrayList<>();

                    if (serverItems != null) {
                        for (CarGameHistoryResponse.HistoryItem item : serverItems) {
                            // Mengkonversi detik (timestamp) ke format 'MM.dd HH:mm'
                            String dateStr = sdfTime.format(new Date(item.getTime() * 1000L));

                            // Each row shows the image of the winning card. If that drawable is
                            // missing, car 1's image is used.
                            int carIndex = item.getWinCard();
                            String resName = HashUtil.indexedName(carIndex, "car_game_car_img_");
                            int carResId = MiscUtils.getResourceId(CarGameBottomSheetDialogFragment.this, getResources(), resName, "drawable");
                            if (carResId == 0)
                                carResId = DrawableIds.car_game_car_img_1;

                            CarHistoryAdapter.HistoryItem uiItem;

                            // Personal rows show the user's stake and prize. Global rows show the
                            // number of winners and the total payout.
                            if (currentType[0].equals("my")) {
                                String bet = GlobalDiamondsFormatter.formatCredits(item.getBetAmount());
                                String prize = GlobalDiamondsFormatter.formatCredits(item.getRewardAmount());
                                uiItem = new CarHistoryAdapter.HistoryItem(dateStr, carResId, bet, prize, true, carIndex);
                            } else {
                                String winners = String.valueOf(item.getWinnerCount());
                                String totalWin = GlobalDiamondsFormatter.formatCredits(item.getTotalPayout());
                                uiItem = new CarHistoryAdapter.HistoryItem(dateStr, carResId, winners, totalWin, false, carIndex);
                            }
                            uiItems.add(uiItem);
                        }
                    }

                    // Push data ke Adapter RecyclerView
                    if (isLoadMore) {
                        // A load-more adds rows through the adapter. A fresh load fills
                        // historyList and hands the whole list to the adapter.
                        adapter.addItems(uiItems);
                    } else {
                        historyList.addAll(uiItems);
                        adapter.updateData(historyList);
                    }

                    // The empty message follows historyList, which a fresh load has just filled.
                    if (tvNoData != null)
                        tvNoData.setVisibility(historyList.isEmpty() ? View.VISIBLE : View.GONE);

                } else {
                    // An unsuccessful or rejected reply shows the empty message without clearing
                    // rows already shown.
                    if (tvNoData != null) tvNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<CarGameHistoryResponse> call, Throwable t) {
                if (!isAdded() || getContext() == null) return;
                isLoading[0] = false;
                if (shimmerView != null) {
                    shimmerView.stopShimmer();
                    shimmerView.setVisibility(View.GONE);
                }
                if (tvNoData != null) tvNoData.setVisibility(View.VISIBLE);
            }
        });
    }

    // Setup Perekaman Stats pemain
    private void loadMyStats(TextView tvSpend, TextView tvPrize, TextView tvWinRate) {
        // Fills the three stat views. On failure they keep whatever they showed before.
        api().getCarGameMyStats("my_stats").enqueue(new Callback<CarGameMyStatsResponse>() {
            @Override
            public void onResponse(Call<CarGameMyStatsResponse> call, retrofit2.Response<CarGameMyStatsResponse> response) {
                if (!isAdded() || getContext() == null) return;
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    CarGameMyStatsResponse stats = response.body();
                    if (tvSpend != null)
                        tvSpend.setText(GlobalDiamondsFormatter.formatCredits(stats.getTotalSpent()));
                    if (tvPrize != null)
                        tvPrize.setText(GlobalDiamondsFormatter.formatCredits(stats.getTotalPrize()));
                    if (tvWinRate != null) {
                        // The win rate is shown exactly as the server gives it, with "%" added.
                        tvWinRate.setText(stats.getWinRate() + "%");
                    }
                }
            }

            @Override
            public void onFailure(Call<CarGameMyStatsResponse> call, Throwable t) {
                if (!isAdded()) return;
                getContext();
            }
        });
    }

    /**
     * Returns the list saved for this filter, or null when there is no context, nothing has been
     * saved, or the stored JSON cannot be parsed.
     */
    private List<CarGameRankingResponse.RankingItem> loadLeaderboardCache(String type) {
        if (getContext() == null) return null;
        try {
            android.content.SharedPreferences prefs = getContext().getSharedPreferences("car_game_leaderboard_prefs", Context.MODE_PRIVATE);
            String jsonStr = prefs.getString("leaderboard_cache_" + type, null);
            if (jsonStr != null) {
                java.lang.reflect.Type listType = new TypeToken<List<CarGameRankingResponse.RankingItem>>() {
                }.getType();
                // The TypeToken carries the generic list type, so Gson builds RankingItem objects
                // rather than plain maps.
                return (List<CarGameRankingResponse.RankingItem>) new Gson().fromJson(new java.io.StringReader(jsonStr), TypeToken.get(listType));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads balance, name and avatar from the game-state endpoint. Coins are set to 0 here, and a
     * later sync restores them when they are positive or the user is female.
     */
    private void loadUserDiamonds() {
        api().getGameStateCarGame().enqueue(new Callback<CarGameStateResponse>() {
            @Override
            public void onResponse(Call<CarGameStateResponse> call, retrofit2.Response<CarGameStateResponse> response) {
                if (!isAdded() || getContext() == null) return;

                CarGameStateResponse body = response.body();
                if (response.isSuccessful() && body != null) {
                    // Memperbarui saldo global
                    CarGameBottomSheetDialogFragment.setMyTotalDiamonds(CarGameBottomSheetDialogFragment.this, (long) body.getCredits());
                    CarGameBottomSheetDialogFragment.setMyTotalMyCoins(CarGameBottomSheetDialogFragment.this, 0L);

                    if (body.getMyName() != null) {
                        CarGameBottomSheetDialogFragment.setUserName(CarGameBottomSheetDialogFragment.this, body.getMyName());
                    }
                    if (body.getMyAvatar() != null) {
                        // The avatar value from the server is turned into a URL before it is
                        // stored.
                        String avatarUrl = PreviewUrlResolver.resolve(body.getMyAvatar());
                        CarGameBottomSheetDialogFragment.setUserProfileImgUrl(CarGameBottomSheetDialogFragment.this, avatarUrl);
                    }

                    CarGameBottomSheetDialogFragment.invokeUpdateWalletUI(CarGameBottomSheetDialogFragment.this);
                }
            }

            @Override
            public void onFailure(Call<CarGameStateResponse> call, Throwable t) {
                if (!isAdded() || getContext() == null) return;
                Log.e("CarGameActivity", "Failed to load diamonds: " + t.getMessage());
            }
        });
    }

    public static void transitionSplashToCarGame(CarGameBottomSheetDialogFragment carGameBottomSheetDialogFragment, LinearLayout squidSplashContainer, LinearLayout carGameContent) {
        carGameBottomSheetDialogFragment.runSplashTransition(squidSplashContainer, carGameContent);
    }

    public static void applyBetButtonAnimation(View btnConfirmBet, ValueAnimator pulseAnimator) {
        animateViewPadding(btnConfirmBet, pulseAnimator);
    }

    /**
     * Server balances. placeBet adds coins to diamonds for female users, and updateWalletUI picks
     * which one to show.
     */
    private long myTotalDiamonds = 0L;
    private long myTotalMyCoins = 0L;
    /**
     * Defaulted to "male" in showCarGameBottomSheet when unset. The value "female" changes both
     * the balance rule and the icons.
     */
    private String userGender = null;

        public static void setMyTotalDiamonds(CarGameBottomSheetDialogFragment fragment, long myTotalDiamonds) {
            fragment.myTotalDiamonds = myTotalDiamonds;
        }

        /**
         * Notifies the host before dismissing, so the host can show its minimized form while the
         * sheet goes away.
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
            fragment.onMinimizeClicked(view);
        }

        public static void dispatchCarGameSheetPrimaryClick(CarGameBottomSheetDialogFragment fragment, View view) {
            fragment.onCloseClicked(view);
        }

        public static void setMyTotalMyCoins(CarGameBottomSheetDialogFragment fragment, long myTotalMyCoins) {
            fragment.myTotalMyCoins = myTotalMyCoins;
        }

        public static void dispatchBetButtonAnimationUpdate(ImageView view, ValueAnimator animator) {
            animateImagePadding(view, animator);
        }

        public static void resetRaceAnimationStarted(CarGameBottomSheetDialogFragment fragment) {
            fragment.raceAnimationStarted = false;
        }

        /**
         * Builds a nine-page carousel for cars 1 to 9 and opens it at startPreviewIndex, which is
         * zero-based.
         */
        private void openCarPreviewBottomSheet(int startPreviewIndex) {
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireContext(),  AppResourceIds.BottomSheetDialogTheme);
            View dialogView = LayoutInflater.from(requireContext()).inflate(ResourceIds.bottom_sheet_car_preview, null);


            ImageView backBtn = dialogView.findViewById( ViewIds.backBtn);
            ImageView btnLeftArrow = dialogView.findViewById( ViewIds.btnLeftArrow);
            ImageView btnRightArrow = dialogView.findViewById( ViewIds.btnRightArrow);
            ImageView ivCarImage = dialogView.findViewById( ViewIds.ivCarImage);
            TextView tvCarName = dialogView.findViewById( ViewIds.tvCarName);
            TextView tvStats = dialogView.findViewById( ViewIds.tvStats);
            ImageView ivChart = dialogView.findViewById( ViewIds.ivChart);


            if (backBtn != null) {
                backBtn.setOnClickListener(new DialogDismissClickListener(bottomSheetDialog, (byte) 6));
            }


            // Create car preview data using dynamic resource lookup (Car 1-9)
            ArrayList<CarPreviewData> carList = new ArrayList<>();
            for (int i = 1; i <= 9; i++) {
                // Get Resources
                android.content.res.Resources res = getResources();

                // Name, image and chart ids are looked up by name for each car number. An id of
                // zero means the resource does not exist.
                int nameResId = MiscUtils.getResourceId(this, res, HashUtil.indexedName(i, "car_game_car_name_"), "string");
                int carImageId = MiscUtils.getResourceId(this, res, HashUtil.indexedName(i, "car_game_car_winning_img_"), "drawable");
                int chartImageId = MiscUtils.getResourceId(this, res, HashUtil.indexedName(i, "car_game_car_chart_"), "drawable");

                // Get stats from cached response


                String winRate = "0.0%";
                String odds = "0.0";

                // Stats come from the last sync. Before the first sync, every car shows "0.0%" and
                // "0.0".
                if (cachedAllCarStats != null) {
                    com.calbetro.probasilive.games.car.model.CarGameStateResponse.CarStat carStat = cachedAllCarStats.get(String.valueOf(i));
                    if (carStat != null) {
                        // Locale.US keeps a dot as the decimal separator. Example: a win rate of
                        // 40.75 prints as "40.8%".
                        winRate = String.format(Locale.US, "%.1f%%", carStat.getWinRate());
                        odds = String.format(Locale.US, "%.1f", carStat.getMultiplier());
                    }
                }

                // A car with no name resource gets a generated label built from its number.
                String carName = (nameResId != 0) ? getString(nameResId) : HashUtil.indexedName(i, "Car ");

                carList.add(new CarPreviewData(carName, carImageId, chartImageId, winRate, odds));
            }

            // Use current selected index
            this.currentPreviewIndex = startPreviewIndex;

            // One runnable redraws the current index. The arrows and swipes change
            // currentPreviewIndex and then run it.
            UiUpdateRunnable updateUI = new UiUpdateRunnable(this, carList, tvCarName, ivCarImage, ivChart, tvStats, btnLeftArrow, btnRightArrow);



            if (btnLeftArrow != null) {
                btnLeftArrow.setOnClickListener(new ClickDispatcher2(this, updateUI, (byte) 10));
            }


            if (btnRightArrow != null) {
                btnRightArrow.setOnClickListener(new MultiActionClickListener( this, carList, updateUI, (byte) 0));
            }



            // Add gesture detector for swipe left/right
            GestureDetector gestureDetector = new GestureDetector(requireContext(), new GestureDetector.SimpleOnGestureListener() {
                // A fling counts only when both its distance and its speed exceed 100, measured in
                // pixels and pixels per second.
                private static final int SWIPE_THRESHOLD = 100;
                private static final int SWIPE_VELOCITY_THRESHOLD = 100;

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    // The start event can be null when the gesture began outside this detector's
                    // stream.
                    if (e1 == null || e2 == null) return false;

                    float diffX = e2.getX() - e1.getX();
                    float diffY = e2.getY() - e1.getY();

                    // Check if horizontal swipe is more significant than vertical
                    if (Math.abs(diffX) > Math.abs(diffY)) {
                        // Example: a 150 px leftward fling at 800 px/s, with less vertical
                        // movement, goes to the next car unless the carousel is already on the
                        // last one.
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
                            return true;
                        }
                    }
                    return false;
                }
            });

            dialogView.setOnTouchListener(new GestureTouchListener(gestureDetector, (byte) 0));


            // Draws the first page before the sheet is shown.
            updateUI.run();


            bottomSheetDialog.setContentView(dialogView);
            bottomSheetDialog.show();

        }

        /**
         * Opens the history sheet on the global tab. Paging state lives in local arrays shared by
         * the scroll listener, both tabs and loadCarHistory.
         */
        private void openHistoryBottomSheet() {
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireContext(),  AppResourceIds.BottomSheetDialogTheme);

            View dialogView = LayoutInflater.from(requireContext()).inflate(ResourceIds.bottom_sheet_car_history, null);

            ImageView backButton = dialogView.findViewById( ViewIds.backButton);
            if (backButton != null) {
                backButton.setOnClickListener(new DialogDismissClickListener(bottomSheetDialog, (byte) 0));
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
            // Female users see a different diamond image in the personal stats.
            int diamondDrawable = "female".equals(userGender) ? DrawableIds.game_diamond_image : DrawableIds.famicons_diamond_icon;
            if (ivDiamondCoins1 != null) ivDiamondCoins1.setImageResource(diamondDrawable);
            if (ivDiamondCoins2 != null) ivDiamondCoins2.setImageResource(diamondDrawable);

            ShimmerFrameLayout historyShimmer = dialogView.findViewById( ViewIds.historyShimmer);
            TextView tvHistoryNoData = dialogView.findViewById( ViewIds.tvHistoryNoData);


            // History list
            RecyclerView recyclerView = dialogView.findViewById( ViewIds.historyRecyclerView);

            // State for paging: {current page, total pages}
            final int[] pagingState = {1, 1};
            final boolean[] isLoading = {false};
            final String[] currentType = {"global"}; // global or my
            // The same list is given to the adapter and to loadCarHistory, which clears and
            // refills it.
            final ArrayList historyItems = new ArrayList<>();

            CarHistoryAdapter adapter = new CarHistoryAdapter(historyItems, new SelectionState(this, (byte) 12));
            if (recyclerView != null) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);

                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView rv, int dx, int dy) {
                        // Only downward scrolls can trigger paging. A page is requested when the
                        // last visible row reaches the item count, nothing is loading and pages
                        // remain.
                        if (dy > 0) {
                            int visible = layoutManager.getChildCount();
                            int total = layoutManager.getItemCount();
                            int first = layoutManager.findFirstVisibleItemPosition();
                            if (!isLoading[0] && pagingState[0] < pagingState[1] && (visible + first) >= total) {
                                CarGameBottomSheetDialogFragment.invokeLoadCarHistory(CarGameBottomSheetDialogFragment.this, adapter, historyItems, pagingState, isLoading, currentType, historyShimmer, tvHistoryNoData);
                            }
                        }
                    }
                });

                // Tabs are wired only when both exist and the list exists. Each tab reloads its
                // mode from page 1.
                if (tabHistory != null && tabMy != null) {
                    tabHistory.setOnClickListener(v -> historyGlobalTabClick(tvTabHistory, indicatorHistory, tvTabMy,
                            indicatorMy, tvHeaderColumn3, myStatsContainer, currentType, adapter, historyItems,
                            pagingState, isLoading, historyShimmer, tvHistoryNoData, v));
                    tabMy.setOnClickListener(v -> historyMyTabClick(tvTabMy, indicatorMy, tvTabHistory,
                            indicatorHistory, tvHeaderColumn3, myStatsContainer, currentType, tvMyTotalSpend,
                            tvMyTotalPrize, tvMyWinRate, adapter, historyItems, pagingState, isLoading,
                            historyShimmer, tvHistoryNoData, v));
                }
            }

            // Start loading the history tab
            currentType[0] = "global";
            // The first load uses the global mode set just above.
            loadCarHistory(adapter, historyItems, false, pagingState, isLoading, currentType, historyShimmer, tvHistoryNoData);
            bottomSheetDialog.setContentView(dialogView);
            bottomSheetDialog.show();


        }

        /**
         * Opens the leaderboard on the weekly filter with 20 rows per page. The adapter and paging
         * arrays exist only if the list view is found.
         */
        private void openLeaderboardBottomSheet() {

            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireContext(), AppResourceIds.BottomSheetDialogTheme);

            View dialogView = LayoutInflater.from(requireContext()).inflate(ResourceIds.bottom_sheet_car_leaderboard, null);

            ImageView backButton = dialogView.findViewById(ViewIds.backButton);
            if (backButton != null) {
                backButton.setOnClickListener(new DialogDismissClickListener(bottomSheetDialog, (byte) 1));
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
                rankRecyclerView.setItemViewCacheSize(10);
                // Initialize adapter
                CarLeaderboardAdapter adapter = new CarLeaderboardAdapter(requireContext());
                rankRecyclerView.setAdapter(adapter);

                rankRecyclerView.setOnTouchListener(new ListTouchListener((byte) 0));



                // Setup scroll listener for pagination and SVGA animation control
                rankRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView rv, int dx, int dy) {
                        if (dy > 0) {
                            LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
                            if (lm != null) {
                                int visible = lm.getChildCount();
                                int total = lm.getItemCount();
                                int first = lm.findFirstVisibleItemPosition();

                                // A next page is requested when the end of the list is visible.
                                // first >= 0 rules out a layout with no rows. currentPage is
                                // raised before the request and not lowered if it fails.
                                if (!isLoading[0] && !isLastPage[0]) {
                                    if ((visible + first) >= total && first >= 0) {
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

                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            // Scrolling stopped - restart SVGA animations for visible items
                            adapter.setScrolling(false);
                            // When scrolling stops, the adapter is told and the animation of each
                            // visible row with a valid position is restarted.
                            for (int i = 0; i < rv.getChildCount(); i++) {
                                View child = rv.getChildAt(i);
                                CarLeaderboardAdapter.ViewHolder viewHolder = (CarLeaderboardAdapter.ViewHolder) rv.getChildViewHolder(child);
                                RecyclerView.ViewHolder itemViewHolder = rv.getChildViewHolder(child);
                                int position = itemViewHolder != null ? itemViewHolder.getAbsoluteAdapterPosition() : RecyclerView.NO_POSITION;
                                if (position != RecyclerView.NO_POSITION) {
                                    adapter.startSVGAAnimation(viewHolder, position);
                                }
                            }
                        } else {
                            // Scrolling - stop SVGA animations of visible items
                            adapter.setScrolling(true);
                            // While the list is moving, the SVGA animation of each visible row is
                            // stopped.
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
                    // Both tab listeners share the same paging arrays and adapter. Each is given
                    // the tabs in its own order, selected tab first.
                    tabThisWeek.setOnClickListener(new CarLeaderboardTabClickListener(this, tabThisWeek, tabThisMonth, currentPage, isLoading, isLastPage, currentFilter, adapter, shimmerContainer, tvNoData, progressBarLoadMore, (byte) 0));

                    tabThisMonth.setOnClickListener(new CarLeaderboardTabClickListener(this, tabThisMonth, tabThisWeek, currentPage, isLoading, isLastPage, currentFilter, adapter, shimmerContainer, tvNoData, progressBarLoadMore, (byte) 1));
                }

                // Load initial data
                currentPage[0] = 1;
                isLoading[0] = false;
                isLastPage[0] = false;
                currentFilter[0] = "weekly";
                // First request, for the weekly page 1.
                fetchCarLeaderboard("weekly", currentPage[0], 20, adapter, shimmerContainer, tvNoData, progressBarLoadMore, isLoading, isLastPage);
            }

            bottomSheetDialog.setContentView(dialogView);
            
            // Set before show() so the listener sees the first display.
            bottomSheetDialog.setOnShowListener(new SheetShowListener((byte) 1));
            
            bottomSheetDialog.show();
        }

        /**
         * Static rules page. Only the back button is wired.
         */
        private void openRuleBottomSheet(){
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireContext(),  AppResourceIds.BottomSheetDialogTheme);

            View dialogView = LayoutInflater.from(requireContext()).inflate(ResourceIds.bottom_sheet_car_rule, null);
            ImageView backButton = dialogView.findViewById(ViewIds.backBtn);
            if (backButton != null) {
                backButton.setOnClickListener(new DialogDismissClickListener(bottomSheetDialog, (byte) 7));
            }
            bottomSheetDialog.setContentView(dialogView);
            bottomSheetDialog.show();
        }
    /**
     * Adds the selected chip amount to a slot's local stake if the balance allows it. Nothing is
     * sent here; the confirm dialog or the second-29 auto-submit sends it.
     */
    private void placeBet(int carNumber, View rootView) {

        // Amount already taken by local stakes that the server has not yet accepted.
        int totalUncommittedInHand = unconfirmedBetOnCar1 + unconfirmedBetOnCar2 + unconfirmedBetOnCar3;

        // 1. Check if user is female to include MyCoins in the balance calculation
        long actualBalance = "female".equalsIgnoreCase(userGender) ? (myTotalMyCoins + myTotalDiamonds) : myTotalDiamonds;
        // Example: 1000 diamonds, 600 already staked locally and a 500 chip leave 400 available,
        // so the recharge dialog opens instead.
        long availableBalance = actualBalance - totalUncommittedInHand;

        // 2. Check balance against unconfirmed bets
        if (availableBalance < currentBetAmount) {
            showRechargeDialog();
            return;
        }

        // Add the bet to the unconfirmed pile and show confirmed + unconfirmed in the UI
        int displayedBet = 0;
        // Only slots 1 to 3 add a stake. Any other number changes no stake and redraws that card
        // as 0.
        switch (carNumber) {
            case 1: unconfirmedBetOnCar1 += currentBetAmount; displayedBet = myBetOnCar1 + unconfirmedBetOnCar1; break;
            case 2: unconfirmedBetOnCar2 += currentBetAmount; displayedBet = myBetOnCar2 + unconfirmedBetOnCar2; break;
            case 3: unconfirmedBetOnCar3 += currentBetAmount; displayedBet = myBetOnCar3 + unconfirmedBetOnCar3; break;
        }
        // The card shows confirmed plus local stake. Example: 500 confirmed and two 100 taps show
        // 700.
        updateBetCardUI(carNumber, displayedBet, rootView);
    }

    // Traffic light animation
    private final android.os.Handler trafficHandler = new android.os.Handler(android.os.Looper.getMainLooper());

    /** Posts on the traffic handler at once, tracked like the delayed posts. */
    public static void invokePostDelayedTracked(CarGameBottomSheetDialogFragment fragment, Runnable runnable) {
        // Same tracking as the delayed posts, with no delay.
        fragment.postDelayedTracked(runnable, 0);
    }

    // Posts a runnable on the traffic handler and remembers it so it can be cancelled later
    private void postDelayedTracked(Runnable runnable, long delayMillis) {
        // Added to the list before posting, so a clear can always find the callback.
        pendingTrafficRunnables.add(runnable);
        trafficHandler.postDelayed(runnable, delayMillis);
    }

    /**
     * Shows a three-column grid with all nine cars, their win rates and their multipliers.
     */
    private void openWinRateRankBottomSheet() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireContext(), StyleIds.BottomSheetDialogTheme);


        View view = LayoutInflater.from(requireContext())
                .inflate(LayoutIds.bottom_sheet_car_win_rate_rank, null);
        ImageView backButton = view.findViewById(ViewIds.backButton);
        if (backButton != null) {
            backButton.setOnClickListener(new DialogDismissClickListener(bottomSheetDialog, (byte) 5));
        }

        RecyclerView winRateRecyclerView = view.findViewById(ViewIds.winRateRecyclerView);
        if (winRateRecyclerView != null) {
            winRateRecyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
            ArrayList<CarWinRateAdapter.CarWinRateItem> rateList = new ArrayList<>();

            for (int i = 1; i <= 9; i++) {
                int nameResId = MiscUtils.getResourceId(this, getResources(), "car_game_car_name_" + i, "string");
                int imageResId = MiscUtils.getResourceId(this, getResources(), "car_game_car_img_" + i, "drawable");

                // Default values, replaced by the server stats when available
                String winRateStr = "0.0%";
                String multiplierStr = "0.0";
                // Built-in figures are shown when no stats have been synced. Synced stats replace
                // them without rounding to one decimal, so 40.75 shows as "40.75%".
                switch (i) {
                    case 1: winRateStr = "40.8%"; multiplierStr = "2.4"; break;
                    case 2: winRateStr = "40.7%"; multiplierStr = "2.4"; break;
                    case 3: winRateStr = "39.4%"; multiplierStr = "2.5"; break;
                    case 4: winRateStr = "38.6%"; multiplierStr = "2.5"; break;
                    case 5: winRateStr = "36.9%"; multiplierStr = "2.7"; break;
                    case 6: winRateStr = "29.4%"; multiplierStr = "3.4"; break;
                    case 7: winRateStr = "27.2%"; multiplierStr = "3.6"; break;
                    case 8: winRateStr = "26.1%"; multiplierStr = "3.8"; break;
                    case 9: winRateStr = "20.4%"; multiplierStr = "4.9"; break;
                }

                if (cachedAllCarStats != null) {
                    CarGameStateResponse.CarStat stat = cachedAllCarStats.get(String.valueOf(i));
                    if (stat != null) {
                        winRateStr = stat.getWinRate() + "%";
                        multiplierStr = String.valueOf(stat.getMultiplier());
                    }
                }

                String carName = nameResId != 0 ? getString(nameResId) : ("Car " + i);
                // A car with no image resource shows car 1's image.
                int finalImageResId = imageResId != 0 ? imageResId : DrawableIds.car_game_car_img_1;
                rateList.add(new CarWinRateAdapter.CarWinRateItem(carName, finalImageResId, winRateStr, multiplierStr));
            }
            CarWinRateAdapter adapter = new CarWinRateAdapter(rateList);
            winRateRecyclerView.setAdapter(adapter);
        }

        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }

    /**
     * Drops the local stakes and redraws the cards with confirmed stakes only. The ticker calls it
     * every second of the racing phase, so stakes not sent by second 30 disappear then.
     */
    private void refundUnconfirmedBets(View rootView) {
        long uncommitted = unconfirmedBetOnCar1 + unconfirmedBetOnCar2 + unconfirmedBetOnCar3;
        if (uncommitted > 0) {
            // Simply reset the hand (money returns to wallet implicitly)
            unconfirmedBetOnCar1 = 0;
            unconfirmedBetOnCar2 = 0;
            unconfirmedBetOnCar3 = 0;

            // Update UI to show only the confirmed bets
            updateBetCardUI(1, myBetOnCar1, rootView);
            updateBetCardUI(2, myBetOnCar2, rootView);
            updateBetCardUI(3, myBetOnCar3, rootView);
        }
    }
    /**
     * Starts with the 100 chip highlighted, matching currentBetAmount's default of 100.
     */
    private void setupBetButtons(View rootView) {
        final int activeSize = getResources().getDimensionPixelSize(DimenResIds._4sdp);
        final int inactiveSize = getResources().getDimensionPixelSize(DimenResIds._2sdp);

        ImageView b1 = rootView.findViewById(ViewIds.betButton_100);
        ImageView b2 = rootView.findViewById(ViewIds.betButton_500);
        ImageView b3 = rootView.findViewById(ViewIds.betButton_1k);
        ImageView b4 = rootView.findViewById(ViewIds.betButton_5k);
        ImageView b5 = rootView.findViewById(ViewIds.betButton_10k);
        selectedBetButton = b1;
        for (ImageView b : new ImageView[]{b1, b2, b3, b4, b5}) {
            if (b == null) continue;
            if (b == b1) {
                b.setPadding(activeSize, activeSize, activeSize, activeSize);
            } else {
                b.setPadding(inactiveSize, inactiveSize, inactiveSize, inactiveSize);
            }
            // Every chip shares one handler, which receives all five chips and both padding sizes
            // so it can find the previous and new selection.
            b.setOnClickListener(v -> selectBetButton(b1, b2, b3, b4, b5, activeSize, inactiveSize, v));
        }
    }
    /**
     * Wires the three betting cards to their slots and draws them with the confirmed stakes.
     */
    private void setupBettingCards(View rootView) {
        View card1 = rootView.findViewById(ViewIds.carCard_1);
        View card2 = rootView.findViewById(ViewIds.carCard_2);
        View card3 = rootView.findViewById(ViewIds.carCard_3);
        View card1Inner = rootView.findViewById(ViewIds.carCard_1);
        View card2Inner = rootView.findViewById(ViewIds.carCard_2);
        View card3Inner = rootView.findViewById(ViewIds.carCard_3);

        BettingCardClickListener listener1 = new BettingCardClickListener(this, rootView, (byte) 0);
        BettingCardClickListener listener2 = new BettingCardClickListener(this, rootView, (byte) 1);
        BettingCardClickListener listener3 = new BettingCardClickListener(this, rootView, (byte) 2);


        if (card1 != null) card1.setOnClickListener(listener1);
        if (card2 != null) card2.setOnClickListener(listener2);
        if (card3 != null) card3.setOnClickListener(listener3);
        if (card1Inner != null) card1Inner.setOnClickListener(listener1);
        if (card2Inner != null) card2Inner.setOnClickListener(listener2);
        if (card3Inner != null) card3Inner.setOnClickListener(listener3);

        // Confirmed stakes only, because local stakes have not been added yet when the sheet is
        // first set up.
        updateBetCardUI(1, myBetOnCar1, rootView);
        updateBetCardUI(2, myBetOnCar2, rootView);
        updateBetCardUI(3, myBetOnCar3, rootView);
    }

    /**
     * rank is a surface name from getRoadType. The sheet opens only while the activity and
     * fragment are still alive.
     */
    private void openSpeedRankBottomSheet(String rank) {
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed() || !isAdded() || getContext() == null)
            return;

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireContext(), StyleIds.BottomSheetDialogTheme);

        bottomSheetDialog.setOnShowListener(new DialogShowListener((byte) 2));
        View view = LayoutInflater.from(requireContext()).inflate(LayoutIds.bottom_sheet_car_speed_rank, null);
        bottomSheetDialog.setContentView(view);

        ImageView backBtn = view.findViewById(ViewIds.backBtn);
        ImageView ivRoadLogo = view.findViewById(ViewIds.ivRoadLogo);
        ShimmerFrameLayout shimmerLayout = view.findViewById(ViewIds.shimmerLayout);
        View listCardView = view.findViewById(ViewIds.listCardView);
        RecyclerView rvSpeedRanks = view.findViewById(ViewIds.rvSpeedRanks);

        if (backBtn != null) {
            backBtn.setOnClickListener(new DialogDismissClickListener(bottomSheetDialog, (byte) 4));
        }

        // The road logo is a drawable named after the surface, for example "speed_rank_desert". If
        // it is missing, the layout's default image stays.
        String resId = "speed_rank_" + rank;
        int resourceId = MiscUtils.getResourceId(this, getResources(), resId, "drawable");
        if (resourceId != 0 && ivRoadLogo != null) {
            ivRoadLogo.setImageResource(resourceId);

        }


        if (shimmerLayout != null) {
            shimmerLayout.setVisibility(View.VISIBLE);
            shimmerLayout.startShimmer();
        }
        if (listCardView != null) {
            listCardView.setVisibility(View.GONE);
        }

        api().getCarSpeedRanks(rank).enqueue(new Callback<CarSpeedRanksResponse>() {
            @Override
            public void onResponse(Call<CarSpeedRanksResponse> call, retrofit2.Response<CarSpeedRanksResponse> response) {
                // Replies that arrive after the sheet was closed are ignored.
                if (!isAdded() || getContext() == null || !bottomSheetDialog.isShowing())
                    return;
                if (shimmerLayout != null) {
                    shimmerLayout.stopShimmer();
                    shimmerLayout.setVisibility(View.GONE);
                }
                if (listCardView != null) {
                    listCardView.setVisibility(View.VISIBLE);
                }

                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    List<CarSpeedRanksResponse.SpeedEntry> speeds = response.body().getSpeeds();
                    if (speeds != null && !speeds.isEmpty()) {
                        // Sort speeds from highest to lowest
                        java.util.Collections.sort(speeds, new java.util.Comparator<CarSpeedRanksResponse.SpeedEntry>() {
                            @Override
                            public int compare(CarSpeedRanksResponse.SpeedEntry o1, CarSpeedRanksResponse.SpeedEntry o2) {
                                // The arguments are reversed to sort in descending order. Example:
                                // speeds 80, 120 and 95 become 120, 95, 80.
                                return Integer.compare(o2.getSpeedValue(), o1.getSpeedValue());
                            }
                        });

                        if (rvSpeedRanks != null) {
                            rvSpeedRanks.setLayoutManager(new LinearLayoutManager(requireContext()));
                            // The adapter also receives activeCars, so it can tell which ranked
                            // cars are in the current round.
                            CarSpeedRanksAdapter adapter = new CarSpeedRanksAdapter(requireContext(), speeds, activeCars);
                            rvSpeedRanks.setAdapter(adapter);
                            rvSpeedRanks.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    Toast.makeText(requireContext(), "Failed to load speed ranks", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CarSpeedRanksResponse> call, Throwable t) {
                if (!isAdded() || getContext() == null || !bottomSheetDialog.isShowing())
                    return;
                if (shimmerLayout != null) {
                    shimmerLayout.stopShimmer();
                    shimmerLayout.setVisibility(View.GONE);
                }
                if (listCardView != null) {
                    listCardView.setVisibility(View.VISIBLE);
                }
                // The error text includes the exception message.
                Toast.makeText(requireContext(), "Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        bottomSheetDialog.show();
    }

    /**
     * Saves the list under the filter name in private preferences. Any serialization error is
     * printed and ignored.
     */
    private void saveLeaderboardCache(String rankType, List<CarGameRankingResponse.RankingItem> items) {
        if (getContext() != null && items != null) {
            try {
                SharedPreferences prefs = getContext().getSharedPreferences("car_game_leaderboard_prefs", Context.MODE_PRIVATE);
                String json = new Gson().toJson(items);
                prefs.edit().putString("leaderboard_cache_" + rankType, json).apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Extracts the "message" field from an error body, falling back to a generic text
    private static String serverMessage(retrofit2.Response<?> response) {
        // Reads the error body as JSON and returns its "message" text, or the first element when
        // "message" is an array. Example: {"message":["Round closed"]} gives "Round closed". A
        // missing, unreadable or non-object body gives the generic text.
        try {
            ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                // string() reads the error body stream, which OkHttp allows only once.
                JsonElement root = JsonParser.parseString(errorBody.string());
                if (!(root instanceof JsonObject)) {
                    throw new IllegalStateException("Not a JSON Object: " + root);
                }
                JsonElement message = ((JsonObject) root).get("message");
                if (message != null && message instanceof JsonPrimitive) {
                    return message.getAsString();
                }
                if (message != null && message instanceof JsonArray && ((JsonArray) message).size() > 0) {
                    return ((JsonArray) message).get(0).getAsString();
                }
            }
        } catch (Exception e) {
            // Fall through to the generic message
        }
        return "Server error. Please try again.";
    }

    // Vertical shake of a racing car depending on the road surface
    private void setCarShaking(View carView, int carIndex, String roadType, float progress, float amplitude, float trackWidth) {
        if (carView == null) {
            return;
        }
        // Sets a vertical offset by surface. amplitude is the screen density and progress is the
        // animator's fraction. Example at density 3: dirt swings up to 0.75 px either way, bumpy
        // lifts up to 1.8 px, and smooth roads stay at 0.
        switch (roadType) {
            case "expressway":
            case "highway":
                carView.setTranslationY(0f);
                return;
            case "desert":
            case "dirt":
                carView.setTranslationY((float) (Math.sin(progress * Math.PI * 65.0) * 0.25 * amplitude));
                return;
            case "bumpy":
                // Bumpy follows the car's horizontal position, not time, over 22 half-waves across
                // the track. The negated absolute sine only ever lifts the car.
                carView.setTranslationY(-Math.abs((float) Math.sin((trackWidth > 0f ? carView.getTranslationX() / trackWidth : 0f)
                        * Math.PI * 22.0)) * 0.6f * amplitude);
                return;
            case "potholes": {
                // Potholes combine a fast sine of ±0.45 with random noise of ±0.1, both scaled by
                // amplitude, so the motion changes unevenly from frame to frame.
                double wave = Math.sin(progress * Math.PI * 85.0) * 0.45f;
                double scale = amplitude;
                carView.setTranslationY((float) ((Math.random() - 0.5) * 0.2f * scale + wave * scale));
                return;
            }
            default:
                carView.setTranslationY(0f);
        }
    }

    // Static bridges used by listener classes
    public static void callStartTrafficLight(ImageView view) {
        showRedLightOne(view);
    }

    public static void callMaintenanceClicked(CarGameBottomSheetDialogFragment fragment, View view) {
        fragment.dismissMaintenanceAndSheet(view);
    }

    public static void clearResultBottomSheetShown(CarGameBottomSheetDialogFragment fragment) {
        fragment.resultBottomSheetShown = false;
    }

    public static void callCarPreviewClick(CarGameBottomSheetDialogFragment fragment, ArrayList list, UiUpdateRunnable updateRunnable, View view) {
        fragment.showNextCar(list, updateRunnable, view);
    }

    public static long getBaseTimestamp(CarGameBottomSheetDialogFragment fragment) {
        return fragment.BASE_TIMESTAMP;
    }

    public static void clearResultFetched(CarGameBottomSheetDialogFragment fragment) {
        fragment.resultFetched = false;
    }

    public static void callShowCarGameClicked(CarGameBottomSheetDialogFragment fragment, View view) {
        fragment.openThirdCarPreview(view);
    }

    /**
     * Returns the live list, not a copy. Callers that clear it change the fragment's state.
     */
    public static List getActiveCars(CarGameBottomSheetDialogFragment fragment) {
        return fragment.activeCars;
    }

    public static void resetResultWaitCount(CarGameBottomSheetDialogFragment fragment) {
        fragment.resultWaitCount = 0;
    }

    public static void callAnimateLightToGreen(ImageView view) {
        animateLightToGreen(view);
    }

    public static ValueAnimator getBounceAnimator(CarGameBottomSheetDialogFragment fragment) {
        return fragment.bounceAnimator;
    }

    public static void setServerHistory(CarGameBottomSheetDialogFragment fragment, List serverHistory) {
        fragment.serverHistory = serverHistory;
    }

    /**
     * Assigned in showCarGameBottomSheet. The racing branch hides the timer area only when the
     * lights run.
     */
    private LinearLayout topBarTimerArea,bettingArea,raceCarContainer;

    /**
     * Opens the lifetime details of one car. Ids outside 1 to 9 get a toast instead of a sheet.
     */
    private void showCarDetailsBottomSheet(int carId) {
        if (carId <= 0 || carId > 9) {
            Toast.makeText(requireContext(), "Invalid Car ID: " + carId, Toast.LENGTH_SHORT).show();
            return;
        }

        BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), AppResourceIds.CustomBottomSheetDialogTheme);
        View sheetView = LayoutInflater.from(requireContext()).inflate(ResourceIds.bottom_sheet_car_details, null);
        dialog.setContentView(sheetView);

        // 1. Header Views
        ImageView backBtn = sheetView.findViewById(ViewIds.backBtn);
        TextView historyBtn = sheetView.findViewById(ViewIds.tvHistoryBtn);
        if (backBtn != null) backBtn.setOnClickListener(new DialogDismissClickListener(dialog, (byte) 2));
        if (historyBtn != null)historyBtn.setOnClickListener(new DialogDismissClickListener(dialog, (byte) 3));
        // 2. Car Visuals & Name
        ImageView carImg = sheetView.findViewById(ViewIds.ivCarImage);
        TextView carName = sheetView.findViewById(ViewIds.tvCarName);

        if (carImg != null) {
            String imgResName = "car_game_car_img_" + carId;
            int resId = MiscUtils.getResourceId(this, getResources(), imgResName, "drawable");
            if (resId != 0) {
                carImg.setImageResource(resId);
            }
        }

        if (carName != null) {
            String nameResName = "car_game_car_name_" + carId;
            int resId = MiscUtils.getResourceId(this, getResources(), nameResName, "string");
            if (resId != 0) {
                carName.setText(getString(resId));
            } else {
                carName.setText("Car " + carId);
            }
        }

        // 3. Set Diamond Icon
        ImageView diamondIcon = sheetView.findViewById(ViewIds.ivDiamondCoins);
        if (diamondIcon != null) {
            if ("female".equals(userGender)) {
                diamondIcon.setImageResource(DrawableIds.game_diamond_image);
            } else {
                diamondIcon.setImageResource(DrawableIds.famicons_diamond_icon);
            }
        }

        // 4. Initialize Shimmer
        ShimmerFrameLayout shimmerFrameLayout = sheetView.findViewById(ViewIds.shimmerView);
        // The content stays hidden behind the shimmer until a reply arrives.
        View contentArea = sheetView.findViewById(ViewIds.contentArea);

        // Start Shimmer
        if (shimmerFrameLayout != null) {
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            shimmerFrameLayout.startShimmer();
        }
        if (contentArea != null) contentArea.setVisibility(View.GONE);

        // 5. API Call
        api().getCarLifetimeDetails(carId).enqueue(new Callback<CarDetailsResponse>() {
            @Override
            public void onResponse(Call<CarDetailsResponse> call, retrofit2.Response<CarDetailsResponse> response) {
                if (!isAdded() || getContext() == null) return;

                if (shimmerFrameLayout != null) {
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                }
                // The content is revealed on any reply, even an error reply.
                if (contentArea != null) contentArea.setVisibility(View.VISIBLE);

                if (response.isSuccessful() && response.body() != null) {
                    CarDetailsResponse body = response.body();

                    if (body.isSuccess()) {
                        CarDetailsResponse.Data data = body.getData();
                        if (data != null && data.getSummary() != null) {
                            TextView players = sheetView.findViewById(ViewIds.tvTotalPlayers);            // Players Count
                            TextView spend = sheetView.findViewById(ViewIds.tvTotalSpend);            // Total Spend
                            TextView winningcount = sheetView.findViewById(ViewIds.tvTotalWinnersCount);   // Total Winning Players
                            TextView ratio = sheetView.findViewById(ViewIds.tvMultiplier); // Multiplier (Ratio)

                            if (players != null) players.setText(String.valueOf(data.getSummary().getTotalPlayers()));

                            if (spend != null) spend.setText(GlobalDiamondsFormatter.formatCredits(data.getSummary().getTotalSpend()));

                            // Set Ratio Logic (e.g., "2/5")
                            if (ratio != null) {
                                // 1. Raw Value (e.g., "2.0" or "2")
                                String rawMultiplier = String.valueOf(data.getSummary().getBaseWinningRate());

                                // 2. Clean Value (Agar ".0" hai to usay hata do -> "2")
                                // Note: Agar "2.5" hai to wo waisa hi rahega, sirf ".0" kat jayega
                                String cleanMultiplier = rawMultiplier.endsWith(".0")
                                        ? rawMultiplier.replace(".0", "")
                                        : rawMultiplier;

                                // The ratio text is the base winning rate over the reward
                                // multiplier. A trailing ".0" is removed from each value before
                                // joining them.
                                String rawOdds = String.valueOf(data.getSummary().getRewardMultiplier());

                                // 2. Clean Value (Agar ".0" hai to usay hata do -> "5")
                                String cleanOdds = rawOdds.endsWith(".0")
                                        ? rawOdds.replace(".0", "")
                                        : rawOdds;

                                // 3. Final Ratio String: "ClearedValue / ClearedOdds"
                                // Example: "2/5" ya "2.5/10"
                                String ratioText = cleanMultiplier + "/" + cleanOdds;

                                ratio.setText(ratioText);
                            }


                            // --- WINNING PLAYERS KA HISAAB ---
                            int winnerCount = 0;
                            // Counts players whose prize is above zero. This local count, not a
                            // server field, fills the winners text.
                            if (data.getPlayers() != null) {
                                for (CarDetailsResponse.Player p : data.getPlayers()) {
                                    if (p.getUserPrize() > 0.0) {
                                        winnerCount++;
                                    }
                                }
                                if (winningcount != null) winningcount.setText(String.valueOf(winnerCount));

                                // Setup List
                                RecyclerView rv = sheetView.findViewById(ViewIds.rvPlayers);
                                if (rv != null) {
                                    rv.setLayoutManager(new LinearLayoutManager(requireContext()));
                                    rv.setAdapter(new CarDetailsAdapter(requireContext(), data.getPlayers()));
                                }
                            }
                        }
                    } else {
                        Toast.makeText(requireContext(), "Error: " + body.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // HTTP failures show the status code, and the content area stays visible but
                    // unfilled.
                    Toast.makeText(requireContext(), "Server error: " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CarDetailsResponse> call, Throwable t) {
                if (!isAdded() || getContext() == null) return;

                if (shimmerFrameLayout != null) {
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                }
                // On a network failure the content stays hidden and only the shimmer is removed.
                Toast.makeText(requireContext(), "Failed to load details: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        dialog.show();
    }

    // --- MAIN SHOW METHOD ---
    private void showCarGameBottomSheet() {

        // 1. Initialize Dialog
        bottomSheetDialog = (BottomSheetDialog) getDialog();
        // The dialog comes from onCreateDialog. This method runs from onViewCreated through
        // initializeGame.
        if (bottomSheetDialog != null) {
            bottomSheetDialog.setOnShowListener(new DialogShowListener((byte) 0));
        }

        // 2. Initialize Views
        LinearLayout splashContainer = sheetView.findViewById(ViewIds.splashCarContainer);
        LinearLayout mainContainer = sheetView.findViewById(ViewIds.mainCarContainer);

        // The splash shows first. The progress listener below hands both containers on for the
        // transition into the game.
        splashContainer.setVisibility(View.VISIBLE);

        myDiamondsTV = sheetView.findViewById(ViewIds.myDiamondsTVId);
        myDiamondCoinsIV = sheetView.findViewById(ViewIds.ivDiamondCoins);

        if (userGender == null) userGender = "male";

        topBarTimerTV = sheetView.findViewById(ViewIds.topBarTimer);
        bettingArea=sheetView.findViewById(ViewIds.bettingAreaId);
        raceCarContainer=sheetView.findViewById(ViewIds.raceCarContainer);
        topBarTimerArea=sheetView.findViewById(ViewIds.topBarTimerArea);
        trafficLightContainer=sheetView.findViewById(ViewIds.trafficLightContainer);
        // Draws the cars only if a sync has already filled activeCars. Otherwise the first sync
        // draws them.
        updateCarImages();

        trafficLightInnerContainer=sheetView.findViewById(ViewIds.trafficLightInnerContainer);
        trafficAndRoadContainer=sheetView.findViewById(ViewIds.trafficAndRoadContainer);
        winningContainer=sheetView.findViewById(ViewIds.winningContainer);
        winningSecond=sheetView.findViewById(ViewIds.winningSecond);
        topRoadImageView = sheetView.findViewById(ViewIds.carGameTopRoadImg);
        bottomRoadView = sheetView.findViewById(ViewIds.carRaceRoadId);
        myDiamondsAreaId = sheetView.findViewById(ViewIds.myDiamondsAreaId);


        if (topRoadImageView != null) {

            topRoadImageView.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // The tap is measured as fractions of the image size. Example: on a 1000 × 400
                    // image, a tap at (200, 100) is 0.2 across and 0.25 down, inside the top band
                    // and the left window of 0.05 to 0.32.
                    float rawX = event.getX();
                    float rawY = event.getY();

                    float widthPct = rawX / v.getWidth();
                    float heightPct = rawY / v.getHeight();

                    // Tap area: top 0% to 45% of the road image
                    if (heightPct >= 0.00f && heightPct <= 0.45f) {

                        String variant = getRoadVariant(this, getCurrentRoadIndex(this));
                        boolean isHit = false;

                        if ("left".equals(variant) && widthPct >= 0.05f && widthPct <= 0.32f) {
                            isHit = true;
                        } else if ("center".equals(variant) && widthPct >= 0.35f && widthPct <= 0.65f) {
                            isHit = true;
                        } else if ("right".equals(variant) && widthPct >= 0.68f && widthPct <= 0.95f) {
                            isHit = true;
                        }

                        if (isHit) {
                            // Opens the speed ranks for the current road's surface.
                            openSpeedRankBottomSheet(getRoadType(this, getCurrentRoadIndex(this)));                            }

                        return true;
                    }
                }
                // Every touch on the road image is consumed, whether or not it hit a window.
                return true;
            });
        }

        // --- Init Listeners ---
        loadUserDiamonds();
        if (myDiamondsAreaId != null) myDiamondsAreaId.setOnClickListener(new CarGameClickListener(this, (byte) 5));

        ImageView closeIcon = sheetView.findViewById(ViewIds.closeBottomSheetId);
        if (closeIcon != null) closeIcon.setOnClickListener(new CarGameClickListener(this, (byte) 6));

        // --- Splash Logic ---
        ImageView splashCar = sheetView.findViewById(ViewIds.splashCarId);
        // The splash car bounces 1.6 dp every 300 ms until stopCarJumpingAnimation cancels it.
        if (splashCar != null) startCarJumpingAnimation(splashCar, 1.6f, 300);

        CustomProgressBar myCustomProgressBar = sheetView.findViewById(ViewIds.myProgressBar);
        // The bar starts at 0 and is animated to 100. The listener passed in receives this
        // fragment and both containers.
        myCustomProgressBar.setProgress(0);

        myCustomProgressBar.setProgressSmooth(100, new ProgressSmoothListener(this, splashContainer, mainContainer, (byte) 6));

        // --- BET SETUP ---
        setupBetButtons(sheetView);
        setupBettingCards(sheetView);
        // -----------------

        // --- Navigation ---
        ImageView rankingIcon = sheetView.findViewById(ViewIds.win_rate_rank);
        if (rankingIcon != null) rankingIcon.setOnClickListener(new CarGameClickListener(this, (byte) 9));

        racingVideoView = sheetView.findViewById(ViewIds.racingVideoView);
        if (racingVideoView != null) {
            // Points the video at the raw resource inside this app's own package.
            String path = "android.resource://" + requireContext().getPackageName() + "/" + RawResources.car_game_racing_video;
            racingVideoView.setVideoURI(Uri.parse(path));
            // Draws the video surface above the window, so other views do not cover it.
            racingVideoView.setZOrderOnTop(true);
            racingVideoView.setOnPreparedListener(new VideoPreparedListener((byte) 1));
        }

        View rankingArea = sheetView.findViewById(ViewIds.rankingAreaId);

        if (rankingArea != null) rankingArea.setOnClickListener(new CarGameClickListener(this, (byte) 10));
        View historyArea = sheetView.findViewById(ViewIds.historyId);
        if (historyArea != null) historyArea.setOnClickListener(new CarGameClickListener(this, (byte) 11));
        View rulesArea = sheetView.findViewById(ViewIds.ruleId);
        if (rulesArea != null) rulesArea.setOnClickListener(new CarGameClickListener(this, (byte) 0));

        // Car Details
        View infoView1 = sheetView.findViewById(ViewIds.betCardCarInfo_1);
        View infoView2 = sheetView.findViewById(ViewIds.betCardCarInfo_2);
        View infoView3 = sheetView.findViewById(ViewIds.betCardCarInfo_3);

        if (infoView1 != null) infoView1.setOnClickListener(new CarGameClickListener(this, (byte) 1));
        if (infoView2 != null) infoView2.setOnClickListener(new CarGameClickListener(this, (byte) 2));
        if (infoView3 != null) infoView3.setOnClickListener(new CarGameClickListener(this, (byte) 4));

        // --- PLAY BUTTON (POST API) ---
        ImageView playbutton = sheetView.findViewById(ViewIds.playButtonId);
        if (playbutton != null) {
            // Confirmation flow: allowed only during betting with a non-zero local stake, and then
            // a bottom-anchored dialog shows the total to confirm.
            playbutton.setOnClickListener(v -> {

                // A. CHECK GAME STATE
                if (!"betting".equals(getCurrentPhase(this))) {
                    Toast.makeText(requireContext(), "Betting is closed for this round!", Toast.LENGTH_SHORT).show();
                    return;
                }

                // B. VALIDATE BET
                int totalBet = getUnconfirmedBetOnCar1(this) + getUnconfirmedBetOnCar2(this) + getUnconfirmedBetOnCar3(this);
                if (totalBet == 0) {
                    Toast.makeText(requireContext(), "Please place a bet first!", Toast.LENGTH_SHORT).show();
                    return;
                }

                // C. SHOW CONFIRMATION DIALOG
                Dialog spendDialog = new Dialog(requireContext());
                spendDialog.setContentView(ResourceIds.car_game_confirme_spend_dialog);

                if (spendDialog.getWindow() != null) {
                    spendDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    spendDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    spendDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                    WindowManager.LayoutParams params = spendDialog.getWindow().getAttributes();
                    params.gravity = Gravity.BOTTOM;
                    float density = getResources().getDisplayMetrics().density;
                    // Places the dialog 150 dp above the bottom edge. Example: 450 px at density
                    // 3.
                    params.y = (int) (150 * density);
                    spendDialog.getWindow().setAttributes(params);
                }

                TextView myTotalBetTV = spendDialog.findViewById(ViewIds.myTotalBetTV);
                if (myTotalBetTV != null) {
                    myTotalBetTV.setText(String.valueOf(totalBet));
                }

                View closeDialogBtn = spendDialog.findViewById(ViewIds.closeDialogId);
                if (closeDialogBtn != null) {
                    closeDialogBtn.setOnClickListener(view -> spendDialog.dismiss());
                }

                View confirmBtn = spendDialog.findViewById(ViewIds.confirmButtonId);
                if (confirmBtn != null) {

                    // CLICK LISTENER FOR CONFIRM
                    confirmBtn.setOnClickListener(vBtn -> {
                        // Disabled at once, so a second tap cannot send the same stakes again. The
                        // dialog closes when a reply arrives while the fragment is added.
                        confirmBtn.setEnabled(false); // UI disable

                        // 1. Prepare List of Bets
                        List<CarGamePlayRequest.BetItem> bets = new ArrayList<>();

                        // Car 1 Bet
                        if (getUnconfirmedBetOnCar1(this) > 0 && getActiveCars(this).size() > 0) {
                            // Slots map to activeCars by position, just as in
                            // autoSubmitPendingBets.
                            bets.add(new CarGamePlayRequest.BetItem((Integer) getActiveCars(this).get(0), getUnconfirmedBetOnCar1(this)));
                        }
                        // Car 2 Bet
                        if (getUnconfirmedBetOnCar2(this) > 0 && getActiveCars(this).size() > 1) {
                            bets.add(new CarGamePlayRequest.BetItem((Integer) getActiveCars(this).get(1), getUnconfirmedBetOnCar2(this)));
                        }
                        // Car 3 Bet
                        if (getUnconfirmedBetOnCar3(this) > 0 && getActiveCars(this).size() > 2) {
                            bets.add(new CarGamePlayRequest.BetItem((Integer) getActiveCars(this).get(2), getUnconfirmedBetOnCar3(this)));
                        }

                        // 2. Create Request
                        CarGamePlayRequest request = new CarGamePlayRequest(
                                getCurrentServerRoundId(this),
                                getBaseTimestamp(this),
                                bets                  // Actual Bets
                        );

                        // Set before the request goes out, so an auto-submit at second 29 does not
                        // send the same stakes while this request is pending.
                        playRequestPending = true;
                        getApi(this).playCarGame(request).enqueue(new Callback<CarGamePlayResponse>() {

                            @Override
                            public void onResponse(Call<CarGamePlayResponse> call, retrofit2.Response<CarGamePlayResponse> response) {
                                // Cleared before the added check, so the flag cannot stay set
                                // after the fragment has gone.
                                playRequestPending = false;
                                if (!isAdded() || getContext() == null) return;

                                spendDialog.dismiss();

                                if (response.isSuccessful() && response.body() != null) {
                                    CarGamePlayResponse res = response.body();

                                    if (res.isSuccess()) {
                                        res.getNewCredits();

                                        // Reset UI Inputs
                                        clearUnconfirmedBetOnCar1(CarGameBottomSheetDialogFragment.this);
                                        clearUnconfirmedBetOnCar2(CarGameBottomSheetDialogFragment.this);
                                        clearUnconfirmedBetOnCar3(CarGameBottomSheetDialogFragment.this);

                                        // Update UI with REAL DATA from the API response
                                        setMyTotalDiamonds(CarGameBottomSheetDialogFragment.this, (long) res.getNewCredits());
                                        setMyTotalMyCoins(CarGameBottomSheetDialogFragment.this, (long) res.getNewMyCoins());

                                        // Update Wallet UI
                                        invokeUpdateWalletUI(CarGameBottomSheetDialogFragment.this);

                                        // Sync Game State
                                        syncGameState(CarGameBottomSheetDialogFragment.this);

                                    } else {
                                        // DEBUG LOG FOR FAILURE
                                        Log.e("CarGamePlay", "Failed: " + res.getMessage());
                                        // The server's own message is preferred. When it is
                                        // absent, the error body is parsed for one.
                                        Toast.makeText(requireContext(), res.getMessage() != null ? res.getMessage() : serverMessage(response), Toast.LENGTH_SHORT).show();

                                        // REFUND UI:
                                        invokeRefundUnconfirmedBets(CarGameBottomSheetDialogFragment.this,
                                                getBetControlsView(CarGameBottomSheetDialogFragment.this));
                                    }
                                } else {
                                    // DEBUG LOG FOR SERVER ERROR
                                    Log.e("CarGamePlay", "Server error. Code: " + response.code());
                                    // Non-2xx replies show the parsed error message and drop the
                                    // local stakes.
                                    Toast.makeText(requireContext(), serverMessage(response), Toast.LENGTH_SHORT).show();

                                    // REFUND UI:
                                    invokeRefundUnconfirmedBets(CarGameBottomSheetDialogFragment.this,
                                            getBetControlsView(CarGameBottomSheetDialogFragment.this));
                                }
                            }

                            @Override
                            public void onFailure(Call<CarGamePlayResponse> call, Throwable t) {
                                playRequestPending = false;
                                if (!isAdded() || getContext() == null) return;

                                spendDialog.dismiss();

                                // DEBUG NETWORK ERROR
                                Log.e("CarGamePlay", "Network error", t);
                                // A network failure also drops the local stakes, so the cards show
                                // only what the server holds.
                                Toast.makeText(requireContext(), "Network error. Please try again.", Toast.LENGTH_SHORT).show();

                                // REFUND UI ON FAILURE
                                invokeRefundUnconfirmedBets(CarGameBottomSheetDialogFragment.this,
                                        getBetControlsView(CarGameBottomSheetDialogFragment.this));
                            }
                        });
                    });

                }

                spendDialog.show();
            });
        }

        // Shows the fragment's dialog once setup is complete.
        bottomSheetDialog.show();

    }
    /**
     * Payout multipliers of the three slots, 2.0 until a sync supplies stats. They are used in the
     * win-rate text and in the fallback winnings estimate.
     */
    private double currentMultiplier1 = 2.0, currentMultiplier2 = 2.0, currentMultiplier3 = 2.0;

    /**
     * Shown when a sync reports the game as off. It cannot be cancelled, so the close button is
     * the only way out.
     */
    private void showMaintenanceDialog() {
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) return;
        if (maintenanceDialog != null && maintenanceDialog.isShowing()) return;

        maintenanceDialog = new Dialog(requireContext());
        maintenanceDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        maintenanceDialog.setCancelable(false);
        maintenanceDialog.setCanceledOnTouchOutside(false);

        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(60, 60, 60, 60);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFF1A1A2E);
        bg.setCornerRadius(30f);
        bg.setStroke(4, 0xFFFF0055);
        layout.setBackground(bg);

        TextView title = new TextView(requireContext());
        title.setText("Car Game Offline");
        title.setTextSize(22);
        title.setTextColor(0xFFFF0055);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 0, 0, 30);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        layout.addView(title);

        TextView message = new TextView(requireContext());
        message.setText("The game is currently under maintenance.\nPlease try again later.");
        message.setTextSize(16);
        message.setTextColor(Color.WHITE);
        message.setGravity(Gravity.CENTER);
        message.setPadding(0, 0, 0, 50);
        layout.addView(message);

        Button closeBtn = new Button(requireContext());
        closeBtn.setText("Close");
        closeBtn.setTextColor(Color.WHITE);
        closeBtn.setTypeface(Typeface.DEFAULT_BOLD);
        GradientDrawable btnBg = new GradientDrawable();
        btnBg.setColor(0xFFFF0055);
        btnBg.setCornerRadius(20f);
        closeBtn.setBackground(btnBg);
        closeBtn.setOnClickListener(new CarGameClickListener(this, (byte) 3));
        layout.addView(closeBtn, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        maintenanceDialog.setContentView(layout);
        if (maintenanceDialog.getWindow() != null) {
            maintenanceDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            android.view.WindowManager.LayoutParams params = new android.view.WindowManager.LayoutParams();
            params.copyFrom(maintenanceDialog.getWindow().getAttributes());
            // The dialog takes 85% of the screen width and wraps its content height.
            params.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85);
            params.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
            maintenanceDialog.getWindow().setAttributes(params);
        }
        maintenanceDialog.show();
    }

    /**
     * Opens the recharge screen as a separate activity, but only while the fragment is added.
     */
    private void showRechargeBottomSheet() {
        if (!isAdded()) return;

        Intent intent = new Intent(requireContext(), Recharge_from_Reseller_Activity.class);
        startActivity(intent);
    }

    /**
     * Shown by placeBet when the stake does not fit the balance. Recharge opens the recharge
     * screen; Cancel closes the dialog.
     */
    private void showRechargeDialog() {
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle("Insufficient Diamonds")
                .setMessage("You don't have enough balance.")
                .setPositiveButton("Recharge", new RechargeClickListener(this, (byte) 1))
                .setNegativeButton("Cancel", new CarGameDialogClickListener((byte) 0))
                .create();

        // Show at the bottom without dimming what is behind
        if (dialog.getWindow() != null) {
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            // Move dialog to bottom
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.gravity = Gravity.BOTTOM;
            // Same bottom placement as the confirm dialog: 150 dp up, converted with the screen
            // density.
            params.y = (int) (150 * getResources().getDisplayMetrics().density); // 150dp from bottom
            dialog.getWindow().setAttributes(params);
        }

        dialog.show();
    }

    /**
     * Shows the winner panel for a car id and decides whether to show a win, a loss or nothing for
     * the user.
     */
    private void showWinningContainerAndStartTimer(View view, int winningCarId) {
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) return;

        this.currentWinningCarNumber = winningCarId;
        // Clears the hold and marks the panel as shown, so the result branch of
        // handlePhaseTransitions does not try again this round.
        isRaceSequencePlaying = false;
        resultBottomSheetShown = true;

        // 1. Transition Visuals
        View trafficAndRoadContainer = view.findViewById(ViewIds.trafficAndRoadContainer);
        View winningContainer = view.findViewById(ViewIds.winningContainer);
        TextView winningSecondTV = view.findViewById(ViewIds.winningSecond);

        if (trafficAndRoadContainer != null && winningContainer != null) {
            // Skips the slide when the panel is already up, for example when both the fetch reply
            // and the phase handler arrive.
            if (winningContainer.getVisibility() != View.VISIBLE) {
                animateSlideUpTransition(trafficAndRoadContainer, winningContainer);
            }
        } else {
            if (trafficAndRoadContainer != null) trafficAndRoadContainer.setVisibility(View.GONE);
            if (winningContainer != null) winningContainer.setVisibility(View.VISIBLE);
        }

        // Stop Video
        if (racingVideoView != null) {
            racingVideoView.pause();
            racingVideoView.setVisibility(View.GONE);
        }

        View innerContainer = view.findViewById(ViewIds.trafficLightInnerContainer);
        // Restores the light stand, which the race hid, ready for the next round.
        if (innerContainer != null) innerContainer.setVisibility(View.VISIBLE);

        // 2. Set Winning Car Image
        ImageView winningCarImage = view.findViewById(ViewIds.winningCarImageView);
        if (winningCarImage != null) {
            // The winner image is looked up by the car's number. If it is missing, the previous
            // image stays.
            String resName = HashUtil.indexedName(winningCarId, "car_game_car_winning_img_");
            int resId = MiscUtils.getResourceId(this, getResources(), resName, "drawable");
            if (resId != 0) {
                winningCarImage.setImageResource(resId);
            }
        }

        // 3. Logic for Win/Loss Image & Rewards
        ImageView winLossImage = view.findViewById(ViewIds.winLossIV);
        View noBetRewardArea = view.findViewById(ViewIds.noBetRewardAreaId);
        TextView myRewardTV = view.findViewById(ViewIds.myWinRewardDiamonds);

        // Get Total Bet Amount (Wager)
        int totalBet = myBetOnCar1 + myBetOnCar2 + myBetOnCar3 + unconfirmedBetOnCar1 + unconfirmedBetOnCar2 + unconfirmedBetOnCar3;

        // Determine Win Status
        boolean didIWinSomething = false;
        // Server earnings come first. The per-slot estimate below is used only when they are zero.
        long winnings = myEarningsThisRound;

        // Check if any specific bet won (Manual Check)
        if (activeCars != null && activeCars.size() >= 3) {
            int car1Def = activeCars.get(0);
            int car2Def = activeCars.get(1);
            int car3Def = activeCars.get(2);

            // Example: 500 confirmed on the second slot, multiplier 2.4, the winner equal to
            // activeCars.get(1) and no server earnings give winnings of (long)(500 × 2.4) = 1200.
            if (winningCarId == car1Def && (myBetOnCar1 + unconfirmedBetOnCar1) > 0) {
                didIWinSomething = true;
                if (winnings == 0) winnings = (long) ((myBetOnCar1 + unconfirmedBetOnCar1) * currentMultiplier1);
            }
            if (winningCarId == car2Def && (myBetOnCar2 + unconfirmedBetOnCar2) > 0) {
                didIWinSomething = true;
                if (winnings == 0) winnings = (long) ((myBetOnCar2 + unconfirmedBetOnCar2) * currentMultiplier2);
            }
            if (winningCarId == car3Def && (myBetOnCar3 + unconfirmedBetOnCar3) > 0) {
                didIWinSomething = true;
                if (winnings == 0) winnings = (long) ((myBetOnCar3 + unconfirmedBetOnCar3) * currentMultiplier3);
            }
        }

        // Any recorded earnings this round count as a win
        if (myEarningsThisRound > 0) didIWinSomething = true;

        // --- UI UPDATE LOGIC ---

        if (totalBet == 0) {
            // Scenario: User did NOT place a bet
            if (winLossImage != null) winLossImage.setVisibility(View.GONE);
            // With no stake at all, both the win/lose image and the reward area stay hidden.
            if (noBetRewardArea != null) noBetRewardArea.setVisibility(View.GONE);
        } else {
            // Scenario: User DID place a bet
            if (didIWinSomething) {
                // Win Case
                if (winLossImage != null) {
                    winLossImage.setVisibility(View.VISIBLE);
                    winLossImage.setImageResource(DrawableIds.car_game_you_win);
                }
                if (noBetRewardArea != null) noBetRewardArea.setVisibility(View.VISIBLE);
                if (myRewardTV != null) myRewardTV.setText(CarGameUtils.formatNumber(winnings));
            } else {
                // Loss Case: reward area stays visible and shows 0
                if (winLossImage != null) {
                    winLossImage.setVisibility(View.VISIBLE);
                    winLossImage.setImageResource(DrawableIds.car_game_you_lose);
                }
                if (noBetRewardArea != null) noBetRewardArea.setVisibility(View.VISIBLE);
                if (myRewardTV != null) myRewardTV.setText("0");
            }
        }

        // 4. Cancel any running post-round timer
        if (winningTimer != null) {
            // Only cancels a timer left over from before. This method starts none, and the
            // countdown text comes from the ticker.
            winningTimer.cancel();
            winningTimer = null;
        }
    }

    /**
     * Bounces a car up and down forever. Any earlier bounce is cancelled, so only one runs at a
     * time.
     */
    private void startCarJumpingAnimation(ImageView car, float height, int duration) {
        if (carJumpingAnimator != null) {
            carJumpingAnimator.cancel();
        }
        // The height is in dp. Example: 1.6 at density 3 rises 4.8 px.
        carJumpingAnimator = ObjectAnimator.ofFloat(car, "translationY", 0f, -(height * getResources().getDisplayMetrics().density));
        carJumpingAnimator.setDuration(duration);
        carJumpingAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        carJumpingAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        carJumpingAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        carJumpingAnimator.start();
    }

    /**
     * Prepares the road and starts a race. The baseDuration argument is passed on as runCarRace's
     * winningCarId, and waitForResultAndStartRace fills it with the fetched win card.
     */
    private void startCarRaceAnimation(View view, int baseDuration) {
        ImageView car1 = view.findViewById(ViewIds.carRacing_Car_1);
        ImageView car2 = view.findViewById(ViewIds.carRacing_Car_2);
        ImageView car3 = view.findViewById(ViewIds.carRacing_Car_3);
        ConstraintLayout roadContainer = view.findViewById(ViewIds.carRaceRoadId);
        ConstraintLayout trafficLightContainer = view.findViewById(ViewIds.trafficLightContainer);
        LinearLayout trafficInner = view.findViewById(ViewIds.trafficLightInnerContainer);

        // Without the three cars and the road, no race runs, the hold is released and the betting
        // layout comes back.
        if (car1 == null || car2 == null || car3 == null || roadContainer == null) {
            isRaceSequencePlaying = false;
            endPlaySequence(view);
            return;
        }

        if (trafficLightContainer != null) {
            trafficLightContainer.setBackgroundResource(DrawableIds.car_anim_banner_img_racing);
        }
        if (trafficInner != null) trafficInner.setVisibility(View.GONE);

        // nextInt(4) gives 0 to 3, so the value is 1 to 4. It reaches runCarRace as winnerCount
        // and picks the curve profile.
        int speedStep = random.nextInt(4) + 1;
        // Posted to the road, so runCarRace reads its widths on a later main-thread message
        // instead of during this call.
        roadContainer.post(() -> runCarRace(roadContainer, car1, baseDuration, speedStep, car2, car3, view));
    }

    /**
     * Starts the one-second round loop that drives phases, syncs, result fetches, auto-submit and
     * the countdown text.
     */
    private void startStateTicking() {
        if (stateTickerHandler == null) {
            stateTickerHandler = new Handler(Looper.getMainLooper());
        } else {
            // An existing loop is removed first, so restarting never leaves two loops running.
            stateTickerHandler.removeCallbacks(stateTickerRunnable);
        }

        stateTickerRunnable = new Runnable() {
            @Override
            public void run() {
                // Returns without reposting, so the loop ends once the fragment is no longer
                // added.
                if (!isAdded() || getContext() == null) return;
                CarGameBottomSheetDialogFragment fragment = CarGameBottomSheetDialogFragment.this;

                // 1. Calculate Estimated GLOBAL Elapsed Time (Using device clock + server offset)
                long estServerNow = (System.currentTimeMillis() / 1000) + getServerTimeOffset(fragment);
                // Seconds since the base timestamp by the server's clock. Example: device time
                // plus a +20 s offset, minus the base. A negative result is treated as 0.
                long totalElapsed = estServerNow - getBaseTimestamp(fragment);
                if (totalElapsed < 0) totalElapsed = 0;

                // 2. Calculate Server Round ID & Second (46-second rounds)
                int elapsedRounds = (int) (totalElapsed / 46);
                // Example: 100 s elapsed gives 2 full rounds, so this is round 3 at second 8.
                // Round ids start at 1.
                int serverRoundId = elapsedRounds + 1;
                int second = (int) (totalElapsed % 46);

                // New round: reset the per-round state
                if (serverRoundId > getCurrentServerRoundId(fragment)) {
                    // Only a strictly larger id starts a new round here. A smaller computed id is
                    // ignored.
                    setCurrentServerRoundId(fragment, serverRoundId);
                    clearResultFetched(fragment);
                    resetRaceAnimationStarted(fragment);
                    clearResultBottomSheetShown(fragment);
                    markRaceSequenceFinished(fragment);
                    setFetchedWinCard(fragment, -1);
                    resetResultWaitCount(fragment);
                    // Cleared so that slot lookups wait for the next sync to supply this round's
                    // cars.
                    getActiveCars(fragment).clear();

                    invokeUpdateCarImages(fragment);

                    // Roads cycle through 18 variants, one per round
                    int roadIndex = elapsedRounds % 18 + 1;
                    // Example: elapsedRounds 20 gives 20 % 18 + 1 = road 3.
                    invokeUpdateDynamicRoads(fragment, roadIndex);
                    invokeEndPlaySequence(fragment, getSheetView(fragment));
                }

                // 3. Continuously request state updates every 3 seconds during the first 30 seconds
                if (second < 30 && second % 3 == 0) {
                    // Seconds 0, 3 and so on up to 27 sync during betting. Seconds 31 and 33 add
                    // two syncs during racing.
                    invokeSyncGameState(fragment);
                }

                if (second == 31 || second == 33) {
                    invokeSyncGameState(fragment);
                }

                // 4. Calculate phase and remaining time
                int timeRemaining = 30 - second;
                // During betting the time left is 30 − second. Example: second 8 leaves 22 s.
                String phase;

                // Auto-submit pending bets once at 29s
                if (second == 29 && !getHasAutoSubmitted(fragment)) {
                    // Runs one second before betting closes. endPlaySequence clears the flag at
                    // the next round.
                    markAutoSubmitted(fragment);
                    callAutoSubmitPendingBets(fragment, getSheetView(fragment));
                }

                // From second 6, the result is requested every third second while not fetched (6,
                // 9, 12 and so on). From second 30, it is requested every second until a request
                // is in flight.
                if (second >= 5 && !getResultFetched(fragment) && second % 3 == 0) {
                    invokeFetchRoundResult(fragment, getCurrentServerRoundId(fragment));
                }

                if (second >= 30 && !getResultFetched(fragment)) {
                    invokeFetchRoundResult(fragment, getCurrentServerRoundId(fragment));
                }
                // Seconds 30 to 35 are racing, with 6 down to 1 left. Seconds 36 to 45 are the
                // result, with 10 down to 1 left.
                if (second >= 30 && second < 36) {
                    timeRemaining = 36 - second;
                    // Runs every racing second, so local stakes still present after second 29 are
                    // dropped.
                    invokeRefundUnconfirmedBets(fragment, getSheetView(fragment));
                    phase = "racing";
                } else if (second >= 36) {
                    timeRemaining = 46 - second;
                    phase = "result";
                } else {
                    phase = "betting";
                }

                // Written every tick, so it overrides whatever phase the last sync stored.
                setCurrentPhase(fragment, phase);

                // Update UI
                if (getTopBarTimerTV(fragment) != null) {
                    getTopBarTimerTV(fragment).setText(timeRemaining + "s");

                    if (getTopBarTimerArea(fragment) != null) {
                        if (phase.equals("betting")) {
                            // The timer turns red in the last ten seconds of betting, seconds 20
                            // to 29. It is yellow during racing and result.
                            if (timeRemaining <= 10) {
                                getTopBarTimerArea(fragment).setBackgroundResource(DrawableIds.car_game_top_left__table_3_red);
                            } else {
                                getTopBarTimerArea(fragment).setBackgroundResource(DrawableIds.car_game_top_left__table_3);
                            }
                        } else {
                            getTopBarTimerArea(fragment).setBackgroundResource(DrawableIds.car_game_top_left__table_3_yellow);
                        }
                    }
                }

                // Example: at second 39 the text reads the car's name followed by " won, next 7s".
                // Ids outside 1 to 9 leave the name empty.
                if (phase.equals("result") && getResultBottomSheetShown(fragment) && getWinningSecond(fragment) != null) {
                    String carName = "";
                    if (getCurrentWinningCarNumber(fragment) >= 1 && getCurrentWinningCarNumber(fragment) <= 9) {
                        String cName = "car_game_car_name_" + getCurrentWinningCarNumber(fragment);
                        int cNameResId = MiscUtils.getResourceId(fragment, fragment.getResources(), cName, "string");
                        carName = (cNameResId != 0) ? fragment.getString(cNameResId) : "";
                    }
                    getWinningSecond(fragment).setText(carName + " won, next " + timeRemaining + "s");
                }

                // The phase handler receives the seconds left, which its racing branch uses to
                // decide whether to run the lights.
                invokeHandlePhaseTransitions(fragment, phase, timeRemaining);
                // Round and second are worked out from the clock on each tick, so handler drift
                // never builds up in the round math.
                getStateTickerHandler(fragment).postDelayed(this, 1000);
            }
        };
        // The first tick runs at once instead of after a second.
        stateTickerHandler.post(stateTickerRunnable);
    }

    /**
     * Runs the lights and then the race. Every step goes through postDelayedTracked, so onDismiss
     * or a restart removes the pending ones.
     */
    private void startTrafficLightsSequence(View view) {
        isRaceSequencePlaying = true;

        ImageView l1 = view.findViewById(ViewIds.carGameTrafficLight_1);
        ImageView l2 = view.findViewById(ViewIds.carGameTrafficLight_2);
        ImageView l3 = view.findViewById(ViewIds.carGameTrafficLight_3);

        if (l1 == null || l2 == null || l3 == null) {
            isRaceSequencePlaying = false;
            return;
        }

        // All three lights start dark, whatever the last round left on them.
        l1.setImageResource(DrawableIds.car_game_traffic_off);
        l2.setImageResource(DrawableIds.car_game_traffic_off);
        l3.setImageResource(DrawableIds.car_game_traffic_off);

        // Clear any leftover callbacks
        clearPendingTrafficRunnables();

        // Sequence: Lights turn ON one by one
        postDelayedTracked(new TrafficLightOnRunnable(l1, (byte) 1), 200);
        // The lights come on 400 ms apart, at 200, 600 and 1000 ms.
        postDelayedTracked(new TrafficLightOnRunnable(l2, (byte) 2), 600);
        postDelayedTracked(new TrafficLightOnRunnable(l3, (byte) 3), 1000);

        // Then the next step runs for each light in turn
        postDelayedTracked(new TrafficLightStepRunnable(this, l1, (byte) 0), 1500);
        // The step runnables follow at 1500, 1600 and 1700 ms, 100 ms apart. The race runnable
        // comes last at 2600 ms.
        postDelayedTracked(new TrafficLightStepRunnable(this, l2, (byte) 1), 1600);
        postDelayedTracked(new TrafficLightStepRunnable(this, l3, (byte) 2), 1700);

        // Finally, start the race
        postDelayedTracked(new StartRaceRunnable(this, view, (byte) 1), 2600);
    }
    /**
     * Server clock minus device clock, in seconds. Each sync sets it; it is 0 until then.
     */
    private long serverTimeOffset = 0L;

    /**
     * Starts the one-second loop that jitters the three displayed win rates toward their targets.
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
                // When the fragment is no longer added, nothing is reposted, so the loop ends.
                if (CarGameBottomSheetDialogFragment.this.isAdded()
                        && CarGameBottomSheetDialogFragment.this.getContext() != null) {
                    if (CarGameBottomSheetDialogFragment.getSheetView(CarGameBottomSheetDialogFragment.this) != null
                            && CarGameBottomSheetDialogFragment.getActiveCars(CarGameBottomSheetDialogFragment.this) != null
                            && CarGameBottomSheetDialogFragment.getActiveCars(CarGameBottomSheetDialogFragment.this).size() >= 3) {
                        CarGameBottomSheetDialogFragment fragment = CarGameBottomSheetDialogFragment.this;
                        // Each slot drifts on its own toward its target through
                        // calculateFluctuation.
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
                            // Example: win rate 6.42 and multiplier 2.4 show as "6.4/2.4".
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
                        // The next update comes in one second. If the sheet or cars are not ready,
                        // the retry below comes in half a second.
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
        this.winRateTickerHandler.post(winRateTickerRunnable);
    }

    /**
     * Cancels the splash bounce and forgets it. A second call does nothing.
     */
    private void stopCarJumpingAnimation() {
        Animator carJumpingAnimator = this.carJumpingAnimator;
        if (carJumpingAnimator != null) {
            carJumpingAnimator.cancel();
            this.carJumpingAnimator = null;
        }
    }

    /**
     * Removes the pending tick. Used by the maintenance path and by onDismiss.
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

    /**
     * Fetches the full game state and copies it into fields, balances, bet totals and roads. The
     * first success also starts the tickers.
     */
    private void syncGameStateWithServer() {
        api().getGameStateCarGame().enqueue(new Callback<CarGameStateResponse>() {
            @Override
            public void onFailure(Call<CarGameStateResponse> call, Throwable e) {
                if (CarGameBottomSheetDialogFragment.this.isAdded()
                        && CarGameBottomSheetDialogFragment.this.getContext() != null) {
                    // Each failure schedules one more attempt 5 s later, separate from the
                    // ticker's own syncs.
                    Log.e("CarGameActivity", "Error syncing game state", e);
                    // Retry the sync after a short delay
                    new Handler(Looper.getMainLooper()).postDelayed(
                            () -> CarGameBottomSheetDialogFragment.invokeSyncGameState(CarGameBottomSheetDialogFragment.this),
                            5000L);
                }
            }

            @Override
            public void onResponse(Call<CarGameStateResponse> call, retrofit2.Response<CarGameStateResponse> apiResponse) {
                if (CarGameBottomSheetDialogFragment.this.isAdded()
                        && CarGameBottomSheetDialogFragment.this.getContext() != null && apiResponse.isSuccessful()) {
                    CarGameStateResponse response = apiResponse.body();
                    if (response != null) {
                        if (response.isSuccess()) {
                            // An "off" status stops the round loop and shows the maintenance
                            // dialog. No other fields are updated.
                            if ("off".equalsIgnoreCase(response.getStatus())) {
                                CarGameBottomSheetDialogFragment.invokeStopStateTicking(CarGameBottomSheetDialogFragment.this);
                                CarGameBottomSheetDialogFragment.invokeShowMaintenanceDialog(CarGameBottomSheetDialogFragment.this);
                                return;
                            }
                            // Example: server time 1 000 120 with device time 1 000 100 gives an
                            // offset of +20 s.
                            long nowSeconds = System.currentTimeMillis() / 1000L;
                            CarGameBottomSheetDialogFragment.setServerTimeOffset(CarGameBottomSheetDialogFragment.this,
                                    response.getServerTime() - nowSeconds);
                            CarGameBottomSheetDialogFragment.setCurrentServerRoundId(CarGameBottomSheetDialogFragment.this,
                                    response.getRoundId());
                            CarGameBottomSheetDialogFragment.setCurrentPhase(CarGameBottomSheetDialogFragment.this,
                                    response.getPhase());
                            // Read before marking, so the tickers below start only on the first
                            // successful sync.
                            boolean wasSyncedBefore = CarGameBottomSheetDialogFragment.getHasSyncedOnce(CarGameBottomSheetDialogFragment.this);
                            if (!CarGameBottomSheetDialogFragment.getHasSyncedOnce(CarGameBottomSheetDialogFragment.this)) {
                                CarGameBottomSheetDialogFragment.markSyncedOnce(CarGameBottomSheetDialogFragment.this);
                                CarGameBottomSheetDialogFragment.invokeUpdateDynamicRoads(CarGameBottomSheetDialogFragment.this,
                                        response.getRoadIndex());
                            }
                            // A base of zero or less from the server leaves the current base
                            // unchanged.
                            if (response.getBaseTimestamp() > 0L) {
                                CarGameBottomSheetDialogFragment.setBaseTimestamp(CarGameBottomSheetDialogFragment.this,
                                        response.getBaseTimestamp());
                            }
                            if (response.getHistory() != null) {
                                CarGameBottomSheetDialogFragment.setServerHistory(CarGameBottomSheetDialogFragment.this,
                                        response.getHistory());
                            }
                            // Fewer than three cars from the server leaves the current list
                            // unchanged.
                            if (response.getActiveCars() != null && response.getActiveCars().size() >= 3) {
                                CarGameBottomSheetDialogFragment.setActiveCars(CarGameBottomSheetDialogFragment.this,
                                        response.getActiveCars());
                                CarGameBottomSheetDialogFragment.invokeUpdateCarImages(CarGameBottomSheetDialogFragment.this);
                            }
                            // A -1 card means none, so an earlier card is kept.
                            if (response.getWinCard() != -1) {
                                CarGameBottomSheetDialogFragment.setFetchedWinCard(CarGameBottomSheetDialogFragment.this,
                                        response.getWinCard());
                            }
                            CarGameBottomSheetDialogFragment.invokeUpdateDynamicRoads(CarGameBottomSheetDialogFragment.this,
                                    response.getRoadIndex());
                            CarGameBottomSheetDialogFragment.setMyTotalDiamonds(CarGameBottomSheetDialogFragment.this,
                                    (long) response.getCredits());
                            // Coins are taken when positive, or always for female users, so they
                            // can be set to 0.
                            if (response.getMyCoins() > 0.0 || "female"
                                    .equalsIgnoreCase(CarGameBottomSheetDialogFragment.getUserGender(CarGameBottomSheetDialogFragment.this))) {
                                CarGameBottomSheetDialogFragment.setMyTotalMyCoins(CarGameBottomSheetDialogFragment.this,
                                        (long) response.getMyCoins());
                            }
                            CarGameBottomSheetDialogFragment.invokeUpdateWalletUI(CarGameBottomSheetDialogFragment.this);
                            // Updates totals, confirmed stakes, targets and multipliers from the
                            // same reply.
                            CarGameBottomSheetDialogFragment.invokeUpdateRealTimeBettingStats(CarGameBottomSheetDialogFragment.this, response);
                            // On later syncs the method simply ends here, because the tickers are
                            // already running.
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

    /**
     * Static getters below give outside classes read access to private fields. Each returns the
     * live field value.
     */
    public static double getCurrentMultiplier1(CarGameBottomSheetDialogFragment fragment) {
        return fragment.currentMultiplier1;
    }

    public static void setServerTimeOffset(CarGameBottomSheetDialogFragment fragment, long serverTimeOffset) {
        fragment.serverTimeOffset = serverTimeOffset;
    }

    public static boolean handlePreviewTouch(GestureDetector detector, View view, MotionEvent event) {
        return forwardTouchToDetector(detector, view, event);
    }

    public static double getCurrentMultiplier2(CarGameBottomSheetDialogFragment fragment) {
        return fragment.currentMultiplier2;
    }

    public static void clearUnconfirmedBetOnCar1(CarGameBottomSheetDialogFragment fragment) {
        fragment.unconfirmedBetOnCar1 = 0;
    }

    // Static accessors the listeners and tasks outside the instance call (written in the pieces' form).
    public static double getCurrentMultiplier3(CarGameBottomSheetDialogFragment fragment) {
        return fragment.currentMultiplier3;
    }
    public static String getCurrentPhase(CarGameBottomSheetDialogFragment fragment) {
        return fragment.currentPhase;
    }
    public static int getCurrentRoadIndex(CarGameBottomSheetDialogFragment fragment) {
        return fragment.currentRoadIndex;
    }
    public static int getCurrentServerRoundId(CarGameBottomSheetDialogFragment fragment) {
        return fragment.currentServerRoundId;
    }
    public static double getCurrentWinRate1(CarGameBottomSheetDialogFragment fragment) {
        return fragment.currentWinRate1;
    }
    public static double getCurrentWinRate2(CarGameBottomSheetDialogFragment fragment) {
        return fragment.currentWinRate2;
    }
    public static double getCurrentWinRate3(CarGameBottomSheetDialogFragment fragment) {
        return fragment.currentWinRate3;
    }
    public static int getCurrentWinningCarNumber(CarGameBottomSheetDialogFragment fragment) {
        return fragment.currentWinningCarNumber;
    }
    public static int getFetchedWinCard(CarGameBottomSheetDialogFragment fragment) {
        return fragment.fetchedWinCard;
    }
    public static boolean getHasAutoSubmitted(CarGameBottomSheetDialogFragment fragment) {
        return fragment.hasAutoSubmitted;
    }
    public static boolean getHasSyncedOnce(CarGameBottomSheetDialogFragment fragment) {
        return fragment.hasSyncedOnce;
    }
    public static TextView getMyDiamondsTV(CarGameBottomSheetDialogFragment fragment) {
        return fragment.myDiamondsTV;
    }
    public static boolean getResultBottomSheetShown(CarGameBottomSheetDialogFragment fragment) {
        return fragment.resultBottomSheetShown;
    }
    public static boolean getResultFetched(CarGameBottomSheetDialogFragment fragment) {
        return fragment.resultFetched;
    }
    public static long getServerTimeOffset(CarGameBottomSheetDialogFragment fragment) {
        return fragment.serverTimeOffset;
    }
    public static View getSheetView(CarGameBottomSheetDialogFragment fragment) {
        return fragment.sheetView;
    }
    public static Handler getStateTickerHandler(CarGameBottomSheetDialogFragment fragment) {
        return fragment.stateTickerHandler;
    }
    public static double getTargetWinRate1(CarGameBottomSheetDialogFragment fragment) {
        return fragment.targetWinRate1;
    }
    public static double getTargetWinRate2(CarGameBottomSheetDialogFragment fragment) {
        return fragment.targetWinRate2;
    }
    public static double getTargetWinRate3(CarGameBottomSheetDialogFragment fragment) {
        return fragment.targetWinRate3;
    }
    public static LinearLayout getTopBarTimerArea(CarGameBottomSheetDialogFragment fragment) {
        return fragment.topBarTimerArea;
    }
    public static TextView getTopBarTimerTV(CarGameBottomSheetDialogFragment fragment) {
        return fragment.topBarTimerTV;
    }
    public static int getUnconfirmedBetOnCar1(CarGameBottomSheetDialogFragment fragment) {
        return fragment.unconfirmedBetOnCar1;
    }
    public static int getUnconfirmedBetOnCar2(CarGameBottomSheetDialogFragment fragment) {
        return fragment.unconfirmedBetOnCar2;
    }
    public static int getUnconfirmedBetOnCar3(CarGameBottomSheetDialogFragment fragment) {
        return fragment.unconfirmedBetOnCar3;
    }
    public static String getUserGender(CarGameBottomSheetDialogFragment fragment) {
        return fragment.userGender;
    }
    public static Handler getWinRateTickerHandler(CarGameBottomSheetDialogFragment fragment) {
        return fragment.winRateTickerHandler;
    }
    public static TextView getWinningSecond(CarGameBottomSheetDialogFragment fragment) {
        return fragment.winningSecond;
    }
    /**
     * Returns maxHeightFraction, the share of the screen height that ScaledFrame fits the sheet
     * into.
     */
    public static float scaleHeightFraction(CarGameBottomSheetDialogFragment fragment) {
        return fragment.maxHeightFraction;
    }
    public static CarGameApi getApi(CarGameBottomSheetDialogFragment fragment) {
        return fragment.api();
    }
    public static double invokeCalculateFluctuation(CarGameBottomSheetDialogFragment fragment, double current, double target) {
        return fragment.calculateFluctuation(current, target);
    }
    public static void invokeFetchRoundResult(CarGameBottomSheetDialogFragment fragment, int roundId) {
        fragment.fetchRoundResultFromServer(roundId);
    }
    public static void invokeShowWinningContainer(CarGameBottomSheetDialogFragment fragment, View view, int winningCarId) {
        fragment.showWinningContainerAndStartTimer(view, winningCarId);
    }
    public static void invokeEndPlaySequence(CarGameBottomSheetDialogFragment fragment, View sheetView) {
        fragment.endPlaySequence(sheetView);
    }
    public static void callAutoSubmitPendingBets(CarGameBottomSheetDialogFragment fragment, View sheetView) {
        fragment.autoSubmitPendingBets(sheetView);
    }
    public static String getRoadType(CarGameBottomSheetDialogFragment fragment, int theme) {
        return fragment.getRoadType(theme);
    }
    public static String getRoadVariant(CarGameBottomSheetDialogFragment fragment, int theme) {
        return fragment.getRoadVariant(theme);
    }
    /** The bet cards live in the sheet, so the bet controls are the sheet view. */
    public static View getBetControlsView(CarGameBottomSheetDialogFragment fragment) {
        return fragment.sheetView;
    }
    public static void clearUnconfirmedBetOnCar2(CarGameBottomSheetDialogFragment fragment) {
        fragment.unconfirmedBetOnCar2 = 0;
    }
    public static void clearUnconfirmedBetOnCar3(CarGameBottomSheetDialogFragment fragment) {
        fragment.unconfirmedBetOnCar3 = 0;
    }
    public static void setActiveCars(CarGameBottomSheetDialogFragment fragment, List<Integer> value) {
        fragment.activeCars = value;
    }
    public static void setBaseTimestamp(CarGameBottomSheetDialogFragment fragment, long value) {
        fragment.BASE_TIMESTAMP = value;
    }
    public static void setUserName(CarGameBottomSheetDialogFragment fragment, String value) {
        fragment.userName = value;
    }
    public static void setUserProfileImgUrl(CarGameBottomSheetDialogFragment fragment, String value) {
        fragment.userProfileImgUrl = value;
    }
    public static void invokeHandlePhaseTransitions(CarGameBottomSheetDialogFragment fragment, String phase, int round) {
        fragment.handlePhaseTransitions(phase, round);
    }
    public static void invokeRefundUnconfirmedBets(CarGameBottomSheetDialogFragment fragment, View rootView) {
        fragment.refundUnconfirmedBets(rootView);
    }
    public static void invokeSaveLeaderboardCache(CarGameBottomSheetDialogFragment fragment, String rankType, List<CarGameRankingResponse.RankingItem> items) {
        fragment.saveLeaderboardCache(rankType, items);
    }
    public static void invokeShowMaintenanceDialog(CarGameBottomSheetDialogFragment fragment) {
        fragment.showMaintenanceDialog();
    }
    public static void invokeStartStateTicking(CarGameBottomSheetDialogFragment fragment) {
        fragment.startStateTicking();
    }
    public static void invokeStartWinRateTicking(CarGameBottomSheetDialogFragment fragment) {
        fragment.startWinRateTicking();
    }
    public static void invokeStopStateTicking(CarGameBottomSheetDialogFragment fragment) {
        fragment.stopStateTicking();
    }
    public static void invokeSyncGameState(CarGameBottomSheetDialogFragment fragment) {
        fragment.syncGameStateWithServer();
    }
    public static void syncGameState(CarGameBottomSheetDialogFragment fragment) {
        fragment.syncGameStateWithServer();
    }
    public static void invokeUpdateCarImages(CarGameBottomSheetDialogFragment fragment) {
        fragment.updateCarImages();
    }
    public static void invokeUpdateDynamicRoads(CarGameBottomSheetDialogFragment fragment, int roadIndex) {
        fragment.updateDynamicRoads(roadIndex);
    }
    public static void invokeUpdateRealTimeBettingStats(CarGameBottomSheetDialogFragment fragment, CarGameStateResponse response) {
        fragment.updateRealTimeBettingStats(response);
    }
    public static void invokeUpdateWalletUI(CarGameBottomSheetDialogFragment fragment) {
        fragment.updateWalletUI();
    }
    /** A next page of the leaderboard; pages are 20 rows, as everywhere else in the sheet. */
    public static void invokeFetchCarLeaderboard(CarGameBottomSheetDialogFragment fragment, String carId, int page, CarLeaderboardAdapter adapter, ShimmerFrameLayout shimmer, TextView tvNoData, ProgressBar pbLoadMore, boolean[] isLoading, boolean[] isLastPage) {
        fragment.fetchCarLeaderboard(carId, page, 20, adapter, shimmer, tvNoData, pbLoadMore, isLoading, isLastPage);
    }
    /** Called while scrolling the history, so it loads the next page. */
    public static void invokeLoadCarHistory(CarGameBottomSheetDialogFragment fragment, CarHistoryAdapter adapter, ArrayList historyList, int[] currentPage, boolean[] isLoading, String[] currentType, ShimmerFrameLayout shimmer, TextView tvNoData) {
        fragment.loadCarHistory(adapter, historyList, true, currentPage, isLoading, currentType, shimmer, tvNoData);
    }

    /**
     * Redraws one betting card's stake text and selected look, then dims or lights the play
     * button.
     */
    private void updateBetCardUI(int carIndex, int betAmount, View view) {
        if (isAdded() && getContext() != null && view != null) {
            // Card, stake text and marker ids are found by names built from the slot index. An id
            // that does not resolve leaves that view unchanged.
            int cardId = MiscUtils.getResourceId(this, getResources(), HashUtil.indexedName(carIndex, "carCard_"), "id");
            int myBetId = MiscUtils.getResourceId(this, getResources(), HashUtil.indexedName(carIndex, "carMyBet_"), "id");
            int selectedId = MiscUtils.getResourceId(this, getResources(), HashUtil.indexedName(carIndex, "carMyBetSelected_"), "id");
            View cardView = view.findViewById(cardId);
            TextView myBetText = view.findViewById(myBetId);
            View selectedMarker = view.findViewById(selectedId);
            if (myBetText != null) {
                myBetText.setText(CarGameUtils.formatNumber(betAmount));
            }
            // A positive stake gives the card its selected background and marker. Zero gives the
            // plain background and hides the marker.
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
     * Loads the pictures and names of the three active cars into the betting cards, the running
     * cards and the race lane. It runs only while the activity and fragment are alive.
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
                int carImageId1 = MiscUtils.getResourceId(this, getResources(),
                        "car_game_car_img_" + String.valueOf(this.activeCars.get(0)), "drawable");
                int carImageId2 = MiscUtils.getResourceId(this, getResources(),
                        "car_game_car_img_" + String.valueOf(this.activeCars.get(1)), "drawable");
                int carImageId3 = MiscUtils.getResourceId(this, getResources(),
                        "car_game_car_img_" + String.valueOf(this.activeCars.get(2)), "drawable");
                // Lets Glide choose whether to cache the source or the decoded result.
                DiskCacheStrategy cacheStrategy = DiskCacheStrategy.AUTOMATIC;
                if (carImage1 != null && carImageId1 != 0) {
                    Glide.with(requireContext()).load(carImageId1).diskCacheStrategy(cacheStrategy).into(carImage1);
                }
                if (carImage2 != null && carImageId2 != 0) {
                    Glide.with(requireContext()).load(carImageId2).diskCacheStrategy(cacheStrategy).into(carImage2);
                }
                if (carImage3 != null && carImageId3 != 0) {
                    Glide.with(requireContext()).load(carImageId3).diskCacheStrategy(cacheStrategy).into(carImage3);
                }
                TextView carName1 = sheetView.findViewById(ViewIds.carName_1);
                TextView carName2 = sheetView.findViewById(ViewIds.carName_2);
                TextView carName3 = sheetView.findViewById(ViewIds.carName_3);
                // Names come from string resources. A missing one leaves the text as it was.
                int carNameId1 = MiscUtils.getResourceId(this, getResources(),
                        "car_game_car_name_" + String.valueOf(this.activeCars.get(0)), "string");
                int carNameId2 = MiscUtils.getResourceId(this, getResources(),
                        "car_game_car_name_" + String.valueOf(this.activeCars.get(1)), "string");
                int carNameId3 = MiscUtils.getResourceId(this, getResources(),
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
                    Glide.with(requireContext()).load(carImageId1).diskCacheStrategy(cacheStrategy).into(runningCar1);
                }
                if (runningCar2 != null && carImageId2 != 0) {
                    Glide.with(requireContext()).load(carImageId2).diskCacheStrategy(cacheStrategy).into(runningCar2);
                }
                if (runningCar3 != null && carImageId3 != 0) {
                    Glide.with(requireContext()).load(carImageId3).diskCacheStrategy(cacheStrategy).into(runningCar3);
                }
                int roadCarId1 = MiscUtils.getResourceId(this, getResources(),
                        "car_game_road_car_" + String.valueOf(this.activeCars.get(0)), "drawable");
                int roadCarId2 = MiscUtils.getResourceId(this, getResources(),
                        "car_game_road_car_" + String.valueOf(this.activeCars.get(1)), "drawable");
                int roadCarId3 = MiscUtils.getResourceId(this, getResources(),
                        "car_game_road_car_" + String.valueOf(this.activeCars.get(2)), "drawable");
                Objects.toString(this.activeCars.get(0));
                Objects.toString(this.activeCars.get(1));
                Objects.toString(this.activeCars.get(2));
                if (racingCar1 != null && roadCarId1 != 0) {
                    // The race sprites are decoded at 300 × 180 px.
                    Glide.with(requireContext()).load(roadCarId1).diskCacheStrategy(cacheStrategy).override(300, 180).into(racingCar1);
                }
                if (racingCar2 != null && roadCarId2 != 0) {
                    Glide.with(requireContext()).load(roadCarId2).diskCacheStrategy(cacheStrategy).override(300, 180).into(racingCar2);
                }
                if (racingCar3 != null && roadCarId3 != 0) {
                    Glide.with(requireContext()).load(roadCarId3).diskCacheStrategy(cacheStrategy).override(300, 180).into(racingCar3);
                }
            }
        }
    }

    /**
     * Posts a task built from this fragment to the activity's UI thread, so close settings can be
     * changed from any thread.
     */
    private void updateCloseBehavior() {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new ControllerTask(this, (byte) 13));
    }

    /**
     * Stores the road theme and then loads the matching top-road image and race-road background.
     * Missing drawables leave the old ones in place.
     */
    private void updateDynamicRoads(int currentRoadIndex) {
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed() && isAdded()
                && getContext() != null) {
            // Stored first, so the surface, speed and tap lookups use the new theme even if the
            // images fail to load.
            this.currentRoadIndex = currentRoadIndex;
            String topRoadName = HashUtil.indexedName(currentRoadIndex, "car_game_top_road_");
            int topRoadId = MiscUtils.getResourceId(this, getResources(), topRoadName, "drawable");
            if (topRoadId != 0 && topRoadImageView != null) {
                Glide.with(requireContext()).load(topRoadId).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(topRoadImageView);
            }
            currentBottomRoad = HashUtil.indexedName(currentRoadIndex, "car_game_race_road_");
            int bottomRoadId = MiscUtils.getResourceId(this, getResources(), currentBottomRoad, "drawable");
            if (bottomRoadId != 0) {
                View bottomRoadView = this.bottomRoadView;
                if (bottomRoadView != null) {
                    bottomRoadView.setBackgroundResource(bottomRoadId);
                }
            }
        }
    }
	/**
	 * Share of the screen height the wrapped sheet may use, 0.5 by default.
	 */
	private float maxHeightFraction = 1f / 2f;

	public void setCanClose(boolean canClose) {
		// Before the view exists only the flag changes. onStart applies it later.
		this.canClose = canClose;
		if (sheetView != null) { updateCloseBehavior(); }
	}

	public void setCanMinimize(boolean canMinimize) {
		this.canMinimize = canMinimize;
		if (sheetView != null) { updateCloseBehavior(); }
	}

	public void setCloseActivityOnDismiss(boolean closeActivity) {
		this.isAlsoCloseActivity = closeActivity;
	}

	/**
	 * The maximum is never below the normal fraction. Example: (0.33, 0.25) stores 0.33 as the
	 * maximum.
	 */
	public void setHeightFraction(float normal, float max) {
		this.heightFraction = normal;
		this.maxHeightFraction = Math.max(normal, max);
	}

	public void setHost(boolean isHost) { this.isHost = isHost; }

	public void setInteractionListener(OnGameDialogInteractionListener l) {
		this.interactionListener = l;
	}

	public void setOnMinimizeListener(OnMinimizeListener l) {
		this.minimizeListener = l;
	}

	public void setOnDismissListener(OnDismissListener l) {
		this.dismissListener = l;
	}

	/**
	 * Shows diamonds, or coins for female users, with the matching icon.
	 */
	private void updateWalletUI() {
		if (!isAdded() || getContext() == null) return;
		TextView tv = myDiamondsTV;
		if (tv == null) return;

		if ("female".equalsIgnoreCase(userGender)) {
			// Example: a female user with 0 coins and 300 diamonds sees 300 with the diamond icon.
			// With 0 coins and 0 diamonds she sees 0 with the coin image.
			if (myTotalMyCoins <= 0 && myTotalDiamonds != 0) {
				tv.setText(CarGameUtils.formatNumber(myTotalDiamonds));
				if (myDiamondCoinsIV != null) {
					myDiamondCoinsIV.setImageResource(DrawableIds.famicons_diamond_icon);
				}
				return;
			}
			tv.setText(CarGameUtils.formatNumber(myTotalMyCoins));
			if (myDiamondCoinsIV != null) {
				myDiamondCoinsIV.setImageResource(DrawableIds.game_diamond_image);
			}
		} else {
			tv.setText(CarGameUtils.formatNumber(myTotalDiamonds));
			if (myDiamondCoinsIV != null) {
				myDiamondCoinsIV.setImageResource(DrawableIds.famicons_diamond_icon);
			}
		}
	}

	/**
	 * Copies the server's per-car totals, the user's confirmed stakes and the per-car stats into
	 * the three slots.
	 */
	private void updateRealTimeBettingStats(CarGameStateResponse response) {
		if (!isAdded() || getContext() == null || sheetView == null) return;
		// Without three active cars the slots cannot be matched to server keys, so nothing is
		// drawn.
		if (activeCars == null || activeCars.size() < 3) return;

		TextView userCountTV = sheetView.findViewById(ViewIds.topBarUserCount);
		TextView diamondCountTV = sheetView.findViewById(ViewIds.topBarDiamondCount);
		if (userCountTV != null) userCountTV.setText(CarGameUtils.formatNumber(response.getTotalUsersBet()));
		if (diamondCountTV != null) diamondCountTV.setText(CarGameUtils.formatNumber(response.getTotalDiamondsBet()));

		Map<String, Double> globalBets = response.getGlobalCarBets();
		Map<String, Double> myBets = response.getMyCarBets();
		if (globalBets == null) globalBets = new HashMap<>();
		if (myBets == null) myBets = new HashMap<>();

		// Both maps are keyed by car id as a string. A missing key counts as 0.
		double throttledGlobal1 = globalBets.containsKey(String.valueOf(activeCars.get(0))) ? globalBets.get(String.valueOf(activeCars.get(0))) : 0.0;
		double throttledGlobal2 = globalBets.containsKey(String.valueOf(activeCars.get(1))) ? globalBets.get(String.valueOf(activeCars.get(1))) : 0.0;
		double throttledGlobal3 = globalBets.containsKey(String.valueOf(activeCars.get(2))) ? globalBets.get(String.valueOf(activeCars.get(2))) : 0.0;

		double myActual1 = myBets.containsKey(String.valueOf(activeCars.get(0))) ? myBets.get(String.valueOf(activeCars.get(0))) : 0.0;
		double myActual2 = myBets.containsKey(String.valueOf(activeCars.get(1))) ? myBets.get(String.valueOf(activeCars.get(1))) : 0.0;
		double myActual3 = myBets.containsKey(String.valueOf(activeCars.get(2))) ? myBets.get(String.valueOf(activeCars.get(2))) : 0.0;

		// Confirmed stakes always come from the server, replacing whatever the fragment held.
		this.myBetOnCar1 = (int) myActual1;
		this.myBetOnCar2 = (int) myActual2;
		this.myBetOnCar3 = (int) myActual3;

		TextView totalBetTV1 = sheetView.findViewById(ViewIds.carTotalBet_1);
		TextView totalBetTV2 = sheetView.findViewById(ViewIds.carTotalBet_2);
		TextView totalBetTV3 = sheetView.findViewById(ViewIds.carTotalBet_3);

		if (totalBetTV1 != null) totalBetTV1.setText(CarGameUtils.formatNumber(throttledGlobal1));
		if (totalBetTV2 != null) totalBetTV2.setText(CarGameUtils.formatNumber(throttledGlobal2));
		if (totalBetTV3 != null) totalBetTV3.setText(CarGameUtils.formatNumber(throttledGlobal3));

		TextView runningTotalTV1 = sheetView.findViewById(ViewIds.runningCarTotalBet_1);
		TextView runningTotalTV2 = sheetView.findViewById(ViewIds.runningCarTotalBet_2);
		TextView runningTotalTV3 = sheetView.findViewById(ViewIds.runningCarTotalBet_3);

		TextView runningMyBetTV1 = sheetView.findViewById(ViewIds.runningCarMyBet_1);
		TextView runningMyBetTV2 = sheetView.findViewById(ViewIds.runningCarMyBet_2);
		TextView runningMyBetTV3 = sheetView.findViewById(ViewIds.runningCarMyBet_3);

		if (runningTotalTV1 != null) runningTotalTV1.setText(CarGameUtils.formatNumber(throttledGlobal1));
		if (runningTotalTV2 != null) runningTotalTV2.setText(CarGameUtils.formatNumber(throttledGlobal2));
		if (runningTotalTV3 != null) runningTotalTV3.setText(CarGameUtils.formatNumber(throttledGlobal3));

		if (runningMyBetTV1 != null) {
			android.widget.ImageView diamondIcon = sheetView.findViewById(ViewIds.mybetDiamondIcon_1);
			if (myActual1 > 0) {
				runningMyBetTV1.setText(CarGameUtils.formatNumber(myActual1));
				if (diamondIcon != null) diamondIcon.setVisibility(View.VISIBLE);
			} else {
				// A dash and no icon mark a slot the user has not staked on.
				runningMyBetTV1.setText("-");
				if (diamondIcon != null) diamondIcon.setVisibility(View.GONE);
			}
		}
		if (runningMyBetTV2 != null) {
			android.widget.ImageView diamondIcon = sheetView.findViewById(ViewIds.mybetDiamondIcon_2);
			if (myActual2 > 0) {
				runningMyBetTV2.setText(CarGameUtils.formatNumber(myActual2));
				if (diamondIcon != null) diamondIcon.setVisibility(View.VISIBLE);
			} else {
				runningMyBetTV2.setText("-");
				if (diamondIcon != null) diamondIcon.setVisibility(View.GONE);
			}
		}
		if (runningMyBetTV3 != null) {
			android.widget.ImageView diamondIcon = sheetView.findViewById(ViewIds.mybetDiamondIcon_3);
			if (myActual3 > 0) {
				runningMyBetTV3.setText(CarGameUtils.formatNumber(myActual3));
				if (diamondIcon != null) diamondIcon.setVisibility(View.VISIBLE);
			} else {
				runningMyBetTV3.setText("-");
				if (diamondIcon != null) diamondIcon.setVisibility(View.GONE);
			}
		}

		// Example: 500 held by the server plus 100 staked locally shows 600 on the card.
		updateBetCardUI(1, myBetOnCar1 + unconfirmedBetOnCar1, sheetView);
		updateBetCardUI(2, myBetOnCar2 + unconfirmedBetOnCar2, sheetView);
		updateBetCardUI(3, myBetOnCar3 + unconfirmedBetOnCar3, sheetView);

		// Cached even when partial. Targets and multipliers change only for slots whose car has
		// stats.
		cachedAllCarStats = response.getAllCarStats();
		if (cachedAllCarStats != null && activeCars != null && activeCars.size() >= 3) {
			CarGameStateResponse.CarStat stat1 = cachedAllCarStats.get(String.valueOf(activeCars.get(0)));
			CarGameStateResponse.CarStat stat2 = cachedAllCarStats.get(String.valueOf(activeCars.get(1)));
			CarGameStateResponse.CarStat stat3 = cachedAllCarStats.get(String.valueOf(activeCars.get(2)));
			if (stat1 != null) { targetWinRate1 = stat1.getWinRate(); currentMultiplier1 = stat1.getMultiplier(); }
			if (stat2 != null) { targetWinRate2 = stat2.getWinRate(); currentMultiplier2 = stat2.getMultiplier(); }
			if (stat3 != null) { targetWinRate3 = stat3.getWinRate(); currentMultiplier3 = stat3.getMultiplier(); }
		}
	}

	/**
	 * Starts the race once the winner is known. It is the target of the race-start runnable path
	 * and of restartRaceWait.
	 */
	private void waitForResultAndStartRace(View view) {
		if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) return;

		// The winner must be one of this round's cars. That card is passed on as the race's
		// winner.
		if (fetchedWinCard != -1 && activeCars != null && activeCars.contains(fetchedWinCard)) {
			resultWaitCount = 0;
			startCarRaceAnimation(view, fetchedWinCard);
			return;
		}

		// While racing, poll every 200 ms (at most 25 times) until the winning car is known
		if ("racing".equals(currentPhase) && resultWaitCount < 25) {
			// At most 25 polls × 200 ms = 5 s. They are tracked so that dismissal or a new light
			// sequence cancels them.
			resultWaitCount++;
			postDelayedTracked(() -> restartRaceWait(view), 200L);
			return;
		}
		// No card in time, or the phase is not racing: no race runs and the count starts over.
		resultWaitCount = 0;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// No dimming behind the sheet, and a black navigation bar.
		Dialog dialog = new BottomSheetDialog(requireContext(), AppResourceIds.BottomSheetDialogTheme);
		if (dialog.getWindow() != null) {
			dialog.getWindow().setDimAmount(0.0f);
			dialog.getWindow().setNavigationBarColor(Color.BLACK);
		}
		return dialog;
	}

	@Override
	public View onCreateView(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState
	) {
		// Inflated without attaching, then wrapped, so the frame can scale the whole layout to
		// fit.
		sheetView = inflater.inflate(ResourceIds.bottom_sheet_car_game, container, false);
		CarGameBottomSheetDialogFragment.ScaledFrame wrapper = new CarGameBottomSheetDialogFragment.ScaledFrame(inflater.getContext());
		wrapper.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		wrapper.addView(sheetView);
		return wrapper;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Set up only now, because initializeGame reads sheetView and the dialog.
		initializeGame();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Applied on every start, so flags set while stopped take effect.
		updateCloseBehavior();
		if (getDialog() != null) {
			// Back-key handling goes through handleDialogKey to handleBackKey.
			getDialog().setOnKeyListener(new CarGameDialogKeyListener(this, (byte) 0));
		}
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		// Stops every animation, pending light step and ticker before optional activity finish and
		// the host callback.
		stopCarJumpingAnimation();
		clearPendingTrafficRunnables();
		if (raceAnimator != null) raceAnimator.cancel();
		if (bounceAnimator != null) bounceAnimator.cancel();
		if (winningTimer != null) winningTimer.cancel();
		stopStateTicking();
		if (isAlsoCloseActivity && getActivity() != null) {
			getActivity().finish();
		}
		if (dismissListener != null) {
			dismissListener.onDismiss();
		}
	}

	/**
	 * Scales its single child down as a whole, so the full layout fits within maxHeightFraction of
	 * the screen height without cutting rows.
	 */
	public class ScaledFrame extends FrameLayout {
		public ScaledFrame(Context c) {
			super(c);
			setClipChildren(true);
		}

		@Override
		public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			// The child is first measured at the frame's width with unlimited height, to learn its
			// natural height.
			int width = MeasureSpec.getSize(widthMeasureSpec);
			if (getChildCount() == 0) {
				setMeasuredDimension(width, 0);
				return;
			}

			View child = getChildAt(0);
			child.measure(
					MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
			);
			int desiredH = child.getMeasuredHeight();

			float screenH = getResources().getDisplayMetrics().heightPixels;
			// Example: a 2400 px screen with fraction 0.5 gives maxH = 1200.
			int maxH = Math.round(CarGameBottomSheetDialogFragment.scaleHeightFraction(CarGameBottomSheetDialogFragment.this) * screenH);

			// Example: a natural height of 1500 under a 1200 cap gives scale 0.8. A short layout
			// gets scale 1 and is left unscaled.
			float scale = desiredH > 0 ? Math.min(1f, (float) maxH / (float) desiredH) : 1f;
			// The child is laid out wider, at width / scale, so that after shrinking it still
			// fills the width. Example: 1080 / 0.8 = 1350.
			int compensatedWidth = Math.round(width / scale);
			if (compensatedWidth != width) {
				child.measure(
						MeasureSpec.makeMeasureSpec(compensatedWidth, MeasureSpec.EXACTLY),
						MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
				);
				// Re-measured at the wider width, where the height may change, so the reported
				// height matches the final layout.
				desiredH = child.getMeasuredHeight();
			}

			// Example: 1080 / 1350 gives 0.8 again. Rounding of the wider width can shift this
			// slightly from scale.
			float finalScale = width / (float) compensatedWidth;
			// The pivot sits at the top-left corner, so the scaled child stays anchored there with
			// no offset.
			child.setPivotX(0f);
			child.setPivotY(0f);
			child.setScaleX(finalScale);
			child.setScaleY(finalScale);

			// Reports the scaled height, so the dialog sizes itself to what is actually drawn.
			setMeasuredDimension(width, Math.round(desiredH * finalScale));
		}

		@Override
		public void onLayout(boolean changed, int l, int t, int r, int b) {
			if (getChildCount() == 0) return;
			View child = getChildAt(0);
			int childW = child.getMeasuredWidth();
			int childH = child.getMeasuredHeight();
			// The child is placed at its unscaled size. The scale set in onMeasure shrinks it
			// visually, and clipping trims the unused width.
			child.layout(0, 0, childW, childH);
		}
	}
}

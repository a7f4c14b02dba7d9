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
import unnamed.BaseSheetFragment;
import unnamed.DrawableIds;
import unnamed.SheetDialog;

public class CarGameBottomSheetDialogFragment extends BaseSheetFragment {
    public interface OnGameDialogInteractionListener {
        void onExitRoomRequested();
    }

    public interface OnMinimizeListener {
        void onMinimizeRequested();
    }

    private Dialog maintenanceDialog;

    private String userMobile;
    private String userId;
    private String userProfileImgUrl;
    private String userName;
    private String userEmail;
    private String userGender;
    private boolean isHost = false;

    private boolean canClose = true;

    /**
     * This is the float nearest to one third.
     */
    private float heightFraction = 0.33333334f;

    private float maxHeightFraction = 0.50f;

    View trafficAndRoadContainer;
    ConstraintLayout trafficLightContainer;
    LinearLayout trafficLightInnerContainer;

    public interface OnDismissListener {
        void onDismiss();
    }

    private OnGameDialogInteractionListener interactionListener;
    private OnMinimizeListener minimizeListener;
    private OnDismissListener dismissListener;
    private boolean canMinimize = false;

    private CarGameApi carApi;

    // Creates the API client lazily on first use.
    private CarGameApi api() {
        if (carApi == null) carApi = ApiClient.get(requireContext()).create(CarGameApi.class);
        return carApi;
    }

    private View sheetView;
    private LinearLayout bettingArea;
    private ImageView myDiamondCoinsIV;
    private TextView myDiamondsTV;
    private LinearLayout myDiamondsAreaId;

    private LinearLayout topBarTimerArea;
    private TextView topBarTimerTV;

    private final List<Integer> winHistory = new ArrayList<>();
    private final Random random = new Random();
    private ImageView selectedBetButton = null;
    private ImageView topRoadImageView;
    private View bottomRoadView;
    private boolean isAlsoCloseActivity = false;
    private long serverTimeOffset = 0;
    private double targetWinRate1 = 5.0;
    private double targetWinRate2 = 5.0;
    private double targetWinRate3 = 5.0;
    private double currentWinRate1 = 5.0;
    private double currentWinRate2 = 5.0;
    private double currentWinRate3 = 5.0;

    private double currentMultiplier1 = 2.0;
    private double currentMultiplier2 = 2.0;
    private double currentMultiplier3 = 2.0;

    private ValueAnimator bounceAnimator;
    private ValueAnimator raceAnimator;
    private LinearLayout raceCarContainer;
    private VideoView racingVideoView;

    private int currentServerRoundId = -1;
    private String currentPhase = "";

    private Handler stateTickerHandler;
    private Runnable stateTickerRunnable;
    private Handler winRateTickerHandler;
    private Runnable winRateTickerRunnable;

    private boolean resultFetched = false;
    private boolean raceAnimationStarted = false;
    private boolean resultBottomSheetShown = false;

    private long BASE_TIMESTAMP = 1780558800L;

    private View winningContainer;
    private TextView winningSecond;
    private CountDownTimer winningTimer;
    private SheetDialog rechargeBottomSheetDialog;
    private SheetDialog bottomSheetDialog;

    private ObjectAnimator carJumpingAnimator;

    private int fetchedWinCard = -1;

    private int resultWaitCount = 0;
    private boolean isRaceSequencePlaying = false;
    private boolean hasAutoSubmitted = false;
    private boolean hasSyncedOnce = false;
    private List<CarGameStateResponse.HistoryItem> serverHistory = new ArrayList<>();
    private List<Integer> activeCars = new ArrayList<>();
    private int myEarningsThisRound = 0;

    private int currentWinningCarNumber = -1;
    private String currentBottomRoad = "";
    private Map<String, CarGameStateResponse.CarStat> cachedAllCarStats;
    private int currentRoadIndex = 1;

    private int currentBetAmount = 100;
    private int myBetOnCar1 = 0;
    private int myBetOnCar2 = 0;
    private int myBetOnCar3 = 0;

    private int unconfirmedBetOnCar1 = 0;
    private int unconfirmedBetOnCar2 = 0;
    private int unconfirmedBetOnCar3 = 0;

    private long myTotalDiamonds = 0;
    private long myTotalMyCoins = 0;

    private int currentPreviewIndex = 0;

    /**
     * Bound to the main looper, so posted traffic runnables run on the UI thread and can touch
     * views.
     */
    private final Handler trafficHandler = new Handler(Looper.getMainLooper());
    private final List<Runnable> pendingTrafficRunnables = new ArrayList<>();

    private String currentRechargeTab = "eps";
    private boolean isPaymentMethodEnabled = false;

    /**
     * Swaps bottomCard out for topCard: the bottom card fades out while the top card fades in and
     * rises 200 px into place over 450 ms. Does nothing if either view is null.
     */
    private void animateSlideUpTransition(View bottomCard, View topCard) {
        if (bottomCard == null || topCard == null) return;

        // Already in the final state: nothing to animate.
        if (topCard.getVisibility() == View.VISIBLE && bottomCard.getVisibility() == View.GONE) {
            return;
        }

        // The top card is made visible at zero alpha and 200 px down before the animation starts,
        // so its first frame does not flash at the final position.
        topCard.setVisibility(View.VISIBLE);
        topCard.setAlpha(0f);
        topCard.setTranslationY(200f);

        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(bottomCard, "alpha", 1f, 0f);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(topCard, "alpha", 0f, 1f);
        ObjectAnimator slideUp = ObjectAnimator.ofFloat(topCard, "translationY", 200f, 0f);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(fadeOut, fadeIn, slideUp);
        set.setDuration(450);

        // A factor above 1 makes the ease-out stronger than the default, so most of the movement
        // happens early.
        set.setInterpolator(new DecelerateInterpolator(1.5f));

        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // onAnimationEnd also fires when the set is cancelled, so these resets leave both
                // cards in their final state either way. The bottom card's alpha goes back to 1 so
                // it shows fully the next time it is made visible.
                bottomCard.setVisibility(View.GONE);
                bottomCard.setAlpha(1f);
                topCard.setTranslationY(0f);
            }
        });

        set.start();
    }

    /**
     * Replaces outView with inView over 400 ms. outView fades while growing from 1 to 1.05, and
     * inView fades in while growing from 0.95 to 1. Does nothing if either view is null.
     */
    private void animateCrossFade(View outView, View inView) {
        if (outView == null || inView == null) return;

        // Already in the final state: nothing to animate.
        if (inView.getVisibility() == View.VISIBLE && outView.getVisibility() == View.GONE) {
            return;
        }

        // inView starts invisible and slightly shrunk so the first frame matches the animators'
        // start values.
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
                // Alpha and scale are restored so outView looks normal if it is shown again
                // without this method.
                outView.setVisibility(View.GONE);
                outView.setAlpha(1f);
                outView.setScaleX(1f);
                outView.setScaleY(1f);
            }
        });
        set.start();
    }

    /**
     * Changes the light from red to green with a brief 10% scale pop.
     */
    private void animateLightTransitionToGreen(ImageView imageView) {
        if (imageView == null) return;
        Drawable red = imageView.getContext().getDrawable(DrawableIds.car_game_traffic_red);
        Drawable green = imageView.getContext().getDrawable(DrawableIds.car_game_traffic_green);
        if (red != null && green != null) {
            TransitionDrawable td = new TransitionDrawable(new Drawable[]{red, green});
            // With cross-fade disabled, the red layer stays fully drawn while green fades in over
            // it, so there is no see-through midpoint.
            td.setCrossFadeEnabled(false);
            imageView.setImageDrawable(td);
            // The colour change takes 300 ms, which matches the two 150 ms scale steps below.
            td.startTransition(300);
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
            // If either drawable fails to load, the light is set to green directly with no
            // animation.
            imageView.setImageResource(DrawableIds.car_game_traffic_green);
        }
    }

}

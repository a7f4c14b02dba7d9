package com.calbetro.probasilive.games.car;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calbetro.probasilive.activity.Recharge_from_Reseller_Activity;
import com.calbetro.probasilive.games.car.custom.CarGameUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import unnamed.BaseSheetFragment;
import unnamed.CarGameClickListener;
import unnamed.CarGameDialogClickListener;
import unnamed.DrawableIds;
import unnamed.MiscUtils;
import unnamed.RechargeClickListener;
import unnamed.StartRaceRunnable;
import unnamed.StringHelper;
import unnamed.TrafficLightOnRunnable;
import unnamed.TrafficLightStepRunnable;
import unnamed.ViewIds;

public class CarGameBottomSheetDialogFragment extends BaseSheetFragment {

    // ==========================================
    // UI & Views
    // ==========================================
    ConstraintLayout trafficLightContainer;
    LinearLayout trafficLightInnerContainer;

    // ==========================================
    // Media/Animation Views
    // ==========================================
    private VideoView racingVideoView;

    // ==========================================
    // State Tracking
    // ==========================================
    private final Random random = new Random();
    private ObjectAnimator carJumpingAnimator;
    private Handler stateTickerHandler;
    private Runnable stateTickerRunnable;
    private double currentMultiplier1 = 2.0, currentMultiplier2 = 2.0, currentMultiplier3 = 2.0;
    private boolean resultBottomSheetShown = false;
    private boolean isRaceSequencePlaying = false;
    private List<Integer> activeCars = new ArrayList<>();
    private int myEarningsThisRound = 0;
    private int currentWinningCarNumber = -1;

    // Bets placed on each car, confirmed and unconfirmed
    private int myBetOnCar1 = 0;
    private int myBetOnCar2 = 0;
    private int myBetOnCar3 = 0;
    private int unconfirmedBetOnCar1 = 0;
    private int unconfirmedBetOnCar2 = 0;
    private int unconfirmedBetOnCar3 = 0;

    private Dialog maintenanceDialog;

    /**
     * Does nothing if the host activity is missing, finishing or destroyed, since a dialog cannot
     * be shown on a dead window. Only one maintenance dialog is shown at a time.
     */
    private void showMaintenanceDialog() {
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) return;
        if (maintenanceDialog != null && maintenanceDialog.isShowing()) return;

        maintenanceDialog = new Dialog(requireContext());
        maintenanceDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back and outside taps cannot dismiss it, so the Close button is the only way out.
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
            // Starts from a copy of the window's current attributes so only the width and height
            // change. At 85% of a 1080px-wide screen the dialog is 918px wide.
            android.view.WindowManager.LayoutParams params = new android.view.WindowManager.LayoutParams();
            params.copyFrom(maintenanceDialog.getWindow().getAttributes());
            params.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85);
            params.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
            maintenanceDialog.getWindow().setAttributes(params);
        }
        maintenanceDialog.show();
    }

    private void showRechargeBottomSheet() {
        // Guards requireContext(), which throws once the fragment is detached.
        if (!isAdded()) return;

        Intent intent = new Intent(requireContext(), Recharge_from_Reseller_Activity.class);
        startActivity(intent);
    }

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
            // With bottom gravity, y is the offset up from the bottom edge. At density 2.75 this
            // is 412px.
            params.y = (int) (150 * getResources().getDisplayMetrics().density); // 150dp from bottom
            dialog.getWindow().setAttributes(params);
        }

        dialog.show();
    }

    private void showWinningContainerAndStartTimer(View view, int winningCarId) {
        // Does nothing if the activity is going away, because every step below touches views.
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) return;

        this.currentWinningCarNumber = winningCarId;
        isRaceSequencePlaying = false;
        resultBottomSheetShown = true;

        // 1. Transition Visuals
        View trafficAndRoadContainer = view.findViewById(ViewIds.trafficAndRoadContainer);
        View winningContainer = view.findViewById(ViewIds.winningContainer);
        TextView winningSecondTV = view.findViewById(ViewIds.winningSecond);

        if (trafficAndRoadContainer != null && winningContainer != null) {
            // Only slides if the result is not already visible, so a repeat call does not replay
            // the transition. If either container is missing, visibility is switched directly
            // instead.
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
        if (innerContainer != null) innerContainer.setVisibility(View.VISIBLE);

        // 2. Set Winning Car Image
        ImageView winningCarImage = view.findViewById(ViewIds.winningCarImageView);
        if (winningCarImage != null) {
            String resName = StringHelper.concat(winningCarId, "car_game_car_winning_img_");
            int resId = MiscUtils.getResourceId(this, getResources(), resName, "drawable");
            // A zero id is treated as no matching drawable, and the previous image stays.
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
        // Earnings recorded for the round take precedence. The multiplier estimate below is used
        // only while winnings is still 0, so only the first matching car sets it.
        long winnings = myEarningsThisRound;

        // Check if any specific bet won (Manual Check)
        if (activeCars != null && activeCars.size() >= 3) {
            int car1Def = activeCars.get(0);
            int car2Def = activeCars.get(1);
            int car3Def = activeCars.get(2);

            if (winningCarId == car1Def && (myBetOnCar1 + unconfirmedBetOnCar1) > 0) {
                didIWinSomething = true;
                // For example, 100 on this car at multiplier 2.0 gives 200.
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
            // With no bet, the reward area is hidden rather than showing 0.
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
            // Nothing is started here. Any countdown still running from before is cancelled and
            // cleared.
            winningTimer.cancel();
            winningTimer = null;
        }
    }

    private CountDownTimer winningTimer;

    private void startCarJumpingAnimation(ImageView car, float height, int duration) {
        // Cancels the previous bounce so only one animator drives the car.
        if (carJumpingAnimator != null) {
            carJumpingAnimator.cancel();
        }
        // Height is in dp and converted to pixels. 10dp at density 3 lifts the car 30px, then it
        // reverses back forever.
        carJumpingAnimator = ObjectAnimator.ofFloat(car, "translationY", 0f, -(height * getResources().getDisplayMetrics().density));
        carJumpingAnimator.setDuration(duration);
        carJumpingAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        carJumpingAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        carJumpingAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        carJumpingAnimator.start();
    }

    private void startCarRaceAnimation(View view, int baseDuration) {
        ImageView car1 = view.findViewById(ViewIds.carRacing_Car_1);
        ImageView car2 = view.findViewById(ViewIds.carRacing_Car_2);
        ImageView car3 = view.findViewById(ViewIds.carRacing_Car_3);
        ConstraintLayout roadContainer = view.findViewById(ViewIds.carRaceRoadId);
        ConstraintLayout trafficLightContainer = view.findViewById(ViewIds.trafficLightContainer);
        LinearLayout trafficInner = view.findViewById(ViewIds.trafficLightInnerContainer);

        // Without all three cars and the road there is nothing to race, so the sequence is ended
        // right away.
        if (car1 == null || car2 == null || car3 == null || roadContainer == null) {
            isRaceSequencePlaying = false;
            endPlaySequence(view);
            return;
        }

        if (trafficLightContainer != null) {
            trafficLightContainer.setBackgroundResource(DrawableIds.car_anim_banner_img_racing);
        }
        if (trafficInner != null) trafficInner.setVisibility(View.GONE);

        // Random speed step from 1 to 4 inclusive.
        int speedStep = random.nextInt(4) + 1;
        // Posting to the road view runs the setup on a later main-thread pass, after pending
        // layout.
        roadContainer.post(() -> onRaceRoadReady(roadContainer, car1, baseDuration, speedStep, car2, car3, view));
    }

    private void startStateTicking() {
        if (stateTickerHandler == null) {
            // The main looper lets the ticker update views directly.
            stateTickerHandler = new Handler(Looper.getMainLooper());
        } else {
            // Removes the old runnable before a new one is made, so two tickers never run at once.
            stateTickerHandler.removeCallbacks(stateTickerRunnable);
        }

        stateTickerRunnable = new Runnable() {
            @Override
            public void run() {
                // Returns without reposting, so the ticker stops for good once the fragment is
                // detached.
                if (!isAdded() || getContext() == null) return;
                CarGameBottomSheetDialogFragment fragment = CarGameBottomSheetDialogFragment.this;

                // 1. Calculate Estimated GLOBAL Elapsed Time (Using device clock + server offset)
                long estServerNow = (System.currentTimeMillis() / 1000) + getServerTimeOffset(fragment);
                long totalElapsed = estServerNow - getBaseTimestamp(fragment);
                // Clamped so a device clock running behind the base timestamp still gives round 1,
                // second 0.
                if (totalElapsed < 0) totalElapsed = 0;

                // 2. Calculate Server Round ID & Second (46-second rounds)
                int elapsedRounds = (int) (totalElapsed / 46);
                int serverRoundId = elapsedRounds + 1;
                int second = (int) (totalElapsed % 46);

                // New round: reset the per-round state
                if (serverRoundId > getCurrentServerRoundId(fragment)) {
                    setCurrentServerRoundId(fragment, serverRoundId);
                    resetResultFetched(fragment);
                    resetRaceAnimationStarted(fragment);
                    resetResultBottomSheetShown(fragment);
                    endRaceSequence(fragment);
                    setFetchedWinCard(fragment, -1);
                    resetResultWaitCount(fragment);
                    getActiveCars(fragment).clear();

                    invokeUpdateCarImages(fragment);

                    // Roads cycle through 18 variants, one per round
                    int roadIndex = elapsedRounds % 18 + 1;
                    invokeUpdateDynamicRoads(fragment, roadIndex);
                    invokeEndPlaySequence(fragment, getSheetView(fragment));
                }

                // 3. Continuously request state updates every 3 seconds during the first 30 seconds
                if (second < 30 && second % 3 == 0) {
                    invokeSyncGameState(fragment);
                }

                // Two extra syncs early in the racing phase.
                if (second == 31 || second == 33) {
                    invokeSyncGameState(fragment);
                }

                // 4. Calculate phase and remaining time
                int timeRemaining = 30 - second;
                String phase;

                // Auto-submit pending bets once at 29s
                if (second == 29 && !getHasAutoSubmitted(fragment)) {
                    markAutoSubmitted(fragment);
                    callAutoSubmitPendingBets(fragment, getSheetView(fragment));
                }

                // Polls for the result every 3 seconds from second 5 until it has been fetched.
                if (second >= 5 && !getResultFetched(fragment) && second % 3 == 0) {
                    invokeFetchRoundResult(fragment, getCurrentServerRoundId(fragment));
                }

                // From second 30 the fetch is repeated every tick until it succeeds.
                if (second >= 30 && !getResultFetched(fragment)) {
                    invokeFetchRoundResult(fragment, getCurrentServerRoundId(fragment));
                }
                // Racing runs from second 30 to 35 and counts 6 down to 1. Unconfirmed bets are
                // refunded on each of these ticks.
                if (second >= 30 && second < 36) {
                    timeRemaining = 36 - second;
                    invokeRefundUnconfirmedBets(fragment, getSheetView(fragment));
                    phase = "racing";
                } else if (second >= 36) {
                    // Result runs from second 36 to 45 and counts 10 down to 1.
                    timeRemaining = 46 - second;
                    phase = "result";
                } else {
                    phase = "betting";
                }

                setCurrentPhase(fragment, phase);

                // Update UI
                if (getTopBarTimerTV(fragment) != null) {
                    getTopBarTimerTV(fragment).setText(timeRemaining + "s");

                    if (getTopBarTimerArea(fragment) != null) {
                        if (phase.equals("betting")) {
                            // Turns red for the last ten betting seconds, from second 20 on.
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

                if (phase.equals("result") && getResultBottomSheetShown(fragment) && getWinningSecond(fragment) != null) {
                    String carName = "";
                    // A car name is looked up only for car numbers 1 to 9. Otherwise the label
                    // starts with an empty name.
                    if (getCurrentWinningCarNumber(fragment) >= 1 && getCurrentWinningCarNumber(fragment) <= 9) {
                        String cName = "car_game_car_name_" + getCurrentWinningCarNumber(fragment);
                        int cNameResId = MiscUtils.getResourceId(fragment, fragment.getResources(), cName, "string");
                        carName = (cNameResId != 0) ? fragment.getString(cNameResId) : "";
                    }
                    getWinningSecond(fragment).setText(carName + " won, next " + timeRemaining + "s");
                }

                invokeHandlePhaseTransitions(fragment, phase, timeRemaining);
                // Reschedules itself each second, so the ticker keeps running for as long as the
                // fragment is added.
                getStateTickerHandler(fragment).postDelayed(this, 1000);
            }
        };
        stateTickerHandler.post(stateTickerRunnable);
    }

    private void startTrafficLightsSequence(View view) {
        // Set before the view lookups, and set back to false if any light is missing.
        isRaceSequencePlaying = true;

        ImageView l1 = view.findViewById(ViewIds.carGameTrafficLight_1);
        ImageView l2 = view.findViewById(ViewIds.carGameTrafficLight_2);
        ImageView l3 = view.findViewById(ViewIds.carGameTrafficLight_3);

        if (l1 == null || l2 == null || l3 == null) {
            isRaceSequencePlaying = false;
            return;
        }

        l1.setImageResource(DrawableIds.car_game_traffic_off);
        l2.setImageResource(DrawableIds.car_game_traffic_off);
        l3.setImageResource(DrawableIds.car_game_traffic_off);

        // Clear any leftover callbacks
        clearPendingTrafficRunnables();

        // Sequence: Lights turn ON one by one
        postDelayedTracked(new TrafficLightOnRunnable(l1, (byte) 1), 200);
        postDelayedTracked(new TrafficLightOnRunnable(l2, (byte) 2), 600);
        postDelayedTracked(new TrafficLightOnRunnable(l3, (byte) 3), 1000);

        // Then the next step runs for each light in turn
        postDelayedTracked(new TrafficLightStepRunnable(this, l1, (byte) 0), 1500);
        postDelayedTracked(new TrafficLightStepRunnable(this, l2, (byte) 1), 1600);
        postDelayedTracked(new TrafficLightStepRunnable(this, l3, (byte) 2), 1700);

        // Finally, start the race
        postDelayedTracked(new StartRaceRunnable(this, view, (byte) 1), 2600);
    }
}

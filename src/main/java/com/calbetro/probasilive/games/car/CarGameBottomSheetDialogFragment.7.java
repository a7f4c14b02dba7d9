package com.calbetro.probasilive.games.car;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.calbetro.probasilive.games.car.custom.CustomProgressBar;
import com.calbetro.probasilive.games.car.custom.GlobalDiamondsFormatter;
import com.calbetro.probasilive.games.car.model.CarDetailsResponse;
import com.calbetro.probasilive.games.car.model.CarGamePlayRequest;
import com.calbetro.probasilive.games.car.model.CarGamePlayResponse;
import com.facebook.shimmer.ShimmerFrameLayout;
import java.util.ArrayList;
import java.util.List;
import unnamed.ApiResponse;
import unnamed.ApiCall;
import unnamed.AppResourceIds;
import unnamed.BaseSheetFragment;
import unnamed.CarGameClickListener;
import unnamed.DialogShowListener;
import unnamed.DismissClickListener;
import unnamed.DrawableIds;
import unnamed.MiscUtils;
import unnamed.ProgressSmoothListener;
import unnamed.RawResources;
import unnamed.ResourceIds;
import unnamed.ResponseCallback;
import unnamed.SheetDialog;
import unnamed.VideoPreparedListener;
import unnamed.ViewIds;

public class CarGameBottomSheetDialogFragment extends BaseSheetFragment {

    private String userGender = null;
    private VideoView racingVideoView;
    private ImageView myDiamondCoinsIV;
    private TextView myDiamondsTV;
    private LinearLayout myDiamondsAreaId;
    private SheetDialog bottomSheetDialog;
    private ImageView topRoadImageView;
    private View bottomRoadView;
    private TextView topBarTimerTV;
    private View sheetView;

    private LinearLayout topBarTimerArea,bettingArea,raceCarContainer;

    private TextView winningSecond;
    private View winningContainer;

    View trafficAndRoadContainer;
    ConstraintLayout trafficLightContainer;
    LinearLayout trafficLightInnerContainer;

    private void showCarDetailsBottomSheet(int carId) {
        // Car ids run from 1 to 9, and resource names are built from them, so anything outside
        // that range stops here with a toast.
        if (carId <= 0 || carId > 9) {
            Toast.makeText(requireContext(), "Invalid Car ID: " + carId, Toast.LENGTH_SHORT).show();
            return;
        }

        SheetDialog dialog = new SheetDialog(requireContext(), AppResourceIds.CustomBottomSheetDialogTheme);
        // This local sheetView shadows the field, so every lookup in the callback below searches
        // the details sheet, not the main game sheet.
        View sheetView = LayoutInflater.from(requireContext()).inflate(ResourceIds.bottom_sheet_car_details, null);
        dialog.setContentView(sheetView);

        // 1. Header Views
        ImageView backBtn = sheetView.findViewById(ViewIds.backBtn);
        TextView historyBtn = sheetView.findViewById(ViewIds.tvHistoryBtn);
        if (backBtn != null) backBtn.setOnClickListener(new DismissClickListener(dialog, (byte) 2));
        if (historyBtn != null)historyBtn.setOnClickListener(new DismissClickListener(dialog, (byte) 3));
        // 2. Car Visuals & Name
        ImageView carImg = sheetView.findViewById(ViewIds.ivCarImage);
        TextView carName = sheetView.findViewById(ViewIds.tvCarName);

        if (carImg != null) {
            // For car 3 this looks up "car_game_car_img_3". A result of 0 means no such drawable,
            // and the layout's default image stays.
            String imgResName = "car_game_car_img_" + carId;
            int resId = MiscUtils.getResourceId(this, getResources(), imgResName, "drawable");
            if (resId != 0) {
                carImg.setImageResource(resId);
            }
        }

        if (carName != null) {
            String nameResName = "car_game_car_name_" + carId;
            // A missing name string falls back to "Car 3" for car 3.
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
            // Only the exact value "female" picks the first icon; null or any other value gets the
            // second.
            if ("female".equals(userGender)) {
                diamondIcon.setImageResource(DrawableIds.game_diamond_image);
            } else {
                diamondIcon.setImageResource(DrawableIds.famicons_diamond_icon);
            }
        }

        // 4. Initialize Shimmer
        ShimmerFrameLayout shimmerFrameLayout = sheetView.findViewById(ViewIds.shimmerView);
        View contentArea = sheetView.findViewById(ViewIds.contentArea);

        // Start Shimmer
        if (shimmerFrameLayout != null) {
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            shimmerFrameLayout.c();
        }
        if (contentArea != null) contentArea.setVisibility(View.GONE);

        // 5. API Call
        api().getCarLifetimeDetails(carId).enqueue(new ResponseCallback<CarDetailsResponse>() {
            @Override
            public void onResponse(ApiCall<CarDetailsResponse> call, ApiResponse<CarDetailsResponse> response) {
                // The reply can arrive after the fragment is detached, when requireContext() would
                // throw IllegalStateException, so the callback drops it.
                if (!isAdded() || getContext() == null) return;

                // The shimmer ends on every reply, error or not, so the content area is shown even
                // when nothing is filled in.
                if (shimmerFrameLayout != null) {
                    shimmerFrameLayout.d();
                    shimmerFrameLayout.setVisibility(View.GONE);
                }
                if (contentArea != null) contentArea.setVisibility(View.VISIBLE);

                // Two levels of success: raw.successful covers the HTTP status, body.isSuccess()
                // the server's own result flag.
                if (response.raw.successful && response.body != null) {
                    CarDetailsResponse body = (CarDetailsResponse) response.body;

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

                                // String.valueOf on a double always has a decimal part, so whole
                                // values arrive as "5.0" and need the same trim as the base rate.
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
                            // A player counts as a winner only with a prize above 0.0. With a null
                            // players list, the winner count and the list are left untouched.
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
                    Toast.makeText(requireContext(), "Server error: " + response.raw.code, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ApiCall<CarDetailsResponse> call, Throwable t) {
                // On failure only the shimmer is hidden; contentArea keeps the GONE set before the
                // call.
                if (!isAdded() || getContext() == null) return;

                if (shimmerFrameLayout != null) {
                    shimmerFrameLayout.d();
                    shimmerFrameLayout.setVisibility(View.GONE);
                }
                Toast.makeText(requireContext(), "Failed to load details: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        // The sheet is shown right away with the shimmer running; the callback fills it in later.
        dialog.show();
    }

    // --- MAIN SHOW METHOD ---
    private void showCarGameBottomSheet() {

        // 1. Initialize Dialog
        bottomSheetDialog = (SheetDialog) getDialog();
        if (bottomSheetDialog != null) {
            bottomSheetDialog.setOnShowListener(new DialogShowListener((byte) 0));
        }

        // 2. Initialize Views
        LinearLayout splashContainer = sheetView.findViewById(ViewIds.splashCarContainer);
        LinearLayout mainContainer = sheetView.findViewById(ViewIds.mainCarContainer);

        splashContainer.setVisibility(View.VISIBLE);

        myDiamondsTV = sheetView.findViewById(ViewIds.myDiamondsTVId);
        myDiamondCoinsIV = sheetView.findViewById(ViewIds.ivDiamondCoins);

        // From here on userGender is never null, so the gender checks always get a value.
        if (userGender == null) userGender = "male";

        topBarTimerTV = sheetView.findViewById(ViewIds.topBarTimer);
        bettingArea=sheetView.findViewById(ViewIds.bettingAreaId);
        raceCarContainer=sheetView.findViewById(ViewIds.raceCarContainer);
        topBarTimerArea=sheetView.findViewById(ViewIds.topBarTimerArea);
        trafficLightContainer=sheetView.findViewById(ViewIds.trafficLightContainer);
        updateCarImages();

        trafficLightInnerContainer=sheetView.findViewById(ViewIds.trafficLightInnerContainer);
        trafficAndRoadContainer=sheetView.findViewById(ViewIds.trafficAndRoadContainer);
        winningContainer=sheetView.findViewById(ViewIds.winningContainer);
        winningSecond=sheetView.findViewById(ViewIds.winningSecond);
        topRoadImageView = sheetView.findViewById(ViewIds.carGameTopRoadImg);
        bottomRoadView = sheetView.findViewById(ViewIds.carRaceRoadId);
        myDiamondsAreaId = sheetView.findViewById(ViewIds.myDiamondsAreaId);


        if (topRoadImageView != null) {

            // Consumes every touch, not only ACTION_UP: if ACTION_DOWN returned false, the view
            // would get no later events and the tap test below would never run.
            topRoadImageView.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    float rawX = event.getX();
                    float rawY = event.getY();

                    // The hit test uses fractions of the view size so the bands hold at any image
                    // size; a tap at x=540 on a 1080 px wide view gives 0.5, inside the center
                    // band. A zero width or height gives NaN or Infinity, which fails every range
                    // check, so nothing opens.
                    float widthPct = rawX / v.getWidth();
                    float heightPct = rawY / v.getHeight();

                    // Tap area: top 0% to 45% of the road image
                    if (heightPct >= 0.00f && heightPct <= 0.45f) {

                        String variant = getRoadVariant(this, getCurrentRoadIndex(this));
                        boolean isHit = false;

                        // The lane bands are 5–32%, 35–65% and 68–95% of the width. Taps in the
                        // gaps between them, or in a band that does not match the current variant,
                        // are consumed but open nothing.
                        if ("left".equals(variant) && widthPct >= 0.05f && widthPct <= 0.32f) {
                            isHit = true;
                        } else if ("center".equals(variant) && widthPct >= 0.35f && widthPct <= 0.65f) {
                            isHit = true;
                        } else if ("right".equals(variant) && widthPct >= 0.68f && widthPct <= 0.95f) {
                            isHit = true;
                        }

                        if (isHit) {
                            // The road type comes from the same current road index as the variant
                            // used for the hit test.
                            openSpeedRankBottomSheet(this, getRoadType(this, getCurrentRoadIndex(this)));                            }

                        return true;
                    }
                }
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
        if (splashCar != null) startCarJumpingAnimation(splashCar, 1.6f, 300);

        CustomProgressBar myCustomProgressBar = sheetView.findViewById(ViewIds.myProgressBar);
        // Reset to 0 so the smooth fill always runs the full 0 to 100 range.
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
            // An android.resource URI with the package name and a raw resource id lets the
            // VideoView play the bundled clip.
            String path = "android.resource://" + requireContext().getPackageName() + "/" + RawResources.car_game_racing_video;
            racingVideoView.setVideoURI(Uri.parse(path));
            // Puts the video surface above the window, so it draws over the other views in this
            // sheet.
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
                    // Dimming is cleared so the game stays fully visible behind the confirmation.
                    spendDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                    WindowManager.LayoutParams params = spendDialog.getWindow().getAttributes();
                    params.gravity = Gravity.BOTTOM;
                    float density = getResources().getDisplayMetrics().density;
                    // 150 dp turned into pixels for the offset from the bottom edge; at density
                    // 2.75 that is 412 px.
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
                        // Disabled at once so a second tap cannot post the same bets twice. Every
                        // completed callback dismisses the dialog rather than enabling the button
                        // again.
                        confirmBtn.setEnabled(false); // UI disable

                        // 1. Prepare List of Bets
                        List<CarGamePlayRequest.BetItem> bets = new ArrayList<>();

                        // Car 1 Bet
                        if (getUnconfirmedBetOnCar1(this) > 0 && getActiveCars(this).size() > 0) {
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

                        getApi(this).playCarGame(request).enqueue(new ResponseCallback<CarGamePlayResponse>() {

                            @Override
                            public void onResponse(ApiCall<CarGamePlayResponse> call, ApiResponse<CarGamePlayResponse> response) {
                                // When detached, the reply is dropped whole: the dialog is not
                                // dismissed and the unconfirmed bets are neither reset nor
                                // refunded.
                                if (!isAdded() || getContext() == null) return;

                                spendDialog.dismiss();

                                if (response.raw.successful && response.body != null) {
                                    CarGamePlayResponse res = (CarGamePlayResponse) response.body;

                                    if (res.isSuccess()) {
                                        res.getNewCredits();

                                        // Reset UI Inputs
                                        resetUnconfirmedBetOnCar1(CarGameBottomSheetDialogFragment.this);
                                        resetUnconfirmedBetOnCar2(CarGameBottomSheetDialogFragment.this);
                                        resetUnconfirmedBetOnCar3(CarGameBottomSheetDialogFragment.this);

                                        // Update UI with REAL DATA from the API response
                                        setMyTotalDiamonds(CarGameBottomSheetDialogFragment.this, (long) res.getNewCredits());
                                        setMyTotalMyCoins(CarGameBottomSheetDialogFragment.this, (long) res.getNewMyCoins());

                                        // Update Wallet UI
                                        updateWalletUI(CarGameBottomSheetDialogFragment.this);

                                        // Sync Game State
                                        syncGameState(CarGameBottomSheetDialogFragment.this);

                                    } else {
                                        // DEBUG LOG FOR FAILURE
                                        Log.e("CarGamePlay", "Failed: " + res.getMessage());
                                        Toast.makeText(requireContext(), res.getMessage(), Toast.LENGTH_SHORT).show();

                                        // REFUND UI:
                                        refundUnconfirmedBets(CarGameBottomSheetDialogFragment.this,
                                                getBetControlsView(CarGameBottomSheetDialogFragment.this));
                                    }
                                } else {
                                    // DEBUG LOG FOR SERVER ERROR
                                    Log.e("CarGamePlay", "Server error. Code: " + response.raw.code);
                                    Toast.makeText(requireContext(), getServerMessage(response), Toast.LENGTH_SHORT).show();

                                    // REFUND UI:
                                    refundUnconfirmedBets(CarGameBottomSheetDialogFragment.this,
                                            getBetControlsView(CarGameBottomSheetDialogFragment.this));
                                }
                            }

                            @Override
                            public void onFailure(ApiCall<CarGamePlayResponse> call, Throwable t) {
                                if (!isAdded() || getContext() == null) return;

                                spendDialog.dismiss();

                                // DEBUG NETWORK ERROR
                                Log.e("CarGamePlay", "Network error", t);
                                Toast.makeText(requireContext(), "Network error. Please try again.", Toast.LENGTH_SHORT).show();

                                // REFUND UI ON FAILURE
                                refundUnconfirmedBets(CarGameBottomSheetDialogFragment.this,
                                        getBetControlsView(CarGameBottomSheetDialogFragment.this));
                            }
                        });
                    });

                }

                // Shown even if the layout has no confirm button, in which case it can only be
                // closed.
                spendDialog.show();
            });
        }

        bottomSheetDialog.show();

    }

}

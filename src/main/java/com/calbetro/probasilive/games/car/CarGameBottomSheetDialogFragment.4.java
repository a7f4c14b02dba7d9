package com.calbetro.probasilive.games.car;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.calbetro.probasilive.games.car.custom.GlobalDiamondsFormatter;
import com.calbetro.probasilive.games.car.model.CarGameHistoryResponse;
import com.calbetro.probasilive.games.car.model.CarGameMyStatsResponse;
import com.calbetro.probasilive.games.car.model.CarGameRankingResponse;
import com.calbetro.probasilive.games.car.model.CarGameStateResponse;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import unnamed.ActionRunnable2;
import unnamed.ApiCall;
import unnamed.ApiResponse;
import unnamed.AvatarUrlResolver;
import unnamed.BaseSheetFragment;
import unnamed.CarAnimationUpdater;
import unnamed.CarGameClickListener;
import unnamed.DesignIds;
import unnamed.DrawableIds;
import unnamed.JsonCodec;
import unnamed.MiscUtils;
import unnamed.ResponseCallback;
import unnamed.SheetDialog;
import unnamed.StringHelper;
import unnamed.ViewIds;

/**
 * Bottom sheet for the car race game: splash, traffic lights, the race animation, history and
 * player stats. activeCars holds three car ids, and index 0, 1 and 2 map to carOne, carTwo and
 * carThree.
 */
public class CarGameBottomSheetDialogFragment extends BaseSheetFragment {
    ConstraintLayout trafficLightContainer;
    LinearLayout trafficLightInnerContainer;
    private View sheetView;
    private SheetDialog bottomSheetDialog;
    private Dialog maintenanceDialog;
    private ValueAnimator bounceAnimator;
    private ValueAnimator raceAnimator;
    private VideoView racingVideoView;
    private List<Integer> activeCars = new ArrayList<>();
    private int currentRoadIndex = 1;

    /**
     * By default the sheet can be closed but not minimised.
     */
    private boolean canClose = true;
    private boolean canMinimize = false;

    private void runSplashTransition(LinearLayout splashCarContainer, LinearLayout gameContent) {
        // 1. Animasi Hilangkan Splash (Fade Out)
        ObjectAnimator splashFade = ObjectAnimator.ofFloat(splashCarContainer, "alpha", 1f, 0f);
        splashFade.setDuration(300);
        splashFade.setInterpolator(new AccelerateInterpolator());

        // 2. Animasi Munculkan Game Content (Slide-Up)
        gameContent.setVisibility(View.VISIBLE); // Pastikan terlihat sebelum dianimasikan
        gameContent.setAlpha(0f); // Mulai dengan transparan
        // Before layout, getHeight() is 0, so the slide falls back to 800 px below its final spot.
        gameContent.setTranslationY(gameContent.getHeight() > 0 ? gameContent.getHeight() : 800f); // Mulai dari bawah (atau card height)

        // This reads the translation set just above, so the two statements must stay in this
        // order.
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

        // The listener is added after start(), but the end callback still fires later on the main
        // thread.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                splashCarContainer.setVisibility(View.GONE); // Hilangkan sepenuhnya setelah animasi selesai
            }
        });

        // The server sync starts at the same time as the animation and does not wait for it to
        // finish.
        syncGameStateWithServer();
    }

    // Menjalankan transisi splash di UI thread
    private void showSplashOnUi(LinearLayout splashCarContainer, LinearLayout gameContent) {
        // When the fragment is detached there is no activity, and the transition is silently
        // skipped.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new ActionRunnable2(this, splashCarContainer, gameContent, (byte) 9));
        }
    }

    private void onWinRateClicked(View netThis) {
        openWinRateRankBottomSheet();
    }

    private void dismissMaintenanceAndSheet(View netThis) {
        // maintenanceDialog must already have been created before this click handler can run.
        maintenanceDialog.dismiss();
        // Langsung tutup sheet kita
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
        }
    }

    private void onRechargeConfirmed(DialogInterface s3, int which) {
        s3.dismiss();
        showRechargeBottomSheet(); // Trigger sheet recharge utama
    }

    private static void dismissRechargeDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    // Update tiap frame: posisi mobil dari progres, kurva sinus dan modifier kecepatan per segmen jalan
    private void updateCarPositions(float[] currentShakingProgress, float[] lastShakingProgress, float[] currentProgress,
            float maxDistance, float[] finalTargetRatios, float[] curveStart, float[] curveMagnitude,
            ImageView carOne, ImageView carTwo, ImageView carThree, ValueAnimator animation) {
        // getAnimatedFraction returns the interpolated value, so this follows the
        // AccelerateDecelerate curve and not elapsed time. The 0.90 threshold below is on that
        // eased value.
        float linearProgress = animation.getAnimatedFraction();
        // The previous frame's fraction is kept in the one-element array, so each frame only adds
        // its own slice of progress, scaled per car.
        float rawDelta = linearProgress - currentShakingProgress[0];
        currentShakingProgress[0] = linearProgress;

        for (int i = 0; i < 3; i++) {
            // With fewer than three active cars, all cars move in lockstep with the fraction and
            // no shaking is applied.
            if (this.activeCars != null && this.activeCars.size() >= 3) {
                int carId = this.activeCars.get(i);
                // The modifier is looked up from the position written at the end of the previous
                // frame, so it lags by one frame.
                float desiredProgress = getSpeedModifier(this.currentRoadIndex, carId, lastShakingProgress[i]);

                if (linearProgress < 0.90f) {
                    currentProgress[i] += rawDelta * desiredProgress;
                } else {
                    // In the last tenth of the eased fraction each car blends from its own drifted
                    // progress toward the shared fraction. At fraction 1.0 every car's progress is
                    // exactly 1.0, so the speed modifiers cannot change where a car finishes.
                    float easeOutRatio = (linearProgress - 0.90f) / 0.10f;
                    float catchupProgress = linearProgress;
                    currentProgress[i] = ((1.0f - easeOutRatio) * (currentProgress[i] + (rawDelta * desiredProgress))) + (easeOutRatio * catchupProgress);
                }
            } else {
                currentProgress[i] = linearProgress;
            }
        }

        float t1 = currentProgress[0], t2 = currentProgress[1], t3 = currentProgress[2];
        // At t = 1 the end position is ratio + curveStart * sin(curveMagnitude * PI). Magnitudes
        // 1.0 and 2.0 give sin 0, so the car stops exactly on its target ratio. Magnitude 1.5
        // gives sin -1, so with the winner at index 0, case 2 ends the third car at 0.74 - 0.03 =
        // 0.71 and case 4 at 0.74 - 0.05 = 0.69.
        float currentX1 = (t1 * finalTargetRatios[0]) + (curveStart[0] * ((float) Math.sin(curveMagnitude[0] * t1 * Math.PI)));
        float currentX2 = (t2 * finalTargetRatios[1]) + (curveStart[1] * ((float) Math.sin(curveMagnitude[1] * t2 * Math.PI)));
        float currentX3 = (t3 * finalTargetRatios[2]) + (curveStart[2] * ((float) Math.sin(curveMagnitude[2] * t3 * Math.PI)));

        currentX1 *= maxDistance;
        currentX2 *= maxDistance;
        currentX3 *= maxDistance;

        // The sine term can push a position below zero or past the finish, so each car is clamped
        // to the track between 0 and maxDistance.
        currentX1 = Math.max(0.0f, Math.min(currentX1, maxDistance));
        currentX2 = Math.max(0.0f, Math.min(currentX2, maxDistance));
        currentX3 = Math.max(0.0f, Math.min(currentX3, maxDistance));

        carOne.setTranslationX(currentX1);
        carTwo.setTranslationX(currentX2);
        carThree.setTranslationX(currentX3);

        // Normalised positions in 0..1 feed the next frame's speed modifier and the segment lookup
        // for shaking. They are only meaningful when maxDistance is above zero.
        lastShakingProgress[0] = currentX1 / maxDistance;
        lastShakingProgress[1] = currentX2 / maxDistance;
        lastShakingProgress[2] = currentX3 / maxDistance;

        // The shake strength is scaled by screen density, so the shake has the same physical size
        // on every display.
        float globalShakeIntensity = getResources().getDisplayMetrics().density;

        if (this.activeCars != null && this.activeCars.size() >= 3) {
            setCarShaking(carOne, this.activeCars.get(0), getSegmentType(this.currentRoadIndex, lastShakingProgress[0]), linearProgress, globalShakeIntensity, maxDistance);
            setCarShaking(carTwo, this.activeCars.get(1), getSegmentType(this.currentRoadIndex, lastShakingProgress[1]), linearProgress, globalShakeIntensity, maxDistance);
            setCarShaking(carThree, this.activeCars.get(2), getSegmentType(this.currentRoadIndex, lastShakingProgress[2]), linearProgress, globalShakeIntensity, maxDistance);
        }
    }

    private static void ignoreAnimationUpdate(ValueAnimator animation) {
        // Biarkan kosong, tindakan ini bisa diisi jika kamu ingin menambahkan efek visual
    }

    private void runCarRace(ConstraintLayout gameArea, ImageView carOne, int winningCarId, int winnerCount, ImageView carTwo, ImageView carThree, View netThis) {
        float roadWidth = (float) gameArea.getWidth();
        float carWidth = (float) carOne.getWidth();
        // This is the inner road width minus the car width, so a car at maxDistance touches the
        // far padding edge. For example, 1080 wide with 24 padding on each side and a 120 car
        // gives 912.
        float maxDistance = (roadWidth - ((float) gameArea.getPaddingStart()) - ((float) gameArea.getPaddingEnd())) - carWidth;
        List<Integer> list = this.activeCars;
        // The winner falls back to lane 0 when fewer than three cars are known or the winning id
        // is not among them.
        int winningIndex = (list == null || list.size() < 3) ? 0 : this.activeCars.indexOf(winningCarId);
        int winningIndex2 = winningIndex == -1 ? 0 : winningIndex;

        // Pemenang sampai finish, kalah pertama 0.82, kalah kedua 0.74
        final float[] finalTargetRatios = new float[3];
        int loserCount = 0;
        // Losers are ranked by lane order, not by loser1 and loser2. With the winner at index 1,
        // index 0 gets 0.82 and index 2 gets 0.74.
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

        int loser1 = (winningIndex2 + 1) % 3;
        int loser2 = (winningIndex2 + 2) % 3;

        // For winnerCount outside 1 to 4 every curveStart stays 0, so all three cars drive in
        // straight lines.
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

        // Old animators are cancelled before being replaced so their listeners stop moving the
        // cars. Cancelling also ends the old race animator, which pauses the video, and that is
        // why the video is restarted only after this point.
        if (this.raceAnimator != null) this.raceAnimator.cancel();
        if (this.bounceAnimator != null) this.bounceAnimator.cancel();

        // These arrays are fresh per race and are mutated by every frame callback. This keeps
        // state from a cancelled race out of the new one.
        final float[] currentProgress = new float[3];
        final float[] lastShakingProgress = new float[3];
        final float[] currentShakingProgress = new float[]{0.0f};

        this.raceAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        this.raceAnimator.setDuration(6000L);
        this.raceAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        this.raceAnimator.addUpdateListener(animation -> updateCarPositions(currentShakingProgress, lastShakingProgress,
                currentProgress, maxDistance, finalTargetRatios, curveStart, curveMagnitude, carOne, carTwo, carThree, animation));

        float density = getResources().getDisplayMetrics().density;
        // The bounce runs 120 ms each way between 0 and -0.8 dp and repeats until this field is
        // cancelled. Only the next race cancels it.
        this.bounceAnimator = ValueAnimator.ofFloat(0.0f, density * -0.8f);
        this.bounceAnimator.setDuration(120L);
        this.bounceAnimator.setRepeatCount(ValueAnimator.INFINITE);
        this.bounceAnimator.setRepeatMode(ValueAnimator.REVERSE);
        this.bounceAnimator.addUpdateListener(new CarAnimationUpdater());

        this.raceAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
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

        // The traffic light views are hidden before the cars move.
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
            this.racingVideoView.seekTo(0);
            this.racingVideoView.start();
        }

        this.raceAnimator.start();
        this.bounceAnimator.start();
    }

    private static void showRedLightOne(ImageView lightRed1) {
        lightRed1.setImageResource(DrawableIds.car_game_traffic_red);
    }

    private static void showRedLightTwo(ImageView lightRed2) {
        lightRed2.setImageResource(DrawableIds.car_game_traffic_red);
    }

    private static void showRedLightThree(ImageView lightRed3) {
        lightRed3.setImageResource(DrawableIds.car_game_traffic_red);
    }

    private void startGreenLightOne(ImageView lightGreen1) {
        animateLightTransitionToGreen(lightGreen1);
    }

    private void startGreenLightTwo(ImageView lightGreen2) {
        animateLightTransitionToGreen(lightGreen2);
    }

    private void startGreenLightThree(ImageView lightGreen3) {
        animateLightTransitionToGreen(lightGreen3);
    }

    private void startRaceAfterLights(View netThis) {
        waitForResultAndStartRace(netThis);
    }

    private void onCloseClicked(View netThis) {
        dismissSheet();
    }

    private void onMinimizeClicked(View netThis) {
        minimizeSheet();
    }

    // Mengatur tampilan dan logika tombol X & panah
    private void applyCloseBehavior() {
        // Mengatur Tombol Tutup (X)
        View btnCloseCarSheet = sheetView.findViewById(ViewIds.closeBottomSheetId);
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
        if (getDialog() instanceof SheetDialog) {
            SheetDialog dialog = (SheetDialog) getDialog();
            View bottomSheet = dialog.findViewById(DesignIds.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);

                // Hanya bisa ditutup bila canClose aktif dan minimize tidak aktif
                boolean shouldHide = canClose && !canMinimize;

                behavior.M(shouldHide);

                // The back press and outside tap follow the same flag as the drag behaviour, so
                // every way of dismissing agrees.
                dialog.setCancelable(shouldHide);
                dialog.setCanceledOnTouchOutside(shouldHide);
            }
        }
    }

    private void restartRaceWait(View netThis) {
        waitForResultAndStartRace(netThis);
    }

    // ========================================================
    //  LOGIC RIWAYAT + PAGINATION DARI SERVER
    // ========================================================
    private void loadCarHistory(CarHistoryAdapter adapter, List<CarHistoryAdapter.HistoryItem> historyList, boolean isLoadMore, int[] currentPage, boolean[] isLoading, String[] currentType, ShimmerFrameLayout shimmerView, TextView tvNoData) {
        // The isLoading flag blocks overlapping requests. currentPage holds the current page in
        // [0] and the last page reported by the server in [1].
        if (isLoading[0]) return;
        // Load-more stops once the current page reaches the last page. The caller must seed [1]
        // before the first load-more.
        if (isLoadMore && currentPage[0] >= currentPage[1]) return; // Sudah halaman terakhir

        isLoading[0] = true;

        if (!isLoadMore) {
            currentPage[0] = 1;
            historyList.clear();
            adapter.notifyDataSetChanged();

            if (shimmerView != null) {
                shimmerView.setVisibility(View.VISIBLE);
                shimmerView.c();
            }
            if (tvNoData != null) tvNoData.setVisibility(View.GONE);
        } else {
            // The page number is raised before the request is sent.
            currentPage[0]++; // Naikkan halaman
        }

        // 'my' untuk Riwayat Pertaruhan, 'global' untuk Rekam Jejak Hadiah
        String apiType = (currentType[0].equals("my")) ? "my" : "global";

        api().getGameHistoryCarGame(apiType, currentPage[0]).enqueue(new ResponseCallback<CarGameHistoryResponse>() {
            @Override
            public void onResponse(ApiCall<CarGameHistoryResponse> call, ApiResponse<CarGameHistoryResponse> response) {
                // The callback can arrive after the sheet is gone, so it returns before touching
                // any views.
                if (!isAdded() || getContext() == null) return;

                isLoading[0] = false;
                if (shimmerView != null) {
                    shimmerView.d();
                    shimmerView.setVisibility(View.GONE);
                }

                if (response.raw.F0 && response.body != null && response.body.isSuccess()) {
                    CarGameHistoryResponse res = response.body;
                    currentPage[1] = res.getLastPage(); // Update total halaman dari server

                    List<CarGameHistoryResponse.HistoryItem> serverItems = res.getData();
                    // The pattern puts the date and time on two lines, for example "03.14" above
                    // "09:05".
                    SimpleDateFormat sdfTime = new SimpleDateFormat("MM.dd\nHH:mm", Locale.getDefault());
                    sdfTime.setTimeZone(TimeZone.getDefault());

                    List<CarHistoryAdapter.HistoryItem> uiItems = new ArrayList<>();

                    if (serverItems != null) {
                        for (CarGameHistoryResponse.HistoryItem item : serverItems) {
                            // Mengkonversi detik (timestamp) ke format 'MM.dd HH:mm'
                            String dateStr = sdfTime.format(new Date(item.getTime() * 1000L));

                            int carIndex = item.getWinCard();
                            // For example, winCard 5 becomes "car_game_car_img_5". A lookup result
                            // of 0 means no such drawable, and the first car image is used
                            // instead.
                            String resName = StringHelper.appendNumber(carIndex, "car_game_car_img_");
                            int carResId = MiscUtils.getResourceId(CarGameBottomSheetDialogFragment.this, getResources(), resName, "drawable");
                            if (carResId == 0)
                                carResId = DrawableIds.car_game_car_img_1;

                            CarHistoryAdapter.HistoryItem uiItem;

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
                        adapter.addItems(uiItems);
                    } else {
                        historyList.addAll(uiItems);
                        adapter.updateData(historyList);
                    }

                    if (tvNoData != null)
                        tvNoData.setVisibility(historyList.isEmpty() ? View.VISIBLE : View.GONE);

                } else {
                    if (tvNoData != null) tvNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(ApiCall<CarGameHistoryResponse> call, Throwable t) {
                if (!isAdded() || getContext() == null) return;
                isLoading[0] = false;
                if (shimmerView != null) {
                    shimmerView.d();
                    shimmerView.setVisibility(View.GONE);
                }
                if (tvNoData != null) tvNoData.setVisibility(View.VISIBLE);
            }
        });
    }

    // Setup Perekaman Stats pemain
    private void loadMyStats(TextView tvSpend, TextView tvPrize, TextView tvWinRate) {
        api().getCarGameMyStats("my_stats").enqueue(new ResponseCallback<CarGameMyStatsResponse>() {
            @Override
            public void onResponse(ApiCall<CarGameMyStatsResponse> call, ApiResponse<CarGameMyStatsResponse> response) {
                if (!isAdded() || getContext() == null) return;
                // On failure or an unsuccessful body, the stat fields keep whatever text they had.
                if (response.raw.F0 && response.body != null && response.body.isSuccess()) {
                    CarGameMyStatsResponse stats = response.body;
                    if (tvSpend != null)
                        tvSpend.setText(GlobalDiamondsFormatter.formatCredits(stats.getTotalSpent()));
                    if (tvPrize != null)
                        tvPrize.setText(GlobalDiamondsFormatter.formatCredits(stats.getTotalPrize()));
                    if (tvWinRate != null) {
                        // The win rate is shown exactly as the server returns it, with "%"
                        // appended.
                        tvWinRate.setText(stats.getWinRate() + "%");
                    }
                }
            }

            @Override
            public void onFailure(ApiCall<CarGameMyStatsResponse> call, Throwable t) {
                if (!isAdded()) return;
                getContext();
            }
        });
    }

    private List<CarGameRankingResponse.RankingItem> loadLeaderboardCache(String type) {
        if (getContext() == null) return null;
        try {
            // The cache is kept per ranking type under "leaderboard_cache_" plus the type.
            android.content.SharedPreferences prefs = getContext().getSharedPreferences("car_game_leaderboard_prefs", Context.MODE_PRIVATE);
            String jsonStr = prefs.getString("leaderboard_cache_" + type, null);
            if (jsonStr != null) {
                java.lang.reflect.Type listType = new TypeToken<List<CarGameRankingResponse.RankingItem>>() {
                }.getType();
                return (List<CarGameRankingResponse.RankingItem>) new JsonCodec().fromJson(new java.io.StringReader(jsonStr), TypeToken.get(listType));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns null when there is no context, no cached entry, or the JSON cannot be parsed.
        return null;
    }

    private void loadUserDiamonds() {
        api().getGameStateCarGame().enqueue(new ResponseCallback<CarGameStateResponse>() {
            @Override
            public void onResponse(ApiCall<CarGameStateResponse> call, ApiResponse<CarGameStateResponse> response) {
                if (!isAdded() || getContext() == null) return;

                CarGameStateResponse body = response.body;
                if (response.raw.F0 && body != null) {
                    // Memperbarui saldo global
                    CarGameBottomSheetDialogFragment.setMyTotalDiamonds(CarGameBottomSheetDialogFragment.this, (long) body.getCredits());
                    // The coin balance is reset to 0 on every successful load. Credits replace the
                    // diamond balance.
                    CarGameBottomSheetDialogFragment.setMyTotalMyCoins(CarGameBottomSheetDialogFragment.this, 0L);

                    // The name and avatar are only overwritten when present, so earlier values are
                    // kept otherwise.
                    if (body.getMyName() != null) {
                        CarGameBottomSheetDialogFragment.setUserName(CarGameBottomSheetDialogFragment.this, body.getMyName());
                    }
                    if (body.getMyAvatar() != null) {
                        String avatarUrl = AvatarUrlResolver.resolve(body.getMyAvatar());
                        CarGameBottomSheetDialogFragment.setUserProfileImgUrl(CarGameBottomSheetDialogFragment.this, avatarUrl);
                    }

                    CarGameBottomSheetDialogFragment.invokeUpdateWalletUI(CarGameBottomSheetDialogFragment.this);
                }
            }

            @Override
            public void onFailure(ApiCall<CarGameStateResponse> call, Throwable t) {
                if (!isAdded() || getContext() == null) return;
                Log.e("CarGameActivity", "Failed to load diamonds: " + t.getMessage());
            }
        });
    }

    /**
     * Static bridge so helper classes can run the private splash transition.
     */
    public static void transitionSplashToCarGame(CarGameBottomSheetDialogFragment carGameBottomSheetDialogFragment, LinearLayout squidSplashContainer, LinearLayout carGameContent) {
        carGameBottomSheetDialogFragment.runSplashTransition(squidSplashContainer, carGameContent);
    }

    public static void applyBetButtonAnimation(View btnConfirmBet, ValueAnimator pulseAnimator) {
        animateBetButton(btnConfirmBet, pulseAnimator);
    }
}

package com.calbetro.probasilive.games.car;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.calbetro.probasilive.games.car.model.CarGameRankingResponse;
import com.calbetro.probasilive.games.car.model.CarGameStateResponse;
import com.calbetro.probasilive.games.car.model.CarSpeedRanksResponse;
import com.facebook.shimmer.ShimmerFrameLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import unnamed.ApiCall;
import unnamed.ApiResponse;
import unnamed.BaseSheetFragment;
import unnamed.BettingCardClickListener;
import unnamed.DialogShowListener;
import unnamed.DimenResIds;
import unnamed.DismissClickListener;
import unnamed.DrawableIds;
import unnamed.JsonCodec;
import unnamed.JsonList;
import unnamed.JsonMap;
import unnamed.JsonNode;
import unnamed.JsonText;
import unnamed.JsonTextParser;
import unnamed.LayoutIds;
import unnamed.ResourceLookup;
import unnamed.ResponseCallback;
import unnamed.SheetDialog;
import unnamed.StyleIds;
import unnamed.UiUpdateRunnable;
import unnamed.ViewIds;

public class CarGameBottomSheetDialogFragment extends BaseSheetFragment {

   // Bank Roll Logic
    private long myTotalDiamonds = 0;
    // Bet Card Tracking
    private int myBetOnCar1 = 0;

    private int myBetOnCar2 = 0;

    private int myBetOnCar3 = 0;
    private int unconfirmedBetOnCar1 = 0;
    private int unconfirmedBetOnCar2 = 0;
    private int unconfirmedBetOnCar3 = 0;
    private long myTotalMyCoins = 0;
    private String userGender = null;
    private void placeBet(int carNumber, View rootView) {

        // Unconfirmed bets are never subtracted from the wallet fields. They are only held here
        // until confirmed, so they must be taken off the balance before another bet is allowed.
        int totalUncommittedInHand = unconfirmedBetOnCar1 + unconfirmedBetOnCar2 + unconfirmedBetOnCar3;

        // 1. Check if user is female to include MyCoins in the balance calculation
        long actualBalance = "female".equalsIgnoreCase(userGender) ? (myTotalMyCoins + myTotalDiamonds) : myTotalDiamonds;
        long availableBalance = actualBalance - totalUncommittedInHand;

        // 2. Check balance against unconfirmed bets
        if (availableBalance < currentBetAmount) {
            showRechargeDialog();
            return;
        }

        // Add the bet to the unconfirmed pile and show confirmed + unconfirmed in the UI
        int displayedBet = 0;
        // A carNumber outside 1-3 adds nothing, and 0 is then passed to updateBetCardUI.
        switch (carNumber) {
            // The card shows confirmed plus unconfirmed, so the user sees the whole stake on that
            // car.
            case 1: unconfirmedBetOnCar1 += currentBetAmount; displayedBet = myBetOnCar1 + unconfirmedBetOnCar1; break;
            case 2: unconfirmedBetOnCar2 += currentBetAmount; displayedBet = myBetOnCar2 + unconfirmedBetOnCar2; break;
            case 3: unconfirmedBetOnCar3 += currentBetAmount; displayedBet = myBetOnCar3 + unconfirmedBetOnCar3; break;
        }
        updateBetCardUI(carNumber, displayedBet, rootView);
    }

    // Traffic light animation
    private final android.os.Handler trafficHandler = new android.os.Handler(android.os.Looper.getMainLooper());
    private final List<Runnable> pendingTrafficRunnables = new ArrayList<>();

    // Posts a runnable on the traffic handler and remembers it so it can be cancelled later
    private void postDelayedTracked(Runnable runnable, long delayMillis) {
        pendingTrafficRunnables.add(runnable);
        trafficHandler.postDelayed(runnable, delayMillis);
    }

    private void openWinRateRankBottomSheet() {
        SheetDialog bottomSheetDialog = new SheetDialog(requireContext(), StyleIds.BottomSheetDialogTheme);


        View view = LayoutInflater.from(requireContext())
                .inflate(LayoutIds.bottom_sheet_car_win_rate_rank, null);
        ImageView backButton = view.findViewById(ViewIds.backButton);
        if (backButton != null) {
            backButton.setOnClickListener(new DismissClickListener(bottomSheetDialog, (byte) 5));
        }

        RecyclerView winRateRecyclerView = view.findViewById(ViewIds.winRateRecyclerView);
        if (winRateRecyclerView != null) {
            // Three columns give a 3x3 grid for the nine cars.
            winRateRecyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
            ArrayList<CarWinRateAdapter.CarWinRateItem> rateList = new ArrayList<>();

            for (int i = 1; i <= 9; i++) {
                // getIdentifier returns 0 when no resource has that name. The fallbacks below
                // handle that.
                int nameResId = ResourceLookup.getIdentifier(this, getResources(), "car_game_car_name_" + i, "string");
                int imageResId = ResourceLookup.getIdentifier(this, getResources(), "car_game_car_img_" + i, "drawable");

                // Default values, replaced by the server stats when available
                String winRateStr = "0.0%";
                String multiplierStr = "0.0";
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
                    // Server stats are keyed by the car number as a string, "1" to "9". A missing
                    // key keeps the built-in figures.
                    CarGameStateResponse.CarStat stat = cachedAllCarStats.get(String.valueOf(i));
                    if (stat != null) {
                        winRateStr = stat.getWinRate() + "%";
                        multiplierStr = String.valueOf(stat.getMultiplier());
                    }
                }

                // A missing name becomes "Car i", and a missing image falls back to car 1's image.
                String carName = nameResId != 0 ? getString(nameResId) : ("Car " + i);
                int finalImageResId = imageResId != 0 ? imageResId : DrawableIds.car_game_car_img_1;
                rateList.add(new CarWinRateAdapter.CarWinRateItem(carName, finalImageResId, winRateStr, multiplierStr));
            }
            CarWinRateAdapter adapter = new CarWinRateAdapter(rateList);
            winRateRecyclerView.setAdapter(adapter);
        }

        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }

    private void refundUnconfirmedBets(View rootView) {
        // The three ints are summed as ints before widening, so the check is on their int total.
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

    private int resultWaitCount = 0;
    private void setupBetButtons(View rootView) {
        final int activeSize = getResources().getDimensionPixelSize(DimenResIds._4sdp);
        final int inactiveSize = getResources().getDimensionPixelSize(DimenResIds._2sdp);

        ImageView b1 = rootView.findViewById(ViewIds.betButton_100);
        ImageView b2 = rootView.findViewById(ViewIds.betButton_500);
        ImageView b3 = rootView.findViewById(ViewIds.betButton_1k);
        ImageView b4 = rootView.findViewById(ViewIds.betButton_5k);
        ImageView b5 = rootView.findViewById(ViewIds.betButton_10k);
        // The first button starts selected, matching the default currentBetAmount of 100. It is
        // assigned even if that view is missing.
        selectedBetButton = b1;
        for (ImageView b : new ImageView[]{b1, b2, b3, b4, b5}) {
            // Missing buttons are skipped, but the handler still receives all five references,
            // including nulls.
            if (b == null) continue;
            if (b == b1) {
                b.setPadding(activeSize, activeSize, activeSize, activeSize);
            } else {
                b.setPadding(inactiveSize, inactiveSize, inactiveSize, inactiveSize);
            }
            b.setOnClickListener(v -> onBetButtonClicked(b1, b2, b3, b4, b5, activeSize, inactiveSize, v));
        }
    }
    private ImageView selectedBetButton = null;
    private boolean resultFetched = false;
    private boolean resultBottomSheetShown = false;
    private ValueAnimator bounceAnimator;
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

        // Cards start out showing confirmed bets only.
        updateBetCardUI(1, myBetOnCar1, rootView);
        updateBetCardUI(2, myBetOnCar2, rootView);
        updateBetCardUI(3, myBetOnCar3, rootView);
    }

    private void openSpeedRankBottomSheet(String rank) {
        // A sheet must not be built for a finishing, destroyed or detached host, since
        // requireContext() below would throw.
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed() || !isAdded() || getContext() == null)
            return;

        SheetDialog bottomSheetDialog = new SheetDialog(requireContext(), StyleIds.BottomSheetDialogTheme);

        bottomSheetDialog.setOnShowListener(new DialogShowListener((byte) 2));
        View view = LayoutInflater.from(requireContext()).inflate(LayoutIds.bottom_sheet_car_speed_rank, null);
        bottomSheetDialog.setContentView(view);

        ImageView backBtn = view.findViewById(ViewIds.backBtn);
        ImageView ivRoadLogo = view.findViewById(ViewIds.ivRoadLogo);
        ShimmerFrameLayout shimmerLayout = view.findViewById(ViewIds.shimmerLayout);
        View listCardView = view.findViewById(ViewIds.listCardView);
        RecyclerView rvSpeedRanks = view.findViewById(ViewIds.rvSpeedRanks);

        if (backBtn != null) {
            backBtn.setOnClickListener(new DismissClickListener(bottomSheetDialog, (byte) 4));
        }

        // The road logo drawable name is built from the rank. Without a matching drawable, the
        // layout's image stays.
        String resId = "speed_rank_" + rank;
        int resourceId = ResourceLookup.getIdentifier(this, getResources(), resId, "drawable");
        if (resourceId != 0 && ivRoadLogo != null) {
            ivRoadLogo.setImageResource(resourceId);

        }


        // The placeholder shows and the list stays hidden until a response or a failure arrives.
        if (shimmerLayout != null) {
            shimmerLayout.setVisibility(View.VISIBLE);
            shimmerLayout.c();
        }
        if (listCardView != null) {
            listCardView.setVisibility(View.GONE);
        }

        api().getCarSpeedRanks(rank).enqueue(new ResponseCallback<CarSpeedRanksResponse>() {
            @Override
            public void onResponse(ApiCall<CarSpeedRanksResponse> call, ApiResponse<CarSpeedRanksResponse> response) {
                // The response can arrive after the fragment detaches or the sheet is dismissed.
                // In that case the views are left alone.
                if (!isAdded() || getContext() == null || !bottomSheetDialog.isShowing())
                    return;
                if (shimmerLayout != null) {
                    shimmerLayout.d();
                    shimmerLayout.setVisibility(View.GONE);
                }
                if (listCardView != null) {
                    listCardView.setVisibility(View.VISIBLE);
                }

                if (response.rawResponse.isSuccessful() && response.body != null && response.body.isSuccess()) {
                    List<CarSpeedRanksResponse.SpeedEntry> speeds = response.body.getSpeeds();
                    // A successful but empty or null list leaves the RecyclerView unchanged, and
                    // no message is shown.
                    if (speeds != null && !speeds.isEmpty()) {
                        // Sort speeds from highest to lowest
                        java.util.Collections.sort(speeds, new java.util.Comparator<CarSpeedRanksResponse.SpeedEntry>() {
                            @Override
                            public int compare(CarSpeedRanksResponse.SpeedEntry o1, CarSpeedRanksResponse.SpeedEntry o2) {
                                return Integer.compare(o2.getSpeedValue(), o1.getSpeedValue());
                            }
                        });

                        if (rvSpeedRanks != null) {
                            rvSpeedRanks.setLayoutManager(new LinearLayoutManager(requireContext()));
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
            public void onFailure(ApiCall<CarSpeedRanksResponse> call, Throwable t) {
                if (!isAdded() || getContext() == null || !bottomSheetDialog.isShowing())
                    return;
                if (shimmerLayout != null) {
                    shimmerLayout.d();
                    shimmerLayout.setVisibility(View.GONE);
                }
                if (listCardView != null) {
                    listCardView.setVisibility(View.VISIBLE);
                }
                Toast.makeText(requireContext(), "Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        bottomSheetDialog.show();
    }

    private void saveLeaderboardCache(String rankType, List<CarGameRankingResponse.RankingItem> items) {
        // Without a context or with null items, nothing is written.
        if (getContext() != null && items != null) {
            try {
                SharedPreferences prefs = getContext().getSharedPreferences("car_game_leaderboard_prefs", Context.MODE_PRIVATE);
                String json = new JsonCodec().toJson(items);
                // There is one entry per rankType. apply() writes in the background, and any error
                // is only logged.
                prefs.edit().putString("leaderboard_cache_" + rankType, json).apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Extracts the "message" field from an error body, falling back to a generic text
    private static String serverMessage(ApiResponse<?> response) {
        try {
            ResponseBody errorBody = response.errorBody;
            if (errorBody != null) {
                // string() reads the whole OkHttp body, which can be consumed only once.
                JsonNode root = JsonTextParser.parse(errorBody.string());
                // Anything other than a JSON object is thrown here and caught below, which yields
                // the generic text.
                if (!(root instanceof JsonMap)) {
                    throw new IllegalStateException("Not a JSON Object: " + root);
                }
                JsonNode message = (JsonNode) ((JsonMap) root).members.get("message");
                if (message != null && message instanceof JsonText) {
                    return message.asString();
                }
                // When "message" is an array, only its first element is returned. An empty array
                // falls through to the generic text.
                if (message != null && message instanceof JsonList && ((JsonList) message).elements.size() > 0) {
                    return ((JsonNode) ((JsonList) message).elements.get(0)).asString();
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
        // A switch on a String throws NullPointerException when roadType is null. Unknown types
        // keep the car level.
        switch (roadType) {
            case "expressway":
            case "highway":
                carView.setTranslationY(0f);
                return;
            case "desert":
            case "dirt":
                // The sine completes 32.5 cycles per unit of progress, with a peak of a quarter of
                // the amplitude.
                carView.setTranslationY((float) (Math.sin(progress * Math.PI * 65.0) * 0.25 * amplitude));
                return;
            case "bumpy":
                // The shake follows the car's horizontal position, not the progress. abs() keeps
                // every offset negative, so the car only lifts, with 22 bumps per track width and
                // up to 0.6 of the amplitude. A trackWidth of 0 or less gives no shake and avoids
                // dividing by zero.
                carView.setTranslationY(-Math.abs((float) Math.sin((trackWidth > 0f ? carView.getTranslationX() / trackWidth : 0f)
                        * Math.PI * 22.0)) * 0.6f * amplitude);
                return;
            case "potholes": {
                // A wave of 0.45 of the amplitude plus random jitter of up to ±0.1 of the
                // amplitude, so the shake differs on each frame.
                double wave = Math.sin(progress * Math.PI * 85.0) * 0.45f;
                double scale = amplitude;
                carView.setTranslationY((float) ((Math.random() - 0.5) * 0.2f * scale + wave * scale));
                return;
            }
            default:
                carView.setTranslationY(0f);
        }
    }

    private Map<String, CarGameStateResponse.CarStat> cachedAllCarStats;

    // Round history from the server
    private List<CarGameStateResponse.HistoryItem> serverHistory = new ArrayList<>();
    /**
     * Exposed only through getBaseTimestamp for listener classes.
     */
    private long BASE_TIMESTAMP = 1780558800L;
    // Track active cars for the current round
    private List<Integer> activeCars = new ArrayList<>();
    /**
     * This is the stake added per tap in placeBet. It is also the amount checked against the
     * available balance.
     */
    private int currentBetAmount = 100;

    // Static bridges used by listener classes
    public static void callStartTrafficLight(ImageView view) {
        startTrafficLight(view);
    }

    public static void callMaintenanceClicked(CarGameBottomSheetDialogFragment fragment, View view) {
        fragment.onMaintenanceClicked(view);
    }

    public static void clearResultBottomSheetShown(CarGameBottomSheetDialogFragment fragment) {
        fragment.resultBottomSheetShown = false;
    }

    public static void callCarPreviewClick(CarGameBottomSheetDialogFragment fragment, ArrayList list, UiUpdateRunnable updateRunnable, View view) {
        fragment.handleCarPreviewClick(list, updateRunnable, view);
    }

    public static long getBaseTimestamp(CarGameBottomSheetDialogFragment fragment) {
        return fragment.BASE_TIMESTAMP;
    }

    public static void clearResultFetched(CarGameBottomSheetDialogFragment fragment) {
        fragment.resultFetched = false;
    }

    public static void callShowCarGameClicked(CarGameBottomSheetDialogFragment fragment, View view) {
        fragment.onShowCarGameClicked(view);
    }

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
        // The list is replaced by reference rather than copied into the existing one.
        fragment.serverHistory = serverHistory;
    }

}

package com.calbetro.probasilive.games.car;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.calbetro.probasilive.games.car.custom.CarGameUtils;
import com.calbetro.probasilive.games.car.model.CarGameStateResponse;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import unnamed.AppResourceIds;
import unnamed.BaseSheetFragment;
import unnamed.CarGameDialogKeyListener;
import unnamed.DrawableIds;
import unnamed.ResourceIds;
import unnamed.SheetDialog;
import unnamed.ViewIds;

public class CarGameBottomSheetDialogFragment extends BaseSheetFragment {
	private OnDismissListener dismissListener;
	private CountDownTimer winningTimer;
	private boolean isHost = false;
	private boolean isAlsoCloseActivity = false;
	private Map<String, CarGameStateResponse.CarStat> cachedAllCarStats;

	public interface OnGameDialogInteractionListener { void onExitRoomRequested(); }
	public interface OnMinimizeListener { void onMinimizeRequested(); }
	public interface OnDismissListener { void onDismiss(); }

	private boolean canClose = true;
	private boolean canMinimize = false;
	private float heightFraction = 1f / 3f;
	private float maxHeightFraction = 1f / 2f;

	private OnGameDialogInteractionListener interactionListener;
	private OnMinimizeListener minimizeListener;

	public void setCanClose(boolean canClose) {
		this.canClose = canClose;
		// Before the view exists only the flag is stored; onStart applies it.
		if (sheetView != null) { updateCloseBehavior(); }
	}

	public void setCanMinimize(boolean canMinimize) {
		this.canMinimize = canMinimize;
		if (sheetView != null) { updateCloseBehavior(); }
	}

	public void setCloseActivityOnDismiss(boolean closeActivity) {
		this.isAlsoCloseActivity = closeActivity;
	}

	public void setHeightFraction(float normal, float max) {
		this.heightFraction = normal;
		// The maximum is never below the normal fraction; for example (0.4, 0.3) stores 0.4 for
		// both.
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

	public static class CarPreviewData {
		String name;
		int carImageResId;
		int chartImageResId;
		String victoryRate;
		String odds;

		public CarPreviewData(
				String name,
				int carImageResId,
				int chartImageResId,
				String victoryRate,
				String odds
		) {
			this.name = name;
			this.carImageResId = carImageResId;
			this.chartImageResId = chartImageResId;
			this.victoryRate = victoryRate;
			this.odds = odds;
		}
	}

	private ValueAnimator bounceAnimator;
	private ValueAnimator raceAnimator;
	private View sheetView;
	private String userName;
	private String userProfileImgUrl;

	private double targetWinRate1 = 5.0;
	private double targetWinRate2 = 5.0;
	private double targetWinRate3 = 5.0;
	private double currentMultiplier1 = 2.0;
	private double currentMultiplier2 = 2.0;
	private double currentMultiplier3 = 2.0;

	private int currentServerRoundId = -1;
	private String currentPhase = "";
	private int fetchedWinCard = -1;
	private int resultWaitCount = 0;

	private List<Integer> activeCars = new ArrayList<>();
	private int currentRoadIndex = 1;

	private int myBetOnCar1 = 0;
	private int myBetOnCar2 = 0;
	private int myBetOnCar3 = 0;

	private int unconfirmedBetOnCar1 = 0;
	private int unconfirmedBetOnCar2 = 0;
	private int unconfirmedBetOnCar3 = 0;

	private long myTotalDiamonds = 0;
	private long myTotalMyCoins = 0;

	private String userGender = null;

	private ImageView myDiamondCoinsIV;

	private TextView myDiamondsTV;

	private int currentPreviewIndex = 0;

	private void updateWalletUI() {
		if (!isAdded() || getContext() == null) return;
		TextView tv = myDiamondsTV;
		if (tv == null) return;

		// Female users see the coin balance, unless they have no coins but a nonzero diamond
		// balance, in which case diamonds are shown. Everyone else always sees diamonds.
		if ("female".equalsIgnoreCase(userGender)) {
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

	private void updateRealTimeBettingStats(CarGameStateResponse response) {
		if (!isAdded() || getContext() == null || sheetView == null) return;
		// Slots 1 to 3 map to the first three entries of activeCars, and the server maps are keyed
		// by those car ids as strings.
		if (activeCars == null || activeCars.size() < 3) return;

		TextView userCountTV = sheetView.findViewById(ViewIds.topBarUserCount);
		TextView diamondCountTV = sheetView.findViewById(ViewIds.topBarDiamondCount);
		if (userCountTV != null) userCountTV.setText(CarGameUtils.formatNumber(response.getTotalUsersBet()));
		if (diamondCountTV != null) diamondCountTV.setText(CarGameUtils.formatNumber(response.getTotalDiamondsBet()));

		Map<String, Double> globalBets = response.getGlobalCarBets();
		Map<String, Double> myBets = response.getMyCarBets();
		if (globalBets == null) globalBets = new HashMap<>();
		if (myBets == null) myBets = new HashMap<>();

		double throttledGlobal1 = globalBets.containsKey(String.valueOf(activeCars.get(0))) ? globalBets.get(String.valueOf(activeCars.get(0))) : 0.0;
		double throttledGlobal2 = globalBets.containsKey(String.valueOf(activeCars.get(1))) ? globalBets.get(String.valueOf(activeCars.get(1))) : 0.0;
		double throttledGlobal3 = globalBets.containsKey(String.valueOf(activeCars.get(2))) ? globalBets.get(String.valueOf(activeCars.get(2))) : 0.0;

		double myActual1 = myBets.containsKey(String.valueOf(activeCars.get(0))) ? myBets.get(String.valueOf(activeCars.get(0))) : 0.0;
		double myActual2 = myBets.containsKey(String.valueOf(activeCars.get(1))) ? myBets.get(String.valueOf(activeCars.get(1))) : 0.0;
		double myActual3 = myBets.containsKey(String.valueOf(activeCars.get(2))) ? myBets.get(String.valueOf(activeCars.get(2))) : 0.0;

		// Confirmed bets are replaced by the server's values on every update, truncated to whole
		// numbers. Unconfirmed amounts are kept separately and added on top for the bet cards.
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

		updateBetCardUI(1, myBetOnCar1 + unconfirmedBetOnCar1, sheetView);
		updateBetCardUI(2, myBetOnCar2 + unconfirmedBetOnCar2, sheetView);
		updateBetCardUI(3, myBetOnCar3 + unconfirmedBetOnCar3, sheetView);

		// The win rate and multiplier only change for cars that have stats; otherwise the previous
		// values stay, starting from 5.0 and 2.0.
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

	private void waitForResultAndStartRace(View view) {
		if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) return;

		// -1 means no winner is known yet. A winner that is not among the active cars is treated
		// as not known.
		if (fetchedWinCard != -1 && activeCars != null && activeCars.contains(fetchedWinCard)) {
			resultWaitCount = 0;
			startCarRaceAnimation(view, fetchedWinCard);
			return;
		}

		// While racing, poll every 200 ms (at most 25 times) until the winning car is known
		if ("racing".equals(currentPhase) && resultWaitCount < 25) {
			resultWaitCount++;
			postDelayedTracked(() -> retryWaitForResultAndStartRace(view), 200L);
			return;
		}
		// The counter is reset both on success and on giving up, so the next round gets a full 25
		// polls, about 5 seconds.
		resultWaitCount = 0;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = new SheetDialog(requireContext(), AppResourceIds.BottomSheetDialogTheme);
		if (dialog.getWindow() != null) {
			// No dimming, so whatever is behind the sheet stays fully visible.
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
		sheetView = inflater.inflate(ResourceIds.bottom_sheet_car_game, container, false);
		// The wrapper, not sheetView, becomes the fragment's root. sheetView is kept for
		// findViewById lookups.
		CarGameBottomSheetDialogFragment.ScaledFrame wrapper = new CarGameBottomSheetDialogFragment.ScaledFrame(inflater.getContext());
		wrapper.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		wrapper.addView(sheetView);
		return wrapper;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initializeGame();
	}

	@Override
	public void onStart() {
		super.onStart();
		updateCloseBehavior();
		if (getDialog() != null) {
			getDialog().setOnKeyListener(new CarGameDialogKeyListener(this, (byte) 0));
		}
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		// Animations, pending runnables and timers are stopped before the activity is finished and
		// the listener is notified.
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

	public class ScaledFrame extends FrameLayout {
		public ScaledFrame(Context c) {
			super(c);
			setClipChildren(true);
		}

		@Override
		public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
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
			int maxH = Math.round(CarGameBottomSheetDialogFragment.scaleHeightFraction(CarGameBottomSheetDialogFragment.this) * screenH);

			// A child with no height is left unscaled rather than divided by zero.
			float scale = desiredH > 0 ? Math.min(1f, (float) maxH / (float) desiredH) : 1f;
			// Example: width 1080, desiredH 1200, maxH 900 gives scale 0.75, so the child is
			// re-measured 1440 wide and then drawn at 0.75, filling 1080 again. Scale never
			// exceeds 1, so content is only shrunk, never enlarged.
			int compensatedWidth = Math.round(width / scale);
			if (compensatedWidth != width) {
				child.measure(
						MeasureSpec.makeMeasureSpec(compensatedWidth, MeasureSpec.EXACTLY),
						MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
				);
				// Content reflows at the wider width, so its height can change; the re-measured
				// height is the one that gets scaled.
				desiredH = child.getMeasuredHeight();
			}

			// Recomputed from the rounded compensated width so the scaled child matches the frame
			// width exactly.
			float finalScale = width / (float) compensatedWidth;
			// A top-left pivot keeps the shrunk child anchored where onLayout places it, at 0,0.
			child.setPivotX(0f);
			child.setPivotY(0f);
			child.setScaleX(finalScale);
			child.setScaleY(finalScale);

			// The frame reports the visual (scaled) height, while the child keeps its larger
			// unscaled size; clipping hides the unscaled overflow.
			setMeasuredDimension(width, Math.round(desiredH * finalScale));
		}

		@Override
		public void onLayout(boolean changed, int l, int t, int r, int b) {
			if (getChildCount() == 0) return;
			View child = getChildAt(0);
			int childW = child.getMeasuredWidth();
			int childH = child.getMeasuredHeight();
			// The child is laid out at its full unscaled measured size; the shrink comes only from
			// setScaleX/Y in onMeasure.
			child.layout(0, 0, childW, childH);
		}
	}

}

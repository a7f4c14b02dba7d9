/*
 * Runs a server-driven wheel betting game inside a bottom sheet, with each concrete game supplying
 * its layout ids, artwork, game key and a few overridable texts. Once resumed, a 500 ms ticker on
 * the main-thread handler drives everything: it polls state at round boundaries, and each response
 * passes through applyState, which clears the per-round fields whenever the round id changes. The
 * ticker also redraws countdowns from server-corrected time and starts spinTo once per round.
 * spinTo queues highlight steps and then showResult. Card taps debit the local balance and bet
 * totals at once, and the bet response is merged back into them.
 */
package com.calbetro.probasilive.games;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.model.ApiModels;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import com.calbetro.probasilive.activity.Recharge_from_Reseller_Activity;

import unnamed.AnimIds;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.AppResourceIds;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import unnamed.DesignIds;
import unnamed.DrawableIds;
import com.google.gson.Gson;
import unnamed.PreviewUrlResolver;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import unnamed.StringResources;
import unnamed.ClickDispatcher;
import unnamed.ViewIds;
import unnamed.WheelClickListener;

/**
 * Shared engine for the wheel games: polls the round state, takes bets, runs the spin
 * highlight and shows the result sheet. Each game subclass supplies its layout, view ids
 * and artwork.
 */
public abstract class WheelGameSheet extends BottomSheetDialogFragment {

  /**
   * Fallback height-to-width ratio used when the content measures as zero height, so a 1080 px
   * wide screen gets round(1080 × 1.66) = 1793 px.
   */
  private static final float CONTENT_ASPECT = 1.66f;
  private static final String KEY_VOLUME  = "last_volume";
  private static final int MAX_CARDS = 6;     // limit of spots bet per round
  private static final String MUSIC_PREFS = "music_prefs";
  private static final float PANEL_SCALE = 1.0f;
  /**
   * winCard values beyond the regular cards: instead of one card they select a group of cards by
   * multiplier (see winnerIndexes), and they get their own strip and result images.
   */
  static final int PIZZA_CARD = 10;
  static final int SALAD_CARD = 9;

  // ---------------------------------------------------------------- views
  protected GameApi api;
  /**
   * Index i holds card number i + 1, and entries stay null when the layout lacks that id, so every
   * loop over it checks for null.
   */
  private ViewGroup[] cards;
  protected View[] chipViews;
  /**
   * Chip values parallel to chipViews, filled from the server by applyChips; allocated only when
   * null, so values survive a view being recreated.
   */
  protected int[] chips;
  private TextView diamondTV;
  private MediaPlayer music;
  private ImageView myAvatar;
  private TextView myNameTV;
  private Runnable onCloseRequested;
  private Runnable onDismissed;
  private Runnable onMinimize;
  private TextView pizzaTV;
  /**
   * Kept so that a new round or the view's destruction can dismiss a result sheet still on screen.
   */
  private BottomSheetDialog resultSheet;
  protected View root;
  private TextView roundTV;
  private TextView saladTV;
  protected GameModels.StateResponse state;
  private ImageView[] strip;
  private TextView timerTV;
  private TextView todayTV;
  private ImageView topAvatar;
  private TextView topGemsTV;
  private TextView topNameTV;
  private TextView[] youClicks;

  // ---------------------------------------------------------------- state / timing
  protected final Handler handler = new Handler(Looper.getMainLooper());
  private long clockOffset = 0;   // serverTime - client, normalizes device clock
  /**
   * Last round id applied; a different id from the server triggers the per-round reset in
   * applyState.
   */
  private String roundId = null;
  /**
   * Local balance, lowered at once on each tap and only lowered, never raised, by bet responses; a
   * full state refresh sets it from the server.
   */
  private long diamonds = 0;
  /**
   * Amount one card tap bets; replaced by selectChip with a positive chip value.
   */
  protected int   chip  = 100;
  /**
   * applyState and applyBets index this array by card position, so cardIds() must return at most 8
   * ids.
   */
  private final long[] myBets = new long[8];  // index i ↔ card i + 1
  private final Set<Integer> betCards = new HashSet<>(); // cards bet so far (cap = MAX_CARDS)
  /**
   * spinStarted guards spinTo and resultShown guards showResult; both are cleared together when a
   * new round id arrives.
   */
  private boolean spinStarted = false;
  private boolean resultShown = false;
  private boolean polling = false;
  /**
   * Fractions of screen height used by fitToScreen: the whole content is scaled to heightFraction,
   * the wheel alone is shrunk to fit maxHeightFraction.
   */
  private float heightFraction = 1f / 3f;
  private float maxHeightFraction = 1f / 2f;
  private boolean musicEnabled = false;
  private int volume = 20;
  /**
   * In room mode the host owns closing and minimizing through onMinimize and onCloseRequested;
   * roomCanClose decides whether a close request reaches the host.
   */
  private boolean roomMode = false;
  private boolean roomCanClose = true;

  /** Updates the countdowns every 500 ms and polls the server at round boundaries. */
  private final Runnable ticker = new Runnable() {
    @Override
    public void run() {
      if (root == null) return;
      // Reposting first keeps the loop alive through every early return below; it stops only when
      // root is null or the handler is cleared.
      handler.postDelayed(this, 500);
      GameModels.StateResponse s = state;
      // No round known yet, so fetch one; poll drops the call while a request is in flight.
      if (s == null || s.round == null) { poll(); return; }
      long now = now();
      // The round has ended on server time, so the next round's state is fetched.
      if (now >= s.round.endsAt) { poll(); return; }
      tickSpecialTimer(saladTV);
      tickSpecialTimer(pizzaTV);
      if (now < s.round.betEndsAt) {
        // Ceiling of the remaining milliseconds: 1001 ms gives (1001 + 999) / 1000 = 2 s, exactly
        // 1000 ms gives 1 s.
        long left = Math.max(0, (s.round.betEndsAt - now + 999) / 1000);
        if (timerTV != null) timerTV.setText(getString(StringResources.game_seconds_left, left));
        return;
      }
      // After betting closes, the text shows spinning until spinEndsAt, then seconds until endsAt,
      // computed with the same ceiling.
      if (now < s.round.spinEndsAt) {
        if (timerTV != null) timerTV.setText(StringResources.game_spinning);
      } else {
        long left = Math.max(0, (s.round.endsAt - now + 999) / 1000);
        if (timerTV != null) timerTV.setText(getString(StringResources.game_result_in, left));
      }
      // The winner is only known after betting closes; until the state carries it, each tick asks
      // the server again.
      Integer win = s.round.winCard;
      if (win != null) {
        // The spin starts once per round; spinStarted is reset when applyState sees a new round
        // id, or by onPause before the result shows so that the spin replays on resume. If the
        // spin phase has already ended, for example after a late resume, the winners and result
        // are shown at once without the animation.
        if (!spinStarted) { spinStarted = true; spinTo(s.round.winCard, now >= s.round.spinEndsAt); }
        return;
      }
      if (win == null) { poll(); return; }
    }
  };

  // ============================================================ lifecycle
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {
    // root is the flag the rest of the class uses for a live view: callbacks and posted steps
    // return early once onDestroyView clears it.
    root = inflater.inflate(layoutRes(), container, false);
    return root;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // api must exist before any fetch; refreshState returns at once while it is null.
    api = ApiClient.get(requireContext()).create(GameApi.class);
    bindViews();
    bindExtras(root);          // per-game views + click wiring
    // Runs after bindViews so that in room mode its listeners replace the plain close listener set
    // on the back button.
    applyRoomControls();
    fitToScreen();
    // Music is set up only when the subclass returns a nonzero musicRes; the saved volume is on a
    // 0–100 scale, default 20.
    if (musicRes() != 0) {
      volume = requireContext().getSharedPreferences(MUSIC_PREFS, Context.MODE_PRIVATE)
          .getInt(KEY_VOLUME, 20);
      music = MediaPlayer.create(requireContext(), musicRes());
      if (music != null) {
        music.setLooping(true);
        setVolume(volume);
        // Playback starts here only if setMusicEnabled(true) was called beforehand; otherwise a
        // later volume change in showMusic can start it.
        if (musicEnabled) music.start();
      }
    }
    loadTopEarner();
  }

  private void bindViews() {
    // youIds() is read in parallel with cardIds(), so it must be at least as long.
    int[] cardIds = cardIds();
    int[] youIds = youIds();
    cards = new ViewGroup[cardIds.length];
    youClicks = new TextView[cardIds.length];
    for (int i = 0; i < cardIds.length; i++) {
      cards[i] = (ViewGroup) root.findViewById(cardIds[i]);
      youClicks[i] = (TextView) root.findViewById(youIds[i]);
      final int betCardN = i + 1;
      // Kind 0 carries the 1-based card number, which onPrimaryClick passes to onCardTap.
      if (cards[i] != null) cards[i].setOnClickListener(new WheelClickListener(this, betCardN, (byte) 0));
    }
    int[] stripIds = stripIds();
    strip = new ImageView[stripIds.length];
    for (int i = 0; i < strip.length; i++) {
      strip[i] = (ImageView) root.findViewById(stripIds[i]);
    }
    int[] chipIds = chipIds();
    chipViews = new View[chipIds.length];
    // applyChips reads chips[0], so chipIds() must return at least one id.
    if (chips == null) chips = new int[chipIds.length];
    for (int i = 0; i < chipIds.length; i++) {
      chipViews[i] = root.findViewById(chipIds[i]);
      final int slot = i;
      // Kind 1 carries the slot index, which onSecondaryClick passes to selectChip.
      if (chipViews[i] != null) chipViews[i].setOnClickListener(new WheelClickListener(this, slot, (byte) 1));
    }
    // Views named hotDeal_1Id to hotDeal_8Id are looked up by name at runtime and hidden, since
    // not every game's layout declares them.
    for (int n = 1; n <= 8; n++) {
      hide(root.findViewById(getResources()
          .getIdentifier("hotDeal_" + n + "Id", "id", requireContext().getPackageName())));
    }
    // The special timers stay hidden until showSpecialTimer receives a non-negative seconds value.
    hide(root.findViewById(ViewIds.saladTimerTextView));
    hide(root.findViewById(ViewIds.pizzaTimerTextView));

    timerTV   = root.findViewById(ViewIds.timerTVId);
    roundTV   = root.findViewById(ViewIds.roundTVId);
    diamondTV = root.findViewById(ViewIds.diamondTVId);
    todayTV   = root.findViewById(ViewIds.todayMyEarningsTVId);
    saladTV   = root.findViewById(ViewIds.saladTimerTextView);
    pizzaTV   = root.findViewById(ViewIds.pizzaTimerTextView);
    myNameTV  = root.findViewById(ViewIds.myProfileNameId);
    myAvatar  = root.findViewById(ViewIds.circleImageView2);
    topNameTV = root.findViewById(ViewIds.topEarnersProfileName);
    topGemsTV = root.findViewById(ViewIds.toadyTopEarnersGemsId);
    topAvatar = root.findViewById(ViewIds.topFirstUserImgId);
    View close = root.findViewById(ViewIds.backButtonId);
    // Outside room mode the back button just dismisses; applyRoomControls may replace this
    // listener.
    if (close != null) close.setOnClickListener(v -> dismissAllowingStateLoss());
    View diamondArea = root.findViewById(ViewIds.diamondAreaId);
    if (diamondArea != null) diamondArea.setOnClickListener(v -> openRecharge());
  }

  /**
   * Fit the game to the screen width. The wheel part is shrunk (not below 45%) so the whole
   * content fits into {@code maxHeightFraction} of the screen height, then the whole content is
   * scaled down to fit {@code heightFraction} of the screen height.
   */
  private void fitToScreen() {
    View host = root.findViewById(ViewIds.gameScaleHost);
    View target = root.findViewById(ViewIds.gameScaleTarget);
    // Without the scale host and target the layout is left exactly as inflated.
    if (host == null || target == null) return;
    View wheelWrap = root.findViewById(ViewIds.gameWheelWrap);
    View wheelInner = root.findViewById(ViewIds.gameWheelInner);
    // Layouts without a separate wheel section are scaled as one block instead.
    if (wheelWrap == null || wheelInner == null) {
      fitWholeToScreen(host, target);
      return;
    }
    DisplayMetrics dm = getResources().getDisplayMetrics();
    int screenW = dm.widthPixels;

    // Measure at the screen width with everything unscaled.
    ViewGroup.LayoutParams tp = target.getLayoutParams();
    tp.width = screenW;
    tp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    target.setLayoutParams(tp);
    target.setScaleX(1f);
    target.setScaleY(1f);
    // The wrap's background is removed while measuring so that the drawable's minimum size does
    // not add to the measured height; it is put back after the wheel is resized.
    Drawable wrapBg = wheelWrap.getBackground();
    wheelWrap.setBackground(null);
    ViewGroup.LayoutParams wp = wheelWrap.getLayoutParams();
    wp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    wheelWrap.setLayoutParams(wp);
    wheelInner.setScaleX(1f);
    wheelInner.setScaleY(1f);
    measureContent(target, screenW);
    int fullH = target.getMeasuredHeight();
    int wheelH = wheelInner.getMeasuredHeight();
    // A zero measurement gives no basis for the wheel ratio, so the background is restored and the
    // uniform fallback is used.
    if (fullH <= 0 || wheelH <= 0) {
      wheelWrap.setBackground(wrapBg);
      fitWholeToScreen(host, target);
      return;
    }

    int maxH = Math.round(dm.heightPixels * maxHeightFraction);
    int otherH = fullH - wheelH;
    // Example: a 2400 px screen with maxHeightFraction 0.5 gives maxH 1200; fullH 1500 and wheelH
    // 900 give otherH 600 and (1200 − 600) / 900 = 0.667, so the wheel becomes 600 px. A negative
    // ratio, when the other parts alone exceed maxH, is clamped to 0.45.
    float wheelScale = Math.max(0.45f, Math.min(1f, (maxH - otherH) / (float) wheelH));
    int scaledWheelH = Math.round((float) wheelH * wheelScale);
    ViewGroup.LayoutParams ip = wheelInner.getLayoutParams();
    ip.width = ViewGroup.LayoutParams.MATCH_PARENT;
    // The inner view keeps its unscaled height so its children lay out at full size. Scaling
    // pivots at top centre so the smaller wheel stays centred and top-aligned. The wrap then takes
    // the scaled height so the views below move up, because a scale transform alone does not
    // change layout size.
    ip.height = wheelH;
    wheelInner.setLayoutParams(ip);
    wheelInner.setPivotX(screenW / 2f);
    wheelInner.setPivotY(0f);
    wheelInner.setScaleX(wheelScale);
    wheelInner.setScaleY(wheelScale);
    wp.height = scaledWheelH;
    wheelWrap.setLayoutParams(wp);
    wheelWrap.setBackground(wrapBg);
    View wheelArt = wheelInner.findViewById(ViewIds.imageView4);
    // With a wrap background present, the wheel art image inside the inner view is hidden, leaving
    // the background visible instead.
    if (wrapBg != null && wheelArt != null) wheelArt.setVisibility(View.INVISIBLE);
    int[] panels = {ViewIds.scoreId, ViewIds.historyId, ViewIds.constraintLayout4, ViewIds.constraintLayout3,
        ViewIds.constraintLayout2};
    for (int panelId : panels) {
      View panel = root.findViewById(panelId);
      // Panels outside the scaled wheel are reset to scale 1 so that no earlier scale stacks with
      // the target's scale applied below.
      if (wrapBg != null && panel != null && panel.getParent() != wheelInner) {
        panel.setScaleX(1f);
        panel.setScaleY(1f);
      }
    }

    int contentH = otherH + scaledWheelH;
    // Example: contentH 1200 on a 2400 px screen with heightFraction 1/3 gives 800 / 1200 = 0.667.
    // The target width becomes 1080 / 0.667 = 1620 so that it still spans 1080 px after scaling
    // from its top-left pivot. The host height is set to 800 because the scaled view does not
    // shrink its own layout box.
    float scale = Math.min(1f, dm.heightPixels * heightFraction / (float) contentH);
    int scaledW = tp.width = Math.round((float) screenW / scale);
    tp.height = contentH;
    target.setLayoutParams(tp);
    // The target was widened, so the wheel's pivot is moved to the new centre.
    wheelInner.setPivotX(scaledW / 2f);
    target.setPivotX(0f);
    target.setPivotY(0f);
    target.setScaleX(scale);
    target.setScaleY(scale);
    ViewGroup.LayoutParams hp = host.getLayoutParams();
    hp.height = Math.round((float) contentH * scale);
    host.setLayoutParams(hp);
  }

  /** Scale the whole content uniformly so it fits {@code maxHeightFraction} of the screen height. */
  private void fitWholeToScreen(View host, View target) {
    DisplayMetrics dm = getResources().getDisplayMetrics();
    int screenW = dm.widthPixels;
    ViewGroup.LayoutParams tp = target.getLayoutParams();
    tp.width = screenW;
    tp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    target.setLayoutParams(tp);
    measureContent(target, screenW);
    int fullH = target.getMeasuredHeight();
    // Measured zero, so the height comes from the fixed aspect ratio.
    if (fullH <= 0) fullH = Math.round(screenW * CONTENT_ASPECT);
    float maxH = Math.round(dm.heightPixels * maxHeightFraction);
    // Example: maxH 1200 and fullH 1500 give scale 0.8. Min with 1 means short content is never
    // enlarged.
    float scale = Math.min(1f, maxH / (float) fullH);
    tp.height = fullH;
    target.setLayoutParams(tp);
    // The target keeps screen width and pivots at top centre, so reduced content leaves equal side
    // margins.
    target.setPivotX(screenW / 2f);
    target.setPivotY(0f);
    target.setScaleX(scale);
    target.setScaleY(scale);
    View bg = root.findViewById(ViewIds.gameSheetBg);
    if (bg instanceof ImageView && scale < 1f) {
      Drawable d = ((ImageView) bg).getDrawable();
      if (d != null && d.getConstantState() != null) {
        // When content is reduced, the host gets its own mutable copy of the sheet background
        // drawable, so the area around the scaled content is filled without sharing drawable state
        // with the ImageView.
        host.setBackground(d.getConstantState().newDrawable().mutate());
      }
    }
    ViewGroup.LayoutParams hp = host.getLayoutParams();
    // Layout height matches the visible scaled height so the sheet takes no more room than is
    // drawn.
    hp.height = Math.round((float) fullH * scale);
    host.setLayoutParams(hp);
  }

  /** Measure the stage at an EXACT width and unbounded height. Temporarily hides the sheet
   *  background so it doesn't count as content. */
  private void measureContent(View stage, int width) {
    View bgToHide = root != null ? root.findViewById(ViewIds.gameSheetBg) : null;
    // The background's own visibility is saved and restored, so this leaves the view state as it
    // found it.
    int saved = bgToHide != null ? bgToHide.getVisibility() : View.GONE;
    if (bgToHide != null) bgToHide.setVisibility(View.GONE);
    // An unspecified height makes the measured height the content's full natural height at the
    // given width.
    stage.measure(
        View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    if (bgToHide != null) bgToHide.setVisibility(saved);
  }

  private void applyRoomControls() {
    // Only onViewCreated calls this, so setRoomMode must be called before the view is created for
    // the controls to change.
    if (!roomMode || root == null) return;
    // Ids for both games are tried; whichever exists in the current layout is shown and wired.
    int[] minimizeRes = {ViewIds.minimizeGreedyLionSheetId, ViewIds.minimizeDeliciousSheetId};
    for (int minimizeResId : minimizeRes) {
      View minimize = root.findViewById(minimizeResId);
      if (minimize != null) {
        minimize.setVisibility(View.VISIBLE);
        minimize.setOnClickListener(v -> requestMinimize());
      }
    }
    int[] closeRes = {ViewIds.closeGreedyLionSheetId, ViewIds.closeDeliciousSheetId, ViewIds.backButtonId};
    for (int closeResId : closeRes) {
      View close = root.findViewById(closeResId);
      if (close == null) continue;
      if (roomCanClose) {
        close.setVisibility(View.VISIBLE);
        close.setOnClickListener(v -> requestClose());
      } else {
        // The back button turns INVISIBLE and keeps its space, while the other close views
        // collapse to GONE.
        close.setVisibility(closeResId == ViewIds.backButtonId ? View.INVISIBLE : View.GONE);
        close.setOnClickListener(null);
      }
    }
  }

  public void requestClose() {
    // In room mode a close request goes to the host only when closing is allowed and a callback
    // exists; otherwise it falls back to minimizing.
    if (!roomMode) { dismissAllowingStateLoss(); return; }
    if (roomCanClose && onCloseRequested != null) onCloseRequested.run();
    else requestMinimize();
  }

  public void requestMinimize() {
    // Without a host callback, minimizing dismisses the sheet.
    if (onMinimize != null) onMinimize.run();
    else dismissAllowingStateLoss();
  }

  /** Trustworthy wall-clock: device time normalized by the server offset. */
  private long now() { return System.currentTimeMillis() + clockOffset; }

  @Override public void onResume() {
    super.onResume();
    // Music resumes only if it was enabled; onPause paused it.
    if (musicEnabled && music != null && !music.isPlaying()) music.start();
    // An immediate fetch brings a stale state up to date rather than waiting for the ticker to
    // reach a boundary.
    refreshState();
    handler.post(ticker);
  }
  @Override public void onPause() {
    super.onPause();
    // onPause cleared the handler, so posting here restarts the ticker, which replays an
    // unfinished spin.
    if (music != null && music.isPlaying()) music.pause();
    // Removes every pending callback, including queued spin steps. onResume posts the ticker
    // again, and it replays a spin whose result was not shown yet.
    handler.removeCallbacksAndMessages(null);
    if (!resultShown) spinStarted = false;
  }

  @Override public void onDestroyView() {
    // Clearing the handler and releasing the player before root is nulled keeps posted steps and
    // music from touching a dead view.
    handler.removeCallbacksAndMessages(null);
    if (music != null) { music.release(); music = null; }
    if (resultSheet != null && resultSheet.isShowing()) resultSheet.dismiss();
    root = null;
    super.onDestroyView();
  }

  @Override public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    // The host callback runs on every dismissal path, including the close button, a finished
    // dismissAllowingStateLoss and a disabled game.
    if (onDismissed != null) onDismissed.run();
  }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), AppResourceIds.BottomSheetDialogTheme);
        if (dialog.getWindow() != null) {
            // No dimming, so what lies behind the sheet stays fully visible.
            dialog.getWindow().setDimAmount(0f);
            // Match system nav bar to the sheet's bottom color.
            dialog.getWindow().setNavigationBarColor(Color.parseColor("#2B1A0E"));
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        dialog.setOnShowListener(dialogInterface -> {
            View sheet = dialog.findViewById(DesignIds.design_bottom_sheet);
            if (sheet != null) {
                sheet.setBackgroundResource(android.R.color.transparent);
                // Expanded and not hideable with collapse skipped, so a swipe cannot collapse or
                // hide the sheet; room mode also disables dragging.
                final BottomSheetBehavior<View> b = BottomSheetBehavior.from(sheet);
                b.setState(BottomSheetBehavior.STATE_EXPANDED);
                b.setSkipCollapsed(true);
                b.setHideable(false);
                if (roomMode) {
                    b.setDraggable(false);
                }
            }
        });
        if (roomMode) {
            // Room mode: no tap-outside or back dismissal; back minimizes instead.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnKeyListener((d, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Acting only on ACTION_UP fires once per press, while returning true for both
                    // events keeps the dialog from handling back itself.
                    if (event.getAction() == KeyEvent.ACTION_UP) requestMinimize();
                    return true;
                }
                return false;
            });
        }
        return dialog;
    }

  @Override
  public void onStart() {
    super.onStart();
    if (getDialog() != null) {
      View s = getDialog().findViewById(DesignIds.design_bottom_sheet);
      // Only the bottom padding of the sheet container is zeroed; the other sides are kept.
      if (s != null) s.setPadding(s.getPaddingLeft(), s.getPaddingTop(),
                                  s.getPaddingRight(), 0);
    }
  }

  /** Debounced state fetch so overlapping ticks don't start parallel requests. */
  private void poll() {
    // polling is cleared in both callbacks of refreshState; direct refreshState calls bypass this
    // flag.
    if (polling) return;
    polling = true;
    refreshState();
  }

  /** One state fetch; closes the sheet if the game is disabled. */
  public void refreshState() {
    if (api == null) return;
    api.state(gameKey()).enqueue(new Callback<GameModels.StateResponse>() {
      @Override public void onResponse(Call<GameModels.StateResponse> c, Response<GameModels.StateResponse> r) {
        polling = false;
        // A response arriving after detach or view destruction is dropped.
        if (!isAdded() || root == null) return;
        GameModels.StateResponse s = r.body();
        // Errors and empty bodies are ignored; the ticker asks again on a later tick.
        if (!r.isSuccessful() || s == null) return;
        if (!s.enabled) {
          Toast.makeText(requireContext(),
              StringResources.game_closed_now, Toast.LENGTH_SHORT).show();
          dismissAllowingStateLoss();
          return;
        }
        applyState(s);
      }
      @Override public void onFailure(Call<GameModels.StateResponse> c, Throwable t) { polling = false; }
    });
  }

  // ============================================================ state → UI
  private void applyState(GameModels.StateResponse s) {
    state = s;
    // Example: serverTime 1,000,000 arriving when the device reads 998,000 gives an offset of
    // 2000, so now() runs 2 s ahead of the device clock.
    clockOffset = s.serverTime - System.currentTimeMillis();
    applyChips(s.chips);
    // round.id must not be null here, since equals is called on it.
    if (s.round != null && !s.round.id.equals(roundId)) {
      roundId = s.round.id;
      spinStarted = false;
      resultShown = false;
      betCards.clear();
      // Clearing bets and alpha for a new round also undoes the previous round's winner highlight.
      for (int i = 0; i < cards.length; i++) { myBets[i] = 0; if (cards[i] != null) cards[i].setAlpha(1f); }
      if (resultSheet != null && resultSheet.isShowing()) resultSheet.dismiss();
      if (roundTV != null) roundTV.setText(roundLabel(s));
    }
    showSpecialTimer(saladTV, s.saladSecondsLeft);
    showSpecialTimer(pizzaTV, s.pizzaSecondsLeft);

    for (int i = 0; i < cards.length; i++) {
      // Server totals replace local per-card values, including optimistic ones; betCards only
      // grows within a round, so a card whose value drops to 0 still counts toward the limit.
      String v = s.myBets == null ? null : s.myBets.get(String.valueOf(i + 1));
      myBets[i] = parse(v);
      if (myBets[i] > 0) betCards.add(i + 1);   // existing bets already occupy their cards
      showMyBet(i);
    }
    // Diamonds are taken from the server as they are, undoing any local deduction.
    if (s.balances != null) { diamonds = parse(s.balances.diamonds); if (diamondTV != null) diamondTV.setText(short_(diamonds)); }
    if (todayTV != null) todayTV.setText(short_(parse(s.todayWin)));
    if (s.me != null) {
      if (myNameTV != null && s.me.name != null) myNameTV.setText(s.me.name);
      loadAvatar(myAvatar, s.me.avatarUrl);
    }
    showStrip(s.history);
  }

  /** Merge the bet response: never lower a local bet, never raise the locally deducted balance. */
  private void applyBets(Map<String, String> bets, GameModels.Balances balances) {
    if (bets != null) {
      for (int i = 0; i < cards.length; i++) {
        long v = parse(bets.get(String.valueOf(i + 1)));
        // Example: two quick taps show 300 locally; a response written after the first tap says
        // 200, so 300 is kept.
        if (v > myBets[i]) myBets[i] = v;
        if (myBets[i] > 0) betCards.add(i + 1);
        showMyBet(i);
      }
    }
    if (balances != null) {
      long d = parse(balances.diamonds);
      // Example: the server says 900 while the local value is already 800, so 800 stays and is
      // displayed; only a lower server value is taken.
      if (d < diamonds) diamonds = d;
      else d = diamonds;
      if (diamondTV != null) diamondTV.setText(short_(d));
    }
  }

  /** Chip values configured on the server; the last value repeats for extra slots. */
  private void applyChips(List<Integer> values) {
    if (values == null || values.isEmpty()) return;
    // A zero first slot means the chips were never set, so the first load always selects a chip
    // below.
    boolean wasUnset = chips[0] == 0;
    boolean changed = false;
    for (int i = 0; i < chips.length; i++) {
      // Example: server values [100, 1000] with four slots give [100, 1000, 1000, 1000].
      int v = values.get(Math.min(i, values.size() - 1));
      if (v != chips[i]) { chips[i] = v; changed = true; }
    }
    if (!changed) return;
    // When chips are plain views, every TextView child of each chip group is relabelled with the
    // compact value.
    if (!chipsAreArt()) {
      for (int i = 0; i < chipViews.length; i++) {
        if (chipViews[i] instanceof ViewGroup) {
          ViewGroup vg = (ViewGroup) chipViews[i];
          for (int j = 0; j < vg.getChildCount(); j++) {
            View c = vg.getChildAt(j);
            if (c instanceof TextView) ((TextView) c).setText(short_(chips[i]));
          }
        }
      }
    }
    // With art chips, later value changes keep the current selection; the selection is reset only
    // on the first load.
    if (wasUnset || !chipsAreArt()) selectFirstVisibleChip();
  }

  private void showSpecialTimer(TextView tv, Integer secondsLeft) {
    if (tv == null) return;
    // A null or negative value hides the timer and clears its deadline.
    if (secondsLeft != null && secondsLeft >= 0) {
      long now = now();
      // Seconds become an absolute deadline on server time, so each ticker pass can count down
      // without new server data.
      tv.setTag(secondsLeft * 1000L + now);   // absolute deadline
      tv.setVisibility(View.VISIBLE);
      tickSpecialTimer(tv);
      return;
    }
    tv.setVisibility(View.GONE);
    tv.setTag(null);
  }

  private void tickSpecialTimer(TextView tv) {
    if (tv == null || !(tv.getTag() instanceof Long)) return;
    long left = Math.max(0, ((Long) tv.getTag() - now() + 999) / 1000);
    // Example: 3725 s left shows 1 hour and 125 / 60 = 2 minutes; 125 s left shows "02:05".
    if (left >= 3600) {
      tv.setText(getString(StringResources.game_special_in_hours, left / 3600, left % 3600 / 60));
      return;
    }
    tv.setText(String.format(Locale.US, "%02d:%02d", left / 60, left % 60));
  }

  private void showStrip(List<GameModels.HistoryDot> history) {
    int[] imgs = stripImages();
    for (int i = 0; i < strip.length; i++) {
      if (strip[i] == null) continue;
      // History entry i goes to strip slot i; slots without an entry or a known card turn
      // INVISIBLE and keep their place.
      Integer win = history != null && i < history.size() ? history.get(i).winCard : null;
      if (win != null && win >= 1 && win <= imgs.length) {
        strip[i].setVisibility(View.VISIBLE);
        strip[i].setImageResource(imgs[win - 1]);
      } else if (win != null && (win == SALAD_CARD || win == PIZZA_CARD)) {
        strip[i].setVisibility(View.VISIBLE);
        strip[i].setImageResource(specialStripImage(win));
      } else {
        strip[i].setVisibility(View.INVISIBLE);
      }
    }
  }

  public static int specialStripImage(int win) {
    // Any value other than SALAD_CARD gets the pizza icon.
    return win == SALAD_CARD ? DrawableIds.salad_icon : DrawableIds.pizza_icon;
  }

  // ============================================================ betting
  private void onCardTap(int card) {
    if (state == null || state.round == null) return;
    // Betting closes 500 ms before betEndsAt on server time.
    if (now() >= state.round.betEndsAt - 500) {
      Toast.makeText(requireContext(), StringResources.game_bet_time_over, Toast.LENGTH_SHORT).show();
      return;
    }
    // At most MAX_CARDS distinct cards per round; more bets on an already chosen card are always
    // allowed.
    if (!betCards.contains(card) && betCards.size() >= MAX_CARDS) {
      Toast.makeText(requireContext(), getString(StringResources.game_max_cards, MAX_CARDS), Toast.LENGTH_SHORT).show();
      return;
    }
    int amount = chip;
    // The check uses the local balance, which already includes earlier optimistic deductions.
    if (diamonds < amount) { showNoDiamonds(); return; }
    // Optimistic update; the server response or a refresh corrects it.
    betCards.add(card);
    myBets[card - 1] += amount;
    diamonds -= amount;
    showMyBet(card - 1);
    if (diamondTV != null) diamondTV.setText(short_(diamonds));
    api.bet(gameKey(), new GameModels.BetRequest(card, amount)).enqueue(new Callback<GameModels.BetResponse>() {
      @Override public void onResponse(Call<GameModels.BetResponse> c, Response<GameModels.BetResponse> r) {
        if (!isAdded() || root == null) return;
        GameModels.BetResponse b = r.body();
        // A rejected bet shows the server's message and refreshes, so the server totals overwrite
        // the optimistic values.
        if (r.isSuccessful() && b != null && b.success) {
          applyBets(b.myBets, b.balances);
          return;
        }
        Toast.makeText(requireContext(), errorOf(r), Toast.LENGTH_SHORT).show();
        refreshState();
      }
      @Override public void onFailure(Call<GameModels.BetResponse> c, Throwable t) {
        if (!isAdded()) return;
        Toast.makeText(requireContext(), StringResources.game_bet_failed, Toast.LENGTH_SHORT).show();
        refreshState();
      }
    });
  }

  private String errorOf(Response<?> r) {
    try {
      if (r.errorBody() != null) {
        // The error body is read once and parsed as an ApiError; any exception while reading or
        // parsing falls back to the generic text.
        ApiModels.ApiError e = new Gson().fromJson(r.errorBody().string(), ApiModels.ApiError.class);
        if (e != null && e.readable() != null) return e.readable();
      }
    } catch (Exception ignored) {}
    return getString(StringResources.game_bet_failed);
  }

  private void showNoDiamonds() {
    Dialog dialog = new Dialog(requireContext());
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(noDiamondsLayout());
    if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    CardView cancel = dialog.findViewById(ViewIds.cancelButtonId);
    if (cancel != null) cancel.setOnClickListener(v -> dialog.dismiss());
    CardView recharge = dialog.findViewById(ViewIds.rechargeButtonId);
    // The recharge button gets a ClickDispatcher holding this sheet and the dialog, with kind 26.
    if (recharge != null) recharge.setOnClickListener(new ClickDispatcher(this, dialog, (byte) 26));
    dialog.show();
  }

  public static void onRechargeDialogClick(WheelGameSheet sheet, Dialog dialog, View v) {
    // The prompt is closed before the recharge screen starts.
    dialog.dismiss();
    sheet.openRecharge();
  }

  // ============================================================ spin + result
  private void spinTo(int win, boolean immediate) {
    // Winners are worked out from the multipliers at the moment the spin starts.
    int[] winners = winnerIndexes(win);
    // Used when the spin phase has already passed: no animation, straight to the winners and the
    // result.
    if (immediate) {
      highlightAll(winners);
      showResult();
      return;
    }
    // Four laps of a running highlight, then the winners.
    int n = cards.length;
    // Example with 8 cards: 32 steps at (lap × 8 + k) × 150 ms, the last at 4650 ms; the result
    // step at 8 × 600 = 4800 ms falls exactly one step later.
    for (int lap = 0; lap < 4; lap++) {
      for (int k = 0; k < n; k++) {
        final int lit = k;
        handler.postDelayed(() -> {
          if (root == null) return;
          // The running highlight dims other cards to 0.7, while the final winner view dims losers
          // to 0.5.
          for (int i = 0; i < n; i++) if (cards[i] != null) cards[i].setAlpha(i == lit ? 1f : 0.7f);
        }, (lap * n + k) * 150L);
      }
    }
    handler.postDelayed(() -> applySpinResult(this, winners), n * 600L);
  }

  public static void applySpinResult(WheelGameSheet sheet, int[] winners) {
    // Skips when the view has gone before the delayed step ran.
    if (sheet.root == null) return;
    sheet.highlightAll(winners);
    sheet.showResult();
  }

  /** Card indexes that win: salad wins every x5 card, pizza every other card. */
  private int[] winnerIndexes(int win) {
    List<Integer> m = state != null ? state.multipliers : null;
    // A regular win maps card n to index n − 1.
    if (win != SALAD_CARD && win != PIZZA_CARD) return new int[]{win - 1};
    int[] buf = new int[cards.length];
    int j = 0;
    for (int i = 0; i < cards.length; i++) {
      // Multipliers come from the state by card index; missing ones default to 45 for indexes 0–3
      // and 5 from index 4. Salad picks cards with multiplier 5 and pizza the rest, so with
      // defaults and 8 cards salad gives 4–7 and pizza 0–3.
      int mult = m != null && i < m.size() && m.get(i) != null ? m.get(i) : (i >= 4 ? 5 : 45);
      if ((mult == 5) == (win == SALAD_CARD)) buf[j++] = i;
    }
    // Only the filled part of the buffer is returned.
    int[] out = new int[j];
    System.arraycopy(buf, 0, out, 0, j);
    return out;
  }

  private void showResult() {
    // Runs once per round; the refresh started here is asynchronous, so the texts below come from
    // the state already held.
    if (resultShown || !isAdded() || state == null || state.round == null) return;
    resultShown = true;
    refreshState();

    BottomSheetDialog sheet = new BottomSheetDialog(requireContext(), AppResourceIds.CustomBottomSheetDialogTheme);
    sheet.setContentView(resultLayout());
    sheet.setCanceledOnTouchOutside(true);
    View tile = sheet.findViewById(ViewIds.resultRootId);
    if (tile != null) {
      ViewGroup.LayoutParams lp = tile.getLayoutParams();
      // The result tile takes half the screen height and opens fully expanded.
      lp.height = Math.round(getResources().getDisplayMetrics().heightPixels * 0.5f);
      tile.setLayoutParams(lp);
      sheet.getBehavior().setSkipCollapsed(true);
      sheet.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
    }
    if (sheet.getWindow() != null) sheet.getWindow().setDimAmount(0f);
    resultSheet = sheet;
    TextView nm = sheet.findViewById(resultTitleId());
    if (nm != null) nm.setText(getString(StringResources.game_round_result, roundLabel(state)));
    ImageView wImg = sheet.findViewById(ViewIds.winnerImgId);
    Integer win = state.round.winCard;
    int[] imgs = resultImages();
    if (wImg != null && win != null && win >= 1 && win <= imgs.length) {
      wImg.setImageResource(imgs[win - 1]);
      wImg.startAnimation(AnimationUtils.loadAnimation(requireContext(), AnimIds.winner_shake));
    } else if (wImg != null && win != null && (win == SALAD_CARD || win == PIZZA_CARD)) {
      wImg.setImageResource(specialResultImage(win));
      wImg.startAnimation(AnimationUtils.loadAnimation(requireContext(), AnimIds.winner_shake));
      // Special wins also show a long toast naming the special.
      Toast.makeText(requireContext(), win == SALAD_CARD ? StringResources.game_salad_win :
          StringResources.game_pizza_win, Toast.LENGTH_LONG).show();
    }
    // "my spending" computed locally from myBets.
    long spendTotal = 0; for (long v : myBets) spendTotal += v;
    TextView mySpending = sheet.findViewById(ViewIds.mySpendingTVId);
    if (mySpending != null) mySpending.setText(short_(spendTotal));
    TextView myEarn = sheet.findViewById(ViewIds.myEarningsTVId);
    if (myEarn != null) myEarn.setText(short_(parse(state.myWin)));
    TextView pn = sheet.findViewById(ViewIds.myProfileNameId);
    if (pn != null && state.me != null && state.me.name != null) pn.setText(state.me.name);
    ImageView av = sheet.findViewById(ViewIds.circleImageView2);
    loadAvatar(av, state.me != null ? state.me.avatarUrl : null);
    TextView rd = sheet.findViewById(ViewIds.diamondTVId);
    if (rd != null) rd.setText(short_(diamonds));
    TextView today = sheet.findViewById(ViewIds.todayMyEarningsTVId);
    if (today != null) today.setText(short_(parse(state.todayWin)));
    hide(sheet.findViewById(ViewIds.autoPlayId));
    // Top-3 winners of this round.
    int[] imgs3 = {ViewIds.topEarnersImgTV_1Id, ViewIds.topEarnersImgTV_2Id, ViewIds.topEarnersImgTV_3Id};
    int[] nms3  = {ViewIds.topEarnersNameTV_1Id, ViewIds.topEarnersNameTV_2Id, ViewIds.topEarnersNameTV_3Id};
    int[] gms3  = {ViewIds.topEarnersGemsTV_1Id, ViewIds.topEarnersGemsTV_2Id, ViewIds.topEarnersGemsTV_3Id};
    for (int i = 0; i < 3; i++) {
      GameModels.Winner w = state.roundTop != null && i < state.roundTop.size() ? state.roundTop.get(i) : null;
      TextView n3 = sheet.findViewById(nms3[i]);
      TextView g3 = sheet.findViewById(gms3[i]);
      // A missing or empty winner name shows an em dash, and a missing winner shows 0.
      if (n3 != null) n3.setText(w != null && w.name != null && !w.name.isEmpty() ? w.name : "\u2014");
      if (g3 != null) g3.setText(w != null ? short_(parse(w.won)) : "0");
      loadAvatar((ImageView) sheet.findViewById(imgs3[i]), w != null ? w.avatarUrl : null);
    }
    TextView closeTV = sheet.findViewById(ViewIds.showTimerId);
    if (closeTV != null) closeTV.setOnClickListener(v -> sheet.dismiss());

    // Count down to the round's end, then close the sheet.
    long left = Math.max(1000, state.round.endsAt - now());

    // Ticks show whole seconds rounded down, and the label is updated only while attached; the
    // sheet closes when the count ends.
    new CountDownTimer(left, 1000) {
      @Override public void onTick(long ms) {
        if (closeTV != null && isAdded()) closeTV.setText(closeCountdown(ms / 1000));
      }
      @Override public void onFinish() {
        if (sheet.isShowing()) sheet.dismiss();
      }
    }.start();

    // Any exception from showing is ignored, leaving the sheet unshown.
    try { sheet.show(); } catch (Exception ignored) {}
  }

  // ============================================================ helpers
  /** Compact amount: 999 → "999", 1700 → "1.7K", 1100000 → "1.1M". */
  public static String short_(long v) {
    // Example: 1999 gives 1.999, formatted "2.0" and trimmed to "2K"; 999999 gives "1000K" because
    // the millions branch starts at 1000000. Values below 1000, negatives included, stay as plain
    // digits.
    if (v >= 1000000) return trim(v / 1_000_000.0) + "M";
    if (v >= 1000) return trim(v / 1000.0) + "K";
    return String.valueOf(v);
  }
  private static String trim(double d) {
    String t = String.format(Locale.US, "%.1f", d);
    // Formatting uses Locale.US so the decimal separator is always a dot, which the ".0" check
    // relies on.
    return t.endsWith(".0") ? t.substring(0, t.length() - 2) : t;
  }
  /**
   * Null, empty or non-numeric text counts as 0, so a bad server field never throws.
   */
  public static long parse(String s) { if (s == null || s.isEmpty()) return 0;
    try { return Long.parseLong(s); } catch (NumberFormatException e) { return 0; } }
  /**
   * Ids longer than four characters are cut to their last four.
   */
  private static String shortRound(String id) { if (id == null) return ""; return id.length() > 4 ? id.substring(id.length() - 4) : id; }

  /**
   * A positive round number wins; otherwise the shortened round id, or an empty label.
   */
  private static String roundLabel(GameModels.StateResponse s) { return s.roundNumber > 0 ? String.valueOf(s.roundNumber) : (s.round != null ? shortRound(s.round.id) : ""); }

  private void showMyBet(int i) {
    // A zero bet clears the label.
    if (youClicks[i] == null) return;
    youClicks[i].setText(myBets[i] > 0 ? getString(StringResources.game_you_bet, short_(myBets[i])) : "");
  }

  /**
   * isShown requires the view and all its ancestors to be visible; with none visible, slot 0 is
   * tried.
   */
  public void selectFirstVisibleChip() { for (int i = 0; i < chipViews.length; i++) { if (chipViews[i] != null && chipViews[i].isShown()) { selectChip(i); return; } } selectChip(0); }
  /**
   * Out-of-range slots and unset or zero values are ignored; the chosen chip shrinks to 0.9 and
   * the others return to 1.
   */
  public void selectChip(int i) { if (chips == null || i < 0 || i >= chips.length || chips[i] <= 0) return;
    chip = chips[i]; for (int j = 0; j < chipViews.length; j++) if (chipViews[j] != null) chipViews[j].animate().scaleX(j == i ? .9f : 1f).scaleY(j == i ? .9f : 1f).setDuration(150).start();
  }
  /** WheelClickListener's kinds: 0 a tap on card n (from 1), 1 a tap on chip slot i. */
  public static void onPrimaryClick(WheelGameSheet sheet, int card, View v) { sheet.onCardTap(card); }
  public static void onSecondaryClick(WheelGameSheet sheet, int slot, View v) { sheet.selectChip(slot); }
  /**
   * Subclasses return true when the chip artwork already shows its value, which stops applyChips
   * from writing text labels.
   */
  public boolean chipsAreArt() { return false; }
  /**
   * Does nothing once the fragment is detached, since starting an activity needs a context.
   */
  private void openRecharge() { if (isAdded()) startActivity(new Intent(requireContext(), Recharge_from_Reseller_Activity.class)); }

  public static void hide(View v) { if (v != null) v.setVisibility(View.GONE); }
  /** "Close in Ns" text for the result sheet (per-game wording). */
  public String closeCountdown(long sec) { return getString(StringResources.game_close_in, sec); }

  private void highlight(int index) {
    for (int i = 0; i < cards.length; i++) if (cards[i] != null) cards[i].setAlpha(i == index ? 1.0f : 0.5f);
  }

  /**
   * Winners stay fully opaque and all other cards drop to 0.5.
   */
  private void highlightAll(int[] win) {
    Set<Integer> w = new HashSet<>();
    for (int x : win) w.add(x);
    for (int i = 0; i < cards.length; i++) if (cards[i] != null) cards[i].setAlpha(w.contains(i) ? 1.0f : 0.5f);
  }

  /**
   * 0 means no music for this game.
   */
  public int musicRes() { return 0; }

  private void setVolume(int level) {
    if (music != null) {
      // The 0–100 level becomes a 0.0–1.0 player volume for both channels, so 20 gives 0.2.
      float v = level / 100f;
      music.setVolume(v, v);
    }
  }

  public int specialResultImage(int win) {
    // Any value other than SALAD_CARD gets the pizza result image.
    return win == SALAD_CARD ? DrawableIds.winner_img_salad : DrawableIds.winner_img_pizza;
  }

  /**
   * Avatars load only while attached; the same sample image is the placeholder and the error
   * image.
   */
  private void loadAvatar(ImageView target, String url) { if (target != null && isAdded()) Glide.with(this).load(PreviewUrlResolver.resolve(url)).placeholder(DrawableIds.sample_profile_img).error(DrawableIds.sample_profile_img).into(target); }

  /** Top earner shown under the sheet scores: first row of the leaderboard. */
  private void loadTopEarner() {
    // Fetched once per view creation; failures or an empty list leave the views as inflated.
    api.leaderboard(gameKey()).enqueue(new Callback<GameModels.LeaderboardResponse>() {
      @Override public void onResponse(Call<GameModels.LeaderboardResponse> c, Response<GameModels.LeaderboardResponse> resp) {
        if (!isAdded() || root == null) return;
        GameModels.LeaderboardResponse b = resp.body();
        if (b == null || b.items == null || b.items.isEmpty()) return;
        GameModels.LeaderItem w = b.items.get(0);
        if (topNameTV != null) topNameTV.setText(w.name);
        if (topGemsTV != null) topGemsTV.setText(short_(parse(w.won)));
        loadAvatar(topAvatar, w.avatarUrl);
      }
      @Override public void onFailure(Call<GameModels.LeaderboardResponse> c, Throwable t) {}
    });
  }

  // ---- in-sheet leaderboard, history and music ----
  public void showHistory(int layout) {
    BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), AppResourceIds.CustomBottomSheetDialogTheme);
    dialog.setContentView(layout);
    RecyclerView list = dialog.findViewById(ViewIds.historyRecyclerViewId);
    if (list != null) {
      list.setLayoutManager(new LinearLayoutManager(requireContext()));
      api.history(gameKey()).enqueue(new Callback<GameModels.HistoryResponse>() {
        @Override public void onResponse(Call<GameModels.HistoryResponse> c, Response<GameModels.HistoryResponse> resp) {
          GameModels.HistoryResponse b = resp.body();
          if (isAdded() && b != null && b.items != null) {
            list.setAdapter(new GreedyHistoryAdapter(b.items, stripImages()));
          }
        }
        @Override public void onFailure(Call<GameModels.HistoryResponse> c, Throwable t) {}
      });
    }
    dialog.show();
  }

  public void showLeaderboard() {
    BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), AppResourceIds.CustomBottomSheetDialogTheme);
    dialog.setContentView(leaderboardLayout());
    RecyclerView list = dialog.findViewById(ViewIds.leaderRecyclerViewId);
    if (list != null) {
      list.setLayoutManager(new LinearLayoutManager(requireContext()));
      api.leaderboard(gameKey()).enqueue(new Callback<GameModels.LeaderboardResponse>() {
        @Override public void onResponse(Call<GameModels.LeaderboardResponse> c, Response<GameModels.LeaderboardResponse> resp) {
          GameModels.LeaderboardResponse b = resp.body();
          if (isAdded() && b != null && b.items != null) {
            list.setAdapter(new GreedyLeaderboardAdapter(b.items, leaderboardItemLayout()));
          }
        }
        @Override public void onFailure(Call<GameModels.LeaderboardResponse> c, Throwable t) {}
      });
    }
    dialog.show();
  }

  /**
   * The slider applies the volume live and saves it on every change; onViewCreated reads it back.
   */
  public void showMusic(int layout, int seekBarId) {
    BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), AppResourceIds.CustomBottomSheetDialogTheme);
    View view = LayoutInflater.from(requireContext()).inflate(layout, null);
    dialog.setContentView(view);
    SeekBar bar = view.findViewById(seekBarId);
    if (bar != null) {
      bar.setProgress(volume);
      bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
        @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
          volume = progress;
          setVolume(progress);
          // Raising above 0 enables and starts music that is not playing, while moving to 0 only
          // silences it.
          if (progress > 0 && music != null && !music.isPlaying()) {
            musicEnabled = true;
            music.start();
          }
          requireContext().getSharedPreferences(MUSIC_PREFS, Context.MODE_PRIVATE).edit()
              .putInt(KEY_VOLUME, progress).apply();
        }
        @Override public void onStartTrackingTouch(SeekBar seekBar) {}
        @Override public void onStopTrackingTouch(SeekBar seekBar) {}
      });
    }
    dialog.show();
  }

  /**
   * The view shrinks to 0.96 over 100 ms, and the end action restores it and runs the action.
   */
  public void press(View v, Runnable r) { v.animate().scaleX(.96f).scaleY(.96f).setDuration(100).withEndAction(() -> runPressAnimation(v, r)).start(); }
  public static void runPressAnimation(View v, Runnable r) { v.animate().scaleX(1f).scaleY(1f).setDuration(100).start(); r.run(); }
  /**
   * The maximum is never below f, so the wheel limit is at least the whole-content fraction.
   */
  public void setHeightFraction(float f, float max) { heightFraction = f; maxHeightFraction = Math.max(f, max); }
  public void setMusicEnabled(boolean musicEnabled) { this.musicEnabled = musicEnabled; }
  public void setOnDismissed(Runnable onDismissed) { this.onDismissed = onDismissed; }

  /** Room mode: the sheet can't be cancelled; minimize/close go to the host. */
  public void setRoomMode(boolean roomCanClose, Runnable onMinimize, Runnable onCloseRequested) {
    roomMode = true;
    this.roomCanClose = roomCanClose;
    this.onMinimize = onMinimize;
    this.onCloseRequested = onCloseRequested;
    setCancelable(false);
  }

  // ---------------------------------------------------------------- per-game binding
  /** Bind per-game-only views. Called once after the layout is inflated. */
  public abstract void bindExtras(View v);
  /**
   * The order sets card numbers, first id being card 1.
   */
  public abstract int[] cardIds();
  public abstract int[] chipIds();
  /**
   * Sent with every state, bet, history and leaderboard call.
   */
  public abstract String gameKey();
  /** The game_fragment layout this game uses. */
  public abstract int layoutRes();
  public abstract int leaderboardItemLayout();
  public abstract int leaderboardLayout();
  public abstract int noDiamondsLayout();
  /**
   * Indexed by card number minus one, as in showResult.
   */
  public abstract int[] resultImages();
  public abstract int resultLayout();
  public abstract int resultTitleId();
  /**
   * Slot order matches the order of the history list.
   */
  public abstract int[] stripIds();
  /**
   * Indexed by card number minus one; also passed to the history adapter.
   */
  public abstract int[] stripImages();
  /**
   * Parallel to cardIds(), holding each card's bet label.
   */
  public abstract int[] youIds();
}

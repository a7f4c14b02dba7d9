/*
 * Lets a user open one of three supported games as a bottom sheet, either privately or as a
 * room-wide game. The private path loads the enabled list from the server, keeps the keys this
 * launcher can open, shows an icon picker and opens the chosen sheet under one fragment tag, so
 * only one game sheet exists at a time. The room path posts the choice to the server, broadcasts
 * it through the host, then applyRoomGame opens or closes the sheet. One static RoomState, tied to
 * a single activity by a weak reference, tracks the key, the shown sheet, a pending request and
 * whether a floating bubble stands in for the sheet. Sheet minimize and dismiss callbacks feed
 * back into that state.
 */
package com.calbetro.probasilive.games;

import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.calbetro.probasilive.games.car.CarGameBottomSheetDialogFragment;
import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.model.ApiModels;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.AppResourceIds;
import unnamed.DesignIds;
import unnamed.DrawableIds;
import unnamed.GameAccess;
import com.google.gson.Gson;
import androidx.lifecycle.DefaultLifecycleObserver;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import unnamed.StringResources;
import unnamed.ViewIds;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.LifecycleOwner;

/**
 * Single place that knows every game we ship.
 *
 * Two flows:
 *  - open(activity, key) / showPicker(activity): fetch the enabled games list and open the picked
 *    game locally.
 *  - Room flow: startForRoom(activity, key) posts the selection to the room, then
 *    applyRoomGame(activity, host, key) opens/closes the room-wide sheet and remembers the key so
 *    the bubble can reopen it.
 */
public final class GameLauncher {

    /**
     * Fragment tag shared by private and room sheets; both paths look it up to avoid stacking a
     * second game sheet.
     */
    private static final String TAG_GAME = "game_sheet";
    /**
     * View tag that lets showBubble add at most one bubble and lets removeBubble find it in
     * whichever parent it was put.
     */
    private static final String TAG_BUBBLE = "room_game_bubble";

    private GameLauncher() {}

    // ───── picker list ─────

    public interface OnPick { void pick(String gameKey); }

    /** Fetch the enabled games list then show the grid picker. */
    public static void showPicker(FragmentActivity activity) {
        if (!GameAccess.isAllowed()) {
            Toast.makeText(activity, GameAccess.blockedMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        // A game sheet is already up, so the list is not fetched again.
        if (activity.getSupportFragmentManager().findFragmentByTag(TAG_GAME) != null) return;
        loadList(activity, key -> open(activity, key));
    }

    /**
     * Room entry: the host picks a game for the room; others reopen the running game or get the
     * local picker.
     */
    public static void showPicker(FragmentActivity activity, RoomGameHost host) {
        // A controller picks for the whole room and skips the access gate; other users need access
        // because they may fall through to the private picker.
        if (!host.canControlGame() && !GameAccess.isAllowed()) {
            Toast.makeText(activity, GameAccess.blockedMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        // A running room game comes first: everyone gets its sheet back through restore, and
        // non-controllers also see a toast saying a game is running.
        if (state(activity, host).key != null) {
            if (!host.canControlGame()) {
                Toast.makeText(activity, StringResources.game_room_running, Toast.LENGTH_SHORT).show();
            }
            restore(activity);
            return;
        }
        if (!host.canControlGame()) {
            showPicker(activity);
            return;
        }
        if (host.pkActive()) {
            Toast.makeText(activity, StringResources.game_room_pk_running, Toast.LENGTH_SHORT).show();
            return;
        }
        loadList(activity, game -> startForRoom(activity, game));
    }

    private static void loadList(FragmentActivity activity, OnPick pick) {
        GameApi api = ApiClient.get(activity).create(GameApi.class);
        api.list().enqueue(new Callback<GameModels.ListResponse>() {
            @Override public void onResponse(Call<GameModels.ListResponse> call, Response<GameModels.ListResponse> response) {
                // The callback may arrive after the activity finished, so it stops before touching
                // any UI.
                if (activity.isFinishing() || activity.isDestroyed()) return;
                GameModels.ListResponse body = response.body();
                ArrayList<GameModels.GameItem> games = new ArrayList<>();
                if (body != null && body.games != null) {
                    for (GameModels.GameItem g : body.games) {
                        // Keeps only enabled items with a key open() can handle; for example,
                        // greedy_lion enabled, car disabled and an unknown key enabled leave just
                        // greedy_lion.
                        if (g.enabled && isKnown(g.key)) games.add(g);
                    }
                }
                // Also reached when the body is null, as Retrofit gives for a non-2xx response.
                if (games.isEmpty()) {
                    Toast.makeText(activity, StringResources.games_none, Toast.LENGTH_SHORT).show();
                    return;
                }
                showGameList(activity, games, pick);
            }

            @Override public void onFailure(Call<GameModels.ListResponse> call, Throwable t) {
                if (activity.isFinishing() || activity.isDestroyed()) return;
                Toast.makeText(activity, StringResources.games_loading_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Opens the game only for this user, unless a game sheet is already showing. */
    public static void open(FragmentActivity activity, String key) {
        if (activity.getSupportFragmentManager().findFragmentByTag(TAG_GAME) != null) return;
        // The car game has its own sheet class; it is told not to close the activity when
        // dismissed.
        if ("car".equals(key)) {
            CarGameBottomSheetDialogFragment sheet = new CarGameBottomSheetDialogFragment();
            sheet.setHeightFraction(HEIGHT_FRACTION, MAX_HEIGHT_FRACTION);
            sheet.setCloseActivityOnDismiss(false);
            sheet.show(activity.getSupportFragmentManager(), TAG_GAME);
            return;
        }
        WheelGameSheet sheet;
        if ("greedy_lion".equals(key)) {
            sheet = new GreedyLionSheet();
        } else if ("delicious".equals(key)) {
            sheet = new DeliciousSheet();
        } else {
            // Unknown keys open nothing.
            return;
        }
        setSheetHeight(sheet);
        sheet.setMusicEnabled(false);
        sheet.show(activity.getSupportFragmentManager(), TAG_GAME);
    }

    // ───── room-wide: open the game sheet + remember it ─────

    public static final class RoomState {
        /**
         * host is the latest host passed in; key is the room game or null; roomSheet is the sheet
         * this launcher last showed, compared by identity in callbacks to ignore older sheets;
         * busy blocks a second server post; minimized means the bubble replaces the sheet.
         */
        RoomGameHost host; String key; Object roomSheet; boolean busy; boolean minimized;
        WeakReference<FragmentActivity> owner;

        private RoomState() {}
    }

    public interface RoomGameHost {
        boolean canControlGame();
        boolean pkActive();
        String roomId();
        void broadcastGame(String key);
    }

    /**
     * Only one activity's room is tracked at any time.
     */
    private static RoomState room = new RoomState();

    /** Returns the room state of this activity, starting a fresh one when the activity changed. */
    private static RoomState state(FragmentActivity activity, RoomGameHost newHost) {
        // A different activity discards the old state. The destroy observer resets it only if this
        // activity still owns it, so a late destroy of a replaced activity changes nothing.
        if (room.owner == null || room.owner.get() != activity) {
            room = new RoomState();
            room.owner = new WeakReference<>(activity);
            activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override public void onDestroy(LifecycleOwner owner) {
                    if (room.owner != null && room.owner.get() == activity) room = new RoomState();
                }
            });
        }
        // Passing null keeps the stored host, so internal callers can read the state without
        // replacing it.
        if (newHost != null) room.host = newHost;
        return room;
    }

    /** True while a room game runs in this activity's room (a PK may not start then). */
    public static boolean isRoomGameActive(FragmentActivity activity) {
        // Reads the field directly rather than through state(), so the check never resets or
        // creates state.
        return room.owner != null && room.owner.get() == activity && room.key != null;
    }

    /**
     * Apply {@code key} (null = game stopped) for the current room host. Opens/closes the sheet and
     * reconciles the bubble. Safe to call often.
     */
    public static void applyRoomGame(FragmentActivity activity, RoomGameHost host, String key) {
        if (activity.isFinishing() || activity.isDestroyed()) return;
        if (key != null) {
            // For example " car " becomes "car", while an empty or unknown key becomes null and is
            // handled as the game being stopped.
            key = key.trim();
        }
        if (key != null && (key.isEmpty() || !isKnown(key))) key = null;

        RoomState st = state(activity, host);
        if (Objects.equals(key, st.key)) {
            // Same game as before: only bring back the bubble or the sheet if it is missing.
            if (key == null) return;
            // showBubble does nothing if the bubble already exists, so repeated calls stay cheap.
            if (st.minimized) {
                showBubble(activity);
                return;
            }
            if (st.roomSheet != null && isGameShowing(activity)) return;
            dismissQuiet(activity);
            openRoomSheet(activity, st);
            return;
        }

        // A change of game clears minimize and the bubble and removes the old sheet before opening
        // the new one; a null key only tears down.
        st.key = key;
        st.minimized = false;
        removeBubble(activity);
        dismissQuiet(activity);
        if (key != null) openRoomSheet(activity, st);
    }

    private static void openRoomSheet(FragmentActivity activity, RoomState st) {
        if (st.key == null || st.host == null) return;
        FragmentManager fm = activity.getSupportFragmentManager();
        // show() is not allowed after state is saved; the key stays set, so a later call with the
        // same key reopens the sheet.
        if (fm.isStateSaved()) return;
        // Only a controller may close the game for everyone; minimizing is allowed for all.
        boolean host = st.host.canControlGame();
        String gameKey = st.key;
        if ("car".equals(gameKey)) {
            CarGameBottomSheetDialogFragment sheet = new CarGameBottomSheetDialogFragment();
            sheet.setHeightFraction(HEIGHT_FRACTION, MAX_HEIGHT_FRACTION);
            sheet.setCloseActivityOnDismiss(false);
            sheet.setCanClose(host);
            sheet.setCanMinimize(true);
            sheet.setOnMinimizeListener(() -> onCarSheetMinimized(activity, sheet));
            sheet.setInteractionListener(() -> minimize(activity));
            sheet.setOnDismissListener(() -> onCarSheetGone(activity, sheet));
            // Stored before show so the dismiss callbacks can tell that this sheet is the current
            // one.
            st.roomSheet = sheet;
            sheet.show(fm, TAG_GAME);
        } else {
            WheelGameSheet sheet;
            if ("greedy_lion".equals(gameKey)) {
                sheet = new GreedyLionSheet();
            } else if ("delicious".equals(gameKey)) {
                sheet = new DeliciousSheet();
            } else {
                return;
            }
            setSheetHeight(sheet);
            sheet.setMusicEnabled(false);
            // The close action posts a null game for the whole room rather than just dismissing
            // locally.
            sheet.setRoomMode(host, () -> minimize(activity), () -> closeForAll(activity));
            sheet.setOnDismissed(() -> onWheelSheetGone(activity, sheet));
            st.roomSheet = sheet;
            sheet.show(fm, TAG_GAME);
        }
    }

    private static boolean isGameShowing(FragmentActivity activity) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(TAG_GAME);
        // A sheet already being removed counts as not showing.
        return f != null && f.isAdded() && !f.isRemoving();
    }

    /** Hides the room game sheet and shows the bubble in its place. */
    public static void minimize(FragmentActivity activity) {
        RoomState st = state(activity, null);
        if (st.key == null) return;
        // Set before dismissQuiet, which clears roomSheet first, so the dismiss callback of this
        // sheet sees a mismatch and returns without adding a second bubble.
        st.minimized = true;
        dismissQuiet(activity);
        showBubble(activity);
    }

    private static void onCarSheetMinimized(FragmentActivity activity, CarGameBottomSheetDialogFragment sheet) {
        RoomState st = room;
        // A sheet that is no longer current is ignored.
        if (st.roomSheet != sheet) return;
        st.minimized = true;
        st.roomSheet = null;
        showBubble(activity);
    }

    public static void onWheelSheetGone(FragmentActivity activity, WheelGameSheet sheet) {
        onRoomSheetGone(activity, sheet, false);
    }

    private static void onCarSheetGone(FragmentActivity activity, CarGameBottomSheetDialogFragment sheet) {
        onRoomSheetGone(activity, sheet, true);
    }

    private static void onRoomSheetGone(FragmentActivity activity, Object sheet, boolean closeRoom) {
        if (activity.isFinishing() || activity.isDestroyed()) return;
        // Returns while the activity is finishing, destroyed or changing configuration, leaving
        // the state untouched.
        if (activity.isChangingConfigurations()) return;
        RoomState st = state(activity, null);
        if (st.roomSheet != sheet) return;
        st.roomSheet = null;
        if (st.key == null || st.minimized) return;
        // A car sheet closed by a controller ends the game for the whole room; any other dismissal
        // minimizes to the bubble.
        if (closeRoom && st.host != null && st.host.canControlGame()) {
            closeForAll(activity);
            return;
        }
        st.minimized = true;
        showBubble(activity);
    }

    static void startForRoom(FragmentActivity activity, String gameKey) {
        RoomState st = state(activity, null);
        RoomGameHost host = st.host;
        // Uses the host stored by the room showPicker; server first, then broadcast, then the
        // local sheet.
        if (host == null) return;
        if (host.pkActive()) {
            Toast.makeText(activity, StringResources.game_room_pk_running, Toast.LENGTH_SHORT).show();
            return;
        }
        postRoomGame(activity, st, gameKey, () -> {
            // st.host is read when the response arrives, so a host set while the request was
            // pending is the one used.
            RoomGameHost current = st.host;
            if (current == null) return;
            current.broadcastGame(gameKey);
            applyRoomGame(activity, st.host, gameKey);
        });
    }

    private static void closeForAll(FragmentActivity activity) {
        RoomState st = state(activity, null);
        if (st.host == null) return;
        postRoomGame(activity, st, null, () -> {
            RoomGameHost current = st.host;
            if (current == null) return;
            current.broadcastGame(null);
            applyRoomGame(activity, st.host, null);
        });
    }

    /**
     * Runs on a bubble tap or when the picker is reopened; the sheet is rebuilt only if it is
     * missing.
     */
    private static void restore(FragmentActivity activity) {
        RoomState st = state(activity, null);
        st.minimized = false;
        removeBubble(activity);
        if (st.key != null && (st.roomSheet == null || !isGameShowing(activity))) {
            dismissQuiet(activity);
            openRoomSheet(activity, st);
        }
    }

    private static void dismissQuiet(FragmentActivity activity) {
        RoomState st = room;
        // Cleared before dismissing so the old sheet's dismiss callback no longer matches and does
        // not minimize or close the room.
        st.roomSheet = null;
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment old = fm.findFragmentByTag(TAG_GAME);
        if (old instanceof DialogFragment) {
            ((DialogFragment) old).dismissAllowingStateLoss();
            // Runs the removal right away so a new sheet can be added under the same tag; an
            // IllegalStateException, such as one thrown during another transaction, is ignored.
            try { fm.executePendingTransactions(); } catch (IllegalStateException ignored) {}
        }
    }

    private static void showBubble(FragmentActivity activity) {
        ViewGroup root = activity.findViewById(android.R.id.content);
        if (root == null || root.findViewWithTag(TAG_BUBBLE) != null) return;
        float d = activity.getResources().getDisplayMetrics().density;
        android.widget.ImageView bubble = new android.widget.ImageView(activity);
        bubble.setTag(TAG_BUBBLE);
        bubble.setImageResource(DrawableIds.party_game_icon);
        bubble.setContentDescription(activity.getString(StringResources.game_room_open));
        bubble.setOnClickListener(v -> restore(activity));

        ViewGroup controls = null;
        ViewGroup.LayoutParams controlParams = null;
        // If the share_1Id view sits in a LinearLayout, the bubble is inserted just before it at
        // the same width and height.
        View moveSource = activity.findViewById(ViewIds.share_1Id);
        if (moveSource != null && moveSource.getParent() instanceof LinearLayout) {
            controls = (LinearLayout) moveSource.getParent();
            ViewGroup.LayoutParams sourceParams = moveSource.getLayoutParams();
            controlParams = new LinearLayout.LayoutParams(sourceParams.width,
                    sourceParams.height);
        }
        ViewGroup.LayoutParams cp;
        if (controls != null && controlParams != null) {
            cp = controlParams;
            bubble.setBackgroundResource(DrawableIds.live_game_bubble_bg);
            // For example, density 3 gives 21 px of padding on each side.
            int padding = (int) (7 * d);
            bubble.setPadding(padding, padding, padding, padding);
            controls.addView(bubble, controls.indexOfChild(moveSource), cp);
            return;
        }

        // Fallback: a 44 dp square at the bottom end of the content root, 12 dp from the end edge.
        bubble.setElevation(24 * d);
        int size = (int) (44 * d);
        FrameLayout.LayoutParams fp = new FrameLayout.LayoutParams(size, size,
                Gravity.END | Gravity.BOTTOM);
        fp.setMarginEnd((int) (12 * d));
        // Keep the bubble above the navigation bar inset.
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(root);
        // With density 2 and a 96 px navigation inset, the margin is 96 + 116 = 212 px.
        fp.bottomMargin = (insets == null ? 0 : insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
                + (int) (58 * d);
        root.addView(bubble, fp);
        bubble.bringToFront();
    }

    private static void removeBubble(FragmentActivity activity) {
        ViewGroup root = activity.findViewById(android.R.id.content);
        if (root == null) return;
        View v = root.findViewWithTag(TAG_BUBBLE);
        if (v != null && v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
    }

    // ───── internals ─────

    private static boolean isKnown(String k) {
        // The set of openable games, used both to filter the server list and to validate room
        // keys.
        return "greedy_lion".equals(k) || "delicious".equals(k) || "car".equals(k);
    }

    private static void setSheetHeight(WheelGameSheet sheet) {
        // Delicious gets a taller pair of fractions than the other wheel games.
        if (sheet instanceof DeliciousSheet) {
            sheet.setHeightFraction(DELICIOUS_HEIGHT_FRACTION, DELICIOUS_MAX_HEIGHT_FRACTION);
        } else {
            sheet.setHeightFraction(HEIGHT_FRACTION, MAX_HEIGHT_FRACTION);
        }
    }

    /** Post the room's game change to the server, then run onSuccess. */
    private static void postRoomGame(FragmentActivity activity, RoomState st, String gameKey, Runnable onSuccess) {
        String roomId = st.host == null ? null : st.host.roomId();
        // A missing room id or a request already in flight drops the call without any callback.
        if (roomId == null || roomId.isEmpty() || st.busy) return;
        st.busy = true;

        RoomGameApi api = ApiClient.get(activity).create(RoomGameApi.class);
        api.set(roomId, new RoomGameApi.Request(gameKey)).enqueue(new Callback<RoomGameApi.Response>() {
            @Override public void onResponse(Call<RoomGameApi.Response> call, Response<RoomGameApi.Response> response) {
                // Cleared before the finishing check, so the flag resets even if the activity is
                // gone.
                st.busy = false;
                if (activity.isFinishing() || activity.isDestroyed()) return;
                if (response.isSuccessful()) onSuccess.run();
                else { Toast.makeText(activity, getErrorMessage(activity, response), Toast.LENGTH_SHORT).show(); onCloseFailed(activity, st, gameKey); }
            }
            @Override public void onFailure(Call<RoomGameApi.Response> call, Throwable t) {
                st.busy = false;
                if (activity.isFinishing() || activity.isDestroyed()) return;
                Toast.makeText(activity, StringResources.game_room_failed, Toast.LENGTH_SHORT).show();
                onCloseFailed(activity, st, gameKey);
            }
        });
    }

    /** Server error message if the error body has one, else the generic failure text. */
    private static String getErrorMessage(FragmentActivity activity, Response<?> response) {
        try {
            if (response.errorBody() != null) {
                // The error body is read once; any parse or I/O exception falls through to the
                // generic text.
                ApiModels.ApiError error = new Gson().fromJson(response.errorBody().string(), ApiModels.ApiError.class);
                if (error != null && error.message != null) {
                    return error.readable();
                }
            }
        } catch (Exception ignored) {}
        return activity.getString(StringResources.game_room_failed);
    }

    private static void onCloseFailed(FragmentActivity activity, RoomState st, String gameKey) {
        // Only a failed close matters here: if the game is still set but its sheet is gone, the
        // bubble is shown so the running game stays reachable. A failed start changed no state.
        if (gameKey != null || st.key == null || isGameShowing(activity)) return;
        st.minimized = true;
        showBubble(activity);
    }

    /** Shows the games as a row of icons in a bottom sheet; a tap picks the game. */
    private static void showGameList(
            FragmentActivity activity,
            ArrayList<GameModels.GameItem> games,
            OnPick onPick
    ) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity, AppResourceIds.BottomSheetDialogTheme);

        float d = activity.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding((int) (20 * d), (int) (16 * d), (int) (20 * d), (int) (24 * d));
        GradientDrawable rootBg = new GradientDrawable();
        rootBg.setColor(android.graphics.Color.parseColor("#F21B1C20"));
        // The first four values round the two top corners by 22 dp; the bottom corners stay
        // square.
        rootBg.setCornerRadii(new float[]{22 * d, 22 * d, 22 * d, 22 * d, 0, 0, 0, 0});
        root.setBackground(rootBg);

        TextView title = new TextView(activity);
        title.setText(StringResources.games_title);
        title.setTextColor(android.graphics.Color.WHITE);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setTypeface(title.getTypeface(), android.graphics.Typeface.BOLD);
        root.addView(title);

        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setPadding(0, (int) (14 * d), 0, 0);
        root.addView(row);

        for (GameModels.GameItem g : games) {
            LinearLayout card = new LinearLayout(activity);
            card.setOrientation(LinearLayout.VERTICAL);
            card.setGravity(Gravity.CENTER_HORIZONTAL);
            // Each card is 76 dp wide with a 60 dp icon, laid out in one horizontal row.
            LinearLayout.LayoutParams cp = new LinearLayout.LayoutParams(
                    (int) (76 * d), ViewGroup.LayoutParams.WRAP_CONTENT);
            cp.setMarginEnd((int) (12 * d));
            card.setLayoutParams(cp);

            android.widget.ImageView icon = new android.widget.ImageView(activity);
            icon.setImageResource(iconOf(g.key));
            icon.setLayoutParams(new LinearLayout.LayoutParams((int) (60 * d), (int) (60 * d)));
            card.addView(icon);

            TextView name = new TextView(activity);
            name.setText(g.name);
            name.setTextColor(android.graphics.Color.WHITE);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            name.setGravity(Gravity.CENTER);
            name.setPadding(0, (int) (6 * d), 0, 0);
            card.addView(name);

            card.setOnClickListener(v -> {
                // The picker closes before the pick handler runs, which may open a new sheet or
                // post to the room.
                dialog.dismiss();
                onPick.pick(g.key);
            });
            row.addView(card);
        }

        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            // Dimming is turned off for the picker.
            dialog.getWindow().setDimAmount(0f);
            dialog.getWindow().setNavigationBarColor(android.graphics.Color.parseColor("#1B1C20"));
        }
        // Clear the sheet container's background so the rounded one shows.
        dialog.setOnShowListener(shown -> {
            View bottomSheet = dialog.findViewById(DesignIds.design_bottom_sheet);
            if (bottomSheet != null) {
                bottomSheet.setBackgroundResource(android.R.color.transparent);
            }
        });
        dialog.show();
    }

    private static int iconOf(String key) {
        if ("delicious".equals(key))    return DrawableIds.app_icon_delicious;
        if ("car".equals(key))          return DrawableIds.app_icon_car_game;
        // Any other key gets the greedy lion icon; the list only holds known keys.
        return DrawableIds.game_icon_greedy_lion;
    }

    private static final float HEIGHT_FRACTION = 0.60f;
    private static final float MAX_HEIGHT_FRACTION = 0.62f;
    private static final float DELICIOUS_HEIGHT_FRACTION = 0.67f;
    private static final float DELICIOUS_MAX_HEIGHT_FRACTION = 0.69f;
    private static final String CAR_KEY = "car";
}

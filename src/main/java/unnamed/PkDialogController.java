/*
 * Runs the bottom-sheet flow for starting a PK match from a live stream: picking random or room
 * mode and a duration, waiting on a sent request, seeing a rejection or no response, and browsing
 * lives to invite or incoming invites. showSheet builds the dialog, binds its views and wires
 * shared listener classes chosen by a byte kind, while showArea switches which of six areas shows.
 * Network calls go through PkApi and finish in enqueued callbacks. Selection and request state
 * live in controller fields, so they carry over from one sheet to the next.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.google.gson.Gson;
import retrofit2.Response;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.AppConfigManager;
import com.calbetro.probasilive.network.PkApi;
import com.calbetro.probasilive.network.model.ApiModels;
import com.calbetro.probasilive.network.model.PkModels;
import com.calbetro.probasilive.widget.PkCountdownView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.reflect.TypeToken;

import de.hdodenhof.circleimageview.CircleImageView;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

public final class PkDialogController {

    public final LiveStreaming liveStreaming;
    public final String roomId;
    public final LiveStreamListener listener;
    public final PkApi api;
    /**
     * Bound to the main looper so the delayed task runs on the UI thread, where views may be
     * touched.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Gson gson = new Gson();

    public BottomSheetDialog sheetDialog;

    // Areas
    public View typeArea, radarArea, inviteListArea, waitingArea, noResponseArea, requestsArea, sheetHeader;

    // Type
    public View randomCard, teamCard;
    public LinearLayout timeChips;
    public TextView confirmButton;

    // Radar / waiting / no-response
    public TextView radarSubText, noResponseText;
    public CircleImageView waitAvatar;
    public TextView waitName;
    public PkCountdownView waitCountdown;

    // Live streamer list parts
    public EditText searchInput;
    public RecyclerView livesList, invitesList;
    public TextView livesEmptyText, invitesEmptyText;
    public final ChallengeAdapter livesAdapter = new ChallengeAdapter(this);
    public final InviteAdapter invitesAdapter = new InviteAdapter(this);

    // Flow state
    public String matchMode;         // "RANDOM" | "ROOM"
    /**
     * -1 means no duration picked; confirm needs a value above 0.
     */
    public int selectedDuration = -1; // minutes
    /**
     * Set while a request is awaited; cancelRequest and showResult both clear them.
     */
    public String pendingRequestId, pendingTargetId;
    /**
     * Only one is kept posted: showSheet removes the old one before posting a new one.
     */
    public SequentialTask timeoutTask;
    /** The search box's pending search, 400 ms after the last keystroke (TextWatcherAdapter kind 8). */
    public UiRunnable pendingCallback;
    /** The PK this dialog led to, once it started. */
    public PkModels.Match pkSession;

    public PkDialogController(LiveStreaming liveStreaming, String roomId, LiveStreamListener listener) {
        this.liveStreaming = liveStreaming;
        this.roomId = roomId;
        this.listener = listener;
        // The PkApi service is built from the client returned for this activity.
        this.api = ApiClient.get(liveStreaming).create(PkApi.class);
    }

    // ── Sheet ───────────────────────────────────────────────────────────────

    public final void showSheet(boolean openOnRequests) {
        // A second call while a sheet is up does nothing, so the live dialog and its bound views
        // are not replaced.
        if (sheetDialog != null && sheetDialog.isShowing()) return;

        sheetDialog = new BottomSheetDialog(liveStreaming);
        sheetDialog.setContentView(ResourceIds.bottom_sheet_pk);
        sheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        BottomSheetBehavior behavior = sheetDialog.getBehavior();
        // Opened fully expanded; skipping the collapsed state means a downward drag hides the
        // sheet instead of stopping at a partial height.
        behavior.setSkipCollapsed(true);

        // Keep the inner scroll container from taking nested scrolls away from the sheet.
        View scroll = sheetDialog.findViewById(ViewIds.pkSheetScrollId);
        if (scroll != null) scroll.setNestedScrollingEnabled(false);

        Dialog d = sheetDialog;
        if (d != null) {
            // Each lookup returns null when the layout lacks that view, and every later use of
            // these fields checks for null.
            typeArea = d.findViewById(ViewIds.pkTypeAreaId);
            radarArea = d.findViewById(ViewIds.pkRadarAreaId);
            inviteListArea = d.findViewById(ViewIds.pkInviteListAreaId);
            waitingArea = d.findViewById(ViewIds.pkWaitingAreaId);
            noResponseArea = d.findViewById(ViewIds.pkNoResponseAreaId);
            requestsArea = d.findViewById(ViewIds.pkRequestsAreaId);

            randomCard = d.findViewById(ViewIds.pkRandomCardId);
            teamCard = d.findViewById(ViewIds.pkTeamCardId);
            timeChips = d.findViewById(ViewIds.pkTimeChipsId);
            confirmButton = d.findViewById(ViewIds.pkConfirmBtnId);

            radarSubText = d.findViewById(ViewIds.pkRadarSubTextId);

            noResponseText = d.findViewById(ViewIds.pkNoResponseTextId);

            waitAvatar = d.findViewById(ViewIds.pkWaitAvatarId);
            waitName = d.findViewById(ViewIds.pkWaitNameId);
            waitCountdown = d.findViewById(ViewIds.pkWaitCountdownId);

            searchInput = d.findViewById(ViewIds.pkSearchInputId);
            livesList = d.findViewById(ViewIds.pkLivesListId);
            livesEmptyText = d.findViewById(ViewIds.pkLivesEmptyId);
            invitesList = d.findViewById(ViewIds.pkInvitesListId);
            invitesEmptyText = d.findViewById(ViewIds.pkInvitesEmptyId);

            // The adapters are controller fields created once and reattached to each new sheet's
            // lists.
            if (livesList != null) {
                livesList.setLayoutManager(new LinearLayoutManager(liveStreaming));
                livesList.setAdapter(livesAdapter);
            }
            if (invitesList != null) {
                invitesList.setLayoutManager(new LinearLayoutManager(liveStreaming));
                invitesList.setAdapter(invitesAdapter);
            }

            // The byte tells the shared PkActionListener which action to run: 0 random card, 1
            // team card, 2 confirm, 3 requests back, 4 close, 5 help, 6 radar cancel, 7 wait
            // cancel, 8 invite others.
            if (randomCard != null) randomCard.setOnClickListener(new PkActionListener(this, (byte) 0));
            if (teamCard != null) teamCard.setOnClickListener(new PkActionListener(this, (byte) 1));
            if (confirmButton != null) confirmButton.setOnClickListener(new PkActionListener(this, (byte) 2));
            sheetHeader = d.findViewById(ViewIds.pkSheetHeaderId);
            View requestsBack = d.findViewById(ViewIds.pkRequestsBackId);
            if (requestsBack != null) requestsBack.setOnClickListener(new PkActionListener(this, (byte) 3));
            View closeButton = d.findViewById(ViewIds.pkCloseBtnId);
            if (closeButton != null) closeButton.setOnClickListener(new PkActionListener(this, (byte) 4));
            View helpButton = d.findViewById(ViewIds.pkHelpBtnId);
            if (helpButton != null) helpButton.setOnClickListener(new PkActionListener(this, (byte) 5));

            View radarCancel = d.findViewById(ViewIds.pkRadarCancelBtnId);
            if (radarCancel != null) radarCancel.setOnClickListener(new PkActionListener(this, (byte) 6));

            View waitCancel = d.findViewById(ViewIds.pkWaitCancelBtnId);
            if (waitCancel != null) waitCancel.setOnClickListener(new PkActionListener(this, (byte) 7));
            View inviteOthers = d.findViewById(ViewIds.pkInviteOthersBtnId);
            if (inviteOthers != null) inviteOthers.setOnClickListener(new PkActionListener(this, (byte) 8));

            if (searchInput != null) searchInput.addTextChangedListener(new TextWatcherAdapter(this, (byte) 8));
        }
        // Kind 3 of DismissListener handles the sheet closing by any route.
        sheetDialog.setOnDismissListener(new DismissListener(this, (byte) 3));

        // Decide starting area — requests mode skips the type/radar steps.
        if (openOnRequests) {
            showArea(requestsArea);
            loadInvites();
        } else {
            showArea(typeArea);
            addTimeChips();
            // Reapplies a mode kept from an earlier sheet so the new cards show it selected.
            if (matchMode != null) setMatchMode(matchMode);
            if (confirmButton != null) confirmButton.setEnabled(matchMode != null && selectedDuration > 0);
        }

        // Restart the delayed task for this sheet.
        if (timeoutTask != null) handler.removeCallbacks(timeoutTask);
        // Kind 21 of SequentialTask runs 3000 ms after the sheet opens; reopening restarts that
        // delay.
        timeoutTask = new SequentialTask(this, (byte) 21);
        handler.postDelayed(timeoutTask, 3000L);

        // Shown last, after the starting area and listeners are in place.
        sheetDialog.show();
    }

    public final void dismissSheet() {
        if (sheetDialog != null && sheetDialog.isShowing()) sheetDialog.dismiss();
    }

    public final boolean canOpenSheet() {
        // True when nothing is showing, and also when the activity is finishing or destroyed even
        // if a sheet still shows.
        return sheetDialog == null || !sheetDialog.isShowing()
                || liveStreaming.isFinishing() || liveStreaming.isDestroyed();
    }

    // ── Areas ───────────────────────────────────────────────────────────────

    public final void showArea(View target) {
        // Only the target area becomes visible and the other non-null areas are gone; a null
        // target or a view not in the list hides every area.
        View[] areas = {typeArea, radarArea, inviteListArea, waitingArea, noResponseArea, requestsArea};
        for (View a : areas) if (a != null) a.setVisibility(a == target ? View.VISIBLE : View.GONE);
        // The header is hidden only for the requests area.
        if (sheetHeader != null) sheetHeader.setVisibility(target == requestsArea ? View.GONE : View.VISIBLE);
    }

    public final void addTimeChips() {
        // Chips are built once per container; a container that already has children is left as is.
        if (timeChips == null || timeChips.getChildCount() > 0) return;
        List<Integer> durations = AppConfigManager.get(liveStreaming).pk().durationsMin;
        if (durations == null || durations.isEmpty()) {
            // Fallback minutes when the config lists none.
            durations = Arrays.asList(5, 8, 15, 30, 60);
        }
        LayoutInflater inf = LayoutInflater.from(liveStreaming);
        for (Integer d : durations) {
            TextView chip = (TextView) inf.inflate(ResourceIds.item_pk_time_chip, timeChips, false);
            chip.setText(liveStreaming.getString(StringResources.pk_minutes_chip, d));
            // Marks the chip matching a duration kept from before, e.g. selectedDuration 15
            // selects the 15 chip; with -1 none is selected.
            chip.setSelected(d.intValue() == selectedDuration);
            // Kind 8 of MultiActionClickListener gets the minute value and its chip to handle the
            // pick.
            chip.setOnClickListener(new MultiActionClickListener(this, d, chip, (byte) 8));
            timeChips.addView(chip);
        }
    }

    public final void setMatchMode(String mode) {
        this.matchMode = mode;
        if (randomCard != null) randomCard.setSelected("RANDOM".equals(mode));
        if (teamCard != null) teamCard.setSelected("ROOM".equals(mode));
        // Same rule as in showSheet: a mode and a duration above 0 are both needed. A mode other
        // than RANDOM or ROOM selects neither card.
        if (confirmButton != null) confirmButton.setEnabled(matchMode != null && selectedDuration > 0);
    }

    // ── Requests ────────────────────────────────────────────────────────────

    public final void cancelRequest(Runnable after) {
        if (waitCountdown != null) waitCountdown.stopTicking();
        // The id is read and the fields cleared before any network call, so a second cancel finds
        // nothing pending. With no request out, after runs at once; otherwise it goes to
        // PkCancelListener along with the cancel call.
        String rid = pendingRequestId;
        pendingRequestId = null;
        pendingTargetId = null;
        if (rid == null) {
            after.run();
            return;
        }
        // The cancel body carries only this room's id.
        PkModels.RoomOnlyRequest body = new PkModels.RoomOnlyRequest(roomId);
        api.cancel(rid, body).enqueue(new PkCancelListener(this, after));
    }

    public final void showResult(boolean rejected) {
        pendingRequestId = null;
        pendingTargetId = null;
        if (waitCountdown != null) waitCountdown.stopTicking();
        if (noResponseText != null) {
            // rejected picks the rejection text, otherwise the no-response text; both lead to the
            // same area.
            int message = rejected ? StringResources.pk_rejected : StringResources.pk_no_response;
            noResponseText.setText(liveStreaming.getString(message));
        }
        showArea(noResponseArea);
    }

    // ── Invite others (list source) ─────────────────────────────────────────

    public final void loadInvites() {
        // Fetches this room's invites asynchronously; InvitesResponseCallback gets the result.
        api.invites(roomId).enqueue(new InvitesResponseCallback(this));
    }

    public final void clearInvites() {
        if (waitCountdown != null) {
            waitCountdown.stopTicking();
        }
        // Old live results are dropped and the list refreshed before the new load, so stale rows
        // do not show while it runs.
        livesAdapter.items.clear();
        livesAdapter.notifyDataSetChanged();

        showArea(inviteListArea);
        // Reuses the current search text, trimmed, or an empty query when there is no search box.
        String q = searchInput != null ? MiscUtils.getTrimmedText(searchInput) : "";
        loadLives(q);
    }

    public final void loadLives(String query) {
        // An empty query is passed as null rather than as an empty string.
        String q = query.isEmpty() ? null : query;
        api.lives(roomId, q).enqueue(new LivesResponseCallback(this));
    }

    // ── Helpers ─────────────────────────────────────────────────────────────

    public final String parseErrorMessage(Response<?> resp) {
        // Any exception while reading or parsing the error body falls through to the generic
        // message.
        try {
            ResponseBody body = resp.errorBody();
            if (body != null) {
                // The body's reader, decoded with the content charset (UTF-8 when none is given).
                ApiModels.ApiError err = gson.fromJson(body.charStream(), TypeToken.get(ApiModels.ApiError.class));
                // A message must be present and its readable form non-empty to be used; otherwise
                // the generic string is returned.
                if (err != null && err.message != null) {
                    String r = err.readable();
                    if (!r.isEmpty()) {
                        return r;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return liveStreaming.getString(StringResources.something_went_wrong);
    }

    public final void showToast(String msg) {
        Toast.makeText(liveStreaming, msg, Toast.LENGTH_SHORT).show();
    }

    public static boolean isVisible(View v) {
        // A missing view counts as not visible.
        return v != null && v.getVisibility() == View.VISIBLE;
    }
}

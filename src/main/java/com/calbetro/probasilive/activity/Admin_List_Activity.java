/*
 * Shared admin list screen whose intent kind selects the content and the extra controls shown.
 * onCreate reads the extras and finishes if kind is missing. It then shows the search row only for
 * users, the bottom button only for diamonds, and a send-item note only for store with a target,
 * sets up paged scrolling and loads page 1. loadPage sends kind, query and searchText with the
 * page number to AdminListPageCallback. pickerLauncher results go to SelectionState, and
 * onUserPicked either sends the waiting store item to the picked user or opens a give/remove
 * dialog. The first submitDecision overload posts a withdrawal decision, and the second opens the
 * send-item dialog.
 */
package com.calbetro.probasilive.activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.network.AdminCenterApi;
import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.model.AdminCenterModels;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AdminDetailAdapter;
import unnamed.AdminListPageCallback;
import unnamed.BaseActivity;
import unnamed.AdminListAction;
import unnamed.DialogUtils;
import unnamed.EditorActionHandler;
import unnamed.FieldSink;
import unnamed.CryptoPrimitiveAdapter;
import unnamed.ItemClickListener2;
import unnamed.AdminListClickListener;
import unnamed.ModuleRegistry;
import unnamed.PagingScrollListener;
import unnamed.ResourceIds;
import unnamed.SelectionState;
import unnamed.SendItemCallback;
import unnamed.StringResources;
import unnamed.TaskRunnable2;
import unnamed.ViewIds;
import androidx.core.view.ViewCompat;
import androidx.activity.EdgeToEdge;

/**
 * Shared list screen of the agency admin center. The {@code kind} extra selects what is listed;
 * rows are loaded page by page from the server.
 */
public class Admin_List_Activity extends BaseActivity {

    // ── Intent extras ──────────────────────────────────────────────────────────
    public static final String EXTRA_KIND   = "kind";
    public static final String EXTRA_TITLE  = "title";
    /** The user a store item is to be sent to. */
    public static final String EXTRA_TARGET = "target";
    /** Marks a screen opened to pick a user. */
    public static final String EXTRA_PICK   = "pick";
    /** Seed for the search box. */
    public static final String EXTRA_QUERY  = "query";
    /** The listeners of this screen read it first, as the compiled code does. */
    public static int NONE;

    // ── State ──────────────────────────────────────────────────────────────────
    public AdminCenterApi api;
    public String kind;
    public String target;
    public boolean pickMode;
    public String query;
    /**
     * Sent with each request next to query, but not assigned in this class.
     */
    public String searchText;
    public boolean hasResumed;

    public LinearLayout summaryLayout;
    public LinearLayout filtersLayout;
    public View filterScrollView;
    public TextView countView;
    public TextView emptyView;
    public View loaderView;

    /**
     * While rows is non-empty, reloads of page 1 keep the old rows visible instead of showing the
     * loader.
     */
    public final ArrayList rows = new ArrayList<>();
    public final AdminDetailAdapter adapter = new AdminDetailAdapter(this);

    public int page = 1;
    public int pageCount;
    public boolean loading;

    /**
     * A store row waiting for a user to be picked. onUserPicked consumes it.
     */
    public AdminCenterModels.DetailRow pendingRow;

    /** Activity-result launcher; the result is handled by {@link SelectionState}. */
    public final ActivityResultLauncher pickerLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SelectionState(this, (byte) 1));

    // ── Static factories ───────────────────────────────────────────────────────

    /** Pick-a-user mode: lists users with the search box pre-filled with {@code agencyId}. */
    public static Intent createPickIntent(Context context, String agencyId) {
        // For example, createPickIntent(ctx, "A1") opens the users list in pick mode with "A1"
        // already in the search box.
        return new Intent(context, Admin_List_Activity.class)
                .putExtra(EXTRA_KIND, "users")
                .putExtra(EXTRA_TITLE, context.getString(StringResources.admin_pick_user))
                .putExtra(EXTRA_PICK, true)
                .putExtra(EXTRA_QUERY, agencyId);
    }

    // ── Lifecycle ──────────────────────────────────────────────────────────────

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(ResourceIds.activity_admin_list);

        View root = findViewById(ViewIds.main);
        CryptoPrimitiveAdapter insetsListener = new CryptoPrimitiveAdapter((byte) 4);
        ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);

        kind = getIntent().getStringExtra(EXTRA_KIND);
        target = getIntent().getStringExtra(EXTRA_TARGET);
        pickMode = getIntent().getBooleanExtra(EXTRA_PICK, false);
        query = getIntent().getStringExtra(EXTRA_QUERY);
        if (kind == null) {
            // Nothing to load without a kind.
            finish();
            return;
        }

        api = ApiClient.get(this).create(AdminCenterApi.class);

        ((TextView) findViewById(ViewIds.adminListTitleId)).setText(getIntent().getStringExtra(EXTRA_TITLE));
        findViewById(ViewIds.adminListBackId).setOnClickListener(new AdminListClickListener(this, (byte) 0));

        summaryLayout = findViewById(ViewIds.adminListSummaryId);
        filtersLayout = findViewById(ViewIds.adminListFiltersId);
        filterScrollView = findViewById(ViewIds.adminListFilterScrollId);
        countView     = findViewById(ViewIds.adminListCountId);
        emptyView     = findViewById(ViewIds.adminListEmptyId);
        loaderView    = findViewById(ViewIds.adminListLoaderId);

        // Search is shown for the users list and pre-filled from EXTRA_QUERY.
        View searchRow = findViewById(ViewIds.adminListSearchRowId);
        // The search row is visible only when kind is "users".
        searchRow.setVisibility("users".equals(kind) ? View.VISIBLE : View.GONE);
        EditText searchUserEditText = findViewById(ViewIds.adminListSearchId);
        if (query != null) searchUserEditText.setText(query);
        // The same TaskRunnable2 instance backs both the search button and the keyboard action, so
        // both run the same search.
        TaskRunnable2 searchAction = new TaskRunnable2(this, searchUserEditText, (byte) 0);
        findViewById(ViewIds.adminListSearchBtnId).setOnClickListener(new ItemClickListener2(searchAction, (byte) 1));
        searchUserEditText.setOnEditorActionListener(new EditorActionHandler(searchAction, (byte) 0));

        // Bottom action button, shown for the diamonds list.
        TextView bottomBtn = findViewById(ViewIds.adminListBottomBtnId);
        // The button is visible only for diamonds, but its listener is attached for every kind.
        bottomBtn.setVisibility("diamonds".equals(kind) ? View.VISIBLE : View.GONE);
        bottomBtn.setOnClickListener(new AdminListClickListener(this, (byte) 1));

        // Intro note for the Send Item flow.
        if ("store".equals(kind) && target != null) {
            TextView note = findViewById(ViewIds.adminListNoteId);
            note.setVisibility(View.VISIBLE);
            note.setText(getString(StringResources.admin_send_item_to, target));
        }

        RecyclerView list = findViewById(ViewIds.adminListListId);
        LinearLayoutManager lm = new LinearLayoutManager(this);
        list.setLayoutManager(lm);
        list.setAdapter(adapter);
        list.addOnScrollListener(new PagingScrollListener(this, lm, (byte) 1));

        loadPage(1);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (hasResumed) {
            // Returning to the screen: reload the first page.
            loading = false;
            loadPage(1);
        }
        hasResumed = true;
    }

    // ── Actions ────────────────────────────────────────────────────────────────

    /** Sends a status and note for the withdrawal {@code withdrawId}. */
    public final void submitDecision(String withdrawId, String status, String note, Dialog dialog) {
        // The request body holds exactly two keys, and a null note is still put under "note".
        HashMap<String, Object> map = new HashMap<>();
        map.put("status", status);
        map.put("note", note);
        DialogUtils.disableWhileRunning(this, api.decideWithdraw(withdrawId, map), dialog,
                new AdminListAction(this, (byte) 1));
    }

    public final void loadPage(int p) {
        if (loading) return;
        loading = true;
        // The loader shows only for a first page with no rows yet.
        if (p == 1 && rows.isEmpty()) loaderView.setVisibility(View.VISIBLE);

        // Copies are taken, so the callback gets the search values this request used even if the
        // fields change before it returns.
        String searchText = this.searchText;
        String query = this.query;
        api.list(kind, query, searchText, p).enqueue(new AdminListPageCallback(this, searchText, query, p));
    }

    /** Shows the send-item dialog with a days field for {@code pick}. */
    public final void submitDecision(AdminCenterModels.DetailRow pick, String target, String details) {
        // Message example: subtitle "Frame" and details "D" give "Frame", a blank line, then "D".
        // A null subtitle gives just "D".
        String title = getString(StringResources.admin_send_item_title, pick.title);
        String message = (pick.subtitle == null ? "" : pick.subtitle + "\n\n") + details;

        ModuleRegistry[] fields = new ModuleRegistry[]{
                new ModuleRegistry(getString(StringResources.admin_field_days), null, true)
        };
        // The buttons are send and cancel. SendItemCallback receives the row and the target user
        // with code 3.
        DialogUtils.showInputDialog(this, title, message, fields,
                new String[]{getString(StringResources.admin_send), getString(StringResources.admin_cancel)},
                new SendItemCallback(this, pick, target, (byte) 3));
    }

    /**
     * The user picker's answer (SelectionState kind 1). A store item waiting for its user goes to
     * the one picked; otherwise (the diamonds list) the picked user gets the give/take dialog.
     */
    public final void onUserPicked(ActivityResult result) {
        Intent data = result.getData();
        // A cancel, a missing result Intent or a missing userId ends here with no feedback.
        if (result.getResultCode() != RESULT_OK || data == null || data.getStringExtra("userId") == null) return;
        String userId = data.getStringExtra("userId");
        String name = data.getStringExtra("userName");
        // pendingRow is cleared before the dialog opens, so a later pick does not send the same
        // item again.
        if (pendingRow != null) {
            AdminCenterModels.DetailRow row = pendingRow;
            pendingRow = null;
            // The picked userId becomes the target, and the details line names the user.
            submitDecision(row, userId, getString(StringResources.admin_send_item_to, name));
            return;
        }
        // Diamonds flow: titled with the user's name, an amount field and a note field, with give
        // and remove buttons. FieldSink receives the userId.
        DialogUtils.showInputDialog(this, name, data.getStringExtra("userLine"),
                new ModuleRegistry[]{
                        new ModuleRegistry(getString(StringResources.admin_field_amount), null, true),
                        new ModuleRegistry(getString(StringResources.admin_field_note), null, false)
                },
                new String[]{getString(StringResources.admin_give), getString(StringResources.admin_remove)},
                new FieldSink(this, userId, (byte) 1));
    }

    /**
     * Short toast shown on this activity's context.
     */
    public final void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}

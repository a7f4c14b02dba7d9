/*
 * Paged drill-down list for one metric. onCreate reads kind, from, to, title and range from the
 * intent and finishes at once if kind is missing. Otherwise it sets up a RecyclerView with
 * DetailRowAdapter and a PagingScrollListener, both given this activity, and loads page 1.
 * loadPage enqueues api.detail with a DetailLoadCallback that carries the page number. loadPage
 * sets loading but this class never clears it, so further loadPage calls return at once until
 * something else resets it.
 */
package com.calbetro.probasilive.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.network.AdminCenterApi;
import com.calbetro.probasilive.network.ApiClient;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.DetailLoadCallback;
import unnamed.DetailRowAdapter;
import unnamed.CryptoPrimitiveAdapter;
import unnamed.ItemClickListener2;
import unnamed.PagingScrollListener;
import unnamed.ResourceIds;
import unnamed.ViewIds;
import androidx.core.view.ViewCompat;
import androidx.activity.EdgeToEdge;

public class Admin_Detail_Activity extends BaseActivity {

    public static final String EXTRA_KIND  = "kind";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_RANGE = "range";
    public static final String EXTRA_FROM  = "from";
    public static final String EXTRA_TO    = "to";
    /** CryptoPrimitiveAdapter reads it first, as the compiled code does. */
    public static int NO_VALUE;

    public AdminCenterApi api;

    public String kind;
    public String from;
    public String to;

    public LinearLayout summaryLayout;
    public TextView countView;
    public TextView emptyView;
    public View loaderView;

    /**
     * Raw list of loaded rows. The adapter is constructed with this activity rather than with the
     * list.
     */
    public final ArrayList rows = new ArrayList<>();
    public final DetailRowAdapter adapter = new DetailRowAdapter(this);

    /**
     * Pages are numbered from 1.
     */
    public int page = 1;
    public int pageCount;
    public boolean loading;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(ResourceIds.activity_admin_detail);

        View root = findViewById(ViewIds.main);
        CryptoPrimitiveAdapter insetsListener = new CryptoPrimitiveAdapter((byte) 2);
        ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);

        kind = getIntent().getStringExtra(EXTRA_KIND);
        from = getIntent().getStringExtra(EXTRA_FROM);
        to   = getIntent().getStringExtra(EXTRA_TO);

        // Checked before the API and views are set up, so a missing kind sends no request.
        if (kind == null) {
            // Nothing to load without a kind.
            finish();
            return;
        }

        api = ApiClient.get(this).create(AdminCenterApi.class);

        ((TextView) findViewById(ViewIds.adminDetailTitleId)).setText(getIntent().getStringExtra(EXTRA_TITLE));
        TextView rangeView = findViewById(ViewIds.adminDetailRangeId);
        String range = getIntent().getStringExtra(EXTRA_RANGE);
        // The range label is hidden when no range extra was passed.
        rangeView.setVisibility(range != null ? View.VISIBLE : View.GONE);
        rangeView.setText(range);

        findViewById(ViewIds.adminDetailBackId).setOnClickListener(new ItemClickListener2(this, (byte) 0));

        summaryLayout = findViewById(ViewIds.adminDetailSummaryId);
        countView     = findViewById(ViewIds.adminDetailCountId);
        emptyView     = findViewById(ViewIds.adminDetailEmptyId);
        loaderView    = findViewById(ViewIds.adminDetailLoaderId);

        RecyclerView list = findViewById(ViewIds.adminDetailListId);
        LinearLayoutManager lm = new LinearLayoutManager(this);
        list.setLayoutManager(lm);
        list.setAdapter(adapter);
        // The paging listener is given the same layout manager, so it can inspect scroll position.
        list.addOnScrollListener(new PagingScrollListener(this, lm, (byte) 0));

        loadPage(1);
    }

    /**
     * The loading flag drops a call made while a request is in flight. Only page 1 shows the
     * full-screen loader.
     */
    public final void loadPage(int p) {
        if (loading) return;
        loading = true;
        if (p == 1) loaderView.setVisibility(View.VISIBLE);

        api.detail(kind, from, to, p).enqueue(new DetailLoadCallback(this, p));
    }
}

/*
 * Lists the user's live history page by page, split into video and audio tabs. onCreate wires the
 * views, the back, month and page-size pickers, the two tabs and a scroll listener on the list,
 * fills the summary texts with zero values and triggers the first load. loadHistory sends keyword,
 * page, page size and media type to the history API and hands the answer to a callback that
 * carries a request number and the reset flag. switchTab changes the media type, restyles both
 * tabs and reloads from page one.
 */
package com.calbetro.probasilive.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.HistoryApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.BaseActivity;
import unnamed.ColorIds;
import unnamed.DispatchHandler;
import androidx.activity.EdgeToEdge;
import unnamed.HistoryAdapter;
import unnamed.HistoryClickListener;
import unnamed.HistoryLoadCallback;
import unnamed.IdRes;
import unnamed.LayoutRes;
import unnamed.ScrollListener;
import unnamed.StringRes;
import androidx.core.view.ViewCompat;

public class History_Activity extends BaseActivity {

    public TextView monthText;
    public TextView daysText;
    public TextView timeText;
    public TextView pageSizeText;
    public LinearLayout windowsLayout;
    public RecyclerView historyList;
    public View emptyView;
    public HistoryApi historyApi;
    public String mediaType = "VIDEO";
    public final ArrayList items = new ArrayList<>();
    public final HistoryAdapter adapter = new HistoryAdapter(this);
    public List entries = new ArrayList<>();
    public TextView videoTab;
    public TextView audioTab;
    public View videoLine;
    public View audioLine;
    public String keyword;
    public int page = 1;
    public int initialPage = 1;
    public int pageSize = 25;
    public int requestCounter = 0;
    public boolean loading;

    /**
     * Formats a second count as HH:MM:SS, clamping negatives to zero. For example 3725 gives
     * 3725/3600 = 1 hour, (3725 % 3600)/60 = 2 minutes and 3725 % 60 = 5 seconds, so "01:02:05".
     * Hours are not wrapped at 24: 90000 gives "25:00:00", and %02d only pads, so 360000 gives
     * "100:00:00".
     */
    public static String formatDuration(long totalSeconds) {
        if (totalSeconds < 0) totalSeconds = 0;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        // Locale.US keeps ASCII digits whatever the device language.
        return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
    }

    public final void loadHistory(final boolean reset) {
        // Only a reset rewinds to page 1; this method never advances page, so a non-reset call
        // sends whatever page currently holds.
        if (reset) page = 1;
        loading = true;
        // The callback ignores answers that belong to an older request.
        int requestId = ++requestCounter;
        historyApi.live(keyword, page, pageSize, mediaType)
                .enqueue(new HistoryLoadCallback(this, requestId, reset));
    }

    public final void switchTab(String type) {
        // Tapping the tab that is already active returns early, so no restyle or reload happens.
        if (type.equals(mediaType)) return;
        mediaType = type;
        boolean video = "VIDEO".equals(type);
        // The active tab gets the brand colour and a visible underline, the other one the dark
        // colour and an invisible underline that still keeps its space.
        videoTab.setTextColor(getColor(video ? ColorIds.colorBrand : ColorIds.dark_charcoal));
        audioTab.setTextColor(getColor(video ? ColorIds.dark_charcoal : ColorIds.colorBrand));
        videoLine.setVisibility(video ? View.VISIBLE : View.INVISIBLE);
        audioLine.setVisibility(video ? View.INVISIBLE : View.VISIBLE);
        // Reloads from page 1 because pages already fetched belong to the other media type.
        loadHistory(true);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(LayoutRes.activity_history);
        View mainView = findViewById(IdRes.main);
        DispatchHandler insetsListener = new DispatchHandler((byte) 0);
        ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsListener);

        // Created before any load, since loadHistory at the end of onCreate dereferences
        // historyApi.
        historyApi = ApiClient.get(this).create(HistoryApi.class);
        monthText = findViewById(IdRes.historyMonthTextId);
        daysText = findViewById(IdRes.historyDaysTextId);
        timeText = findViewById(IdRes.historyTimeTextId);
        pageSizeText = findViewById(IdRes.pageSizeTextId);
        windowsLayout = findViewById(IdRes.historyWindowsId);
        historyList = findViewById(IdRes.historyListId);
        emptyView = findViewById(IdRes.historyEmptyId);

        findViewById(IdRes.historyBackId).setOnClickListener(new HistoryClickListener(this, (byte) 0));
        findViewById(IdRes.monthPickerId).setOnClickListener(new HistoryClickListener(this, (byte) 1));
        findViewById(IdRes.pageSizePickerId).setOnClickListener(new HistoryClickListener(this, (byte) 2));
        videoTab = findViewById(IdRes.tabVideoTextId);
        audioTab = findViewById(IdRes.tabAudioTextId);
        videoLine = findViewById(IdRes.tabVideoLineId);
        audioLine = findViewById(IdRes.tabAudioLineId);
        findViewById(IdRes.tabVideoId).setOnClickListener(new HistoryClickListener(this, (byte) 3));
        findViewById(IdRes.tabAudioId).setOnClickListener(new HistoryClickListener(this, (byte) 4));
        historyList.setLayoutManager(new LinearLayoutManager(this));
        historyList.setAdapter(adapter);
        historyList.addOnScrollListener(new ScrollListener(this, (byte) 1));
        // Until data arrives the summary shows 0 days, "00:00:00" and the default page size of 25.
        daysText.setText(getString(StringRes.history_days, 0));
        timeText.setText(getString(StringRes.history_total_time, formatDuration(0)));
        pageSizeText.setText(getString(StringRes.history_per_page, pageSize));
        loadHistory(true);
    }
}

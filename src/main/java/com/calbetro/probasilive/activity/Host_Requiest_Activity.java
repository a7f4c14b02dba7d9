/*
 * Lets the user send a host request to an agency, showing the current request status and a
 * searchable agency list. onCreate first checks that the hostCenter feature is on, otherwise shows
 * a coming-soon toast and closes. It then finds the views, sets the back and remove-request
 * buttons, the agency adapter and a search text watcher, and calls loadStatus, which shows the
 * loader and enqueues the status request with a callback built on this activity. onResume repeats
 * that request only once status is non-null, and showRequestDialog uses the same status to offer
 * one agent the live types that can still be requested.
 */
package com.calbetro.probasilive.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.network.AppConfigManager;
import com.calbetro.probasilive.network.HostRequestRepository;
import com.calbetro.probasilive.network.model.HostModels;

import unnamed.BaseActivity;
import unnamed.DialogDismissClickListener;
import unnamed.DispatchRunnable4;
import unnamed.DispatchingHandler;
import androidx.activity.EdgeToEdge;
import unnamed.HostCardAdapter;
import unnamed.HostRequestCallback;
import unnamed.HostRequestClickListener;
import unnamed.IdRes;
import unnamed.LayoutRes;
import unnamed.RequestClickListener;
import unnamed.StringRes;
import unnamed.TextWatcherAdapter;

public class Host_Requiest_Activity extends BaseActivity {

    /** The listeners of this screen read it first, as the compiled code does. */
    public static int defaultIndex;

    public LinearLayout pendingArea;
    public LinearLayout myHostsArea;
    public View searchArea;
    public TextView pendingText;
    public TextView pendingDate;
    public TextView removeRequestButton;
    public TextView requestOtherButton;
    public View emptyArea;
    public EditText searchInput;
    public RecyclerView agenciesList;
    public ProgressBar loader;
    public HostRequestRepository repository;
    public HostCardAdapter agencyAdapter;
    public HostModels.StatusResponse status;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public DispatchRunnable4 statusListener;

    /**
     * Compares with the literal first, so a null type is safe; anything other than exactly
     * "AUDIO", null included, yields the video label.
     */
    public final String getLiveTypeLabel(String type) {
        return getString("AUDIO".equals(type) ? StringRes.audio_live : StringRes.video_live);
    }

    public final void loadStatus() {
        setLoaderVisible(true);
        repository.enqueue(repository.api().status(), new HostRequestCallback(this));
    }

    public final void showRequestDialog(HostModels.PersonCard agent) {
        // Without a status the dialog cannot decide which live buttons to offer, so a tap before
        // the first status answer does nothing.
        if (status == null) return;
        Dialog dialog = new Dialog(this);
        dialog.setContentView(LayoutRes.dialog_agent_user);
        // The window can be null, hence the guard; its background is made transparent so only the
        // layout's own drawing shows, at full width and content height.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        ((TextView) dialog.findViewById(IdRes.dialogAgentIdTVId)).setText(getString(StringRes.agent_user_id, agent.displayId()));
        ((TextView) dialog.findViewById(IdRes.dialogAskTVId)).setText(getString(StringRes.send_request_ask, agent.name));
        View audioButton = dialog.findViewById(IdRes.audioLiveBtnId);
        View videoButton = dialog.findViewById(IdRes.videoLiveBtnId);
        // Each button is shown only when the status allows that type; if neither is allowed, only
        // the cancel button remains.
        audioButton.setVisibility(status.canRequest("AUDIO") ? View.VISIBLE : View.GONE);
        videoButton.setVisibility(status.canRequest("VIDEO") ? View.VISIBLE : View.GONE);
        // One listener class serves both buttons, told apart by code 0 for audio and 1 for video,
        // and given the dialog and the agent.
        audioButton.setOnClickListener(new HostRequestClickListener(this, dialog, agent, (byte) 0));
        videoButton.setOnClickListener(new HostRequestClickListener(this, dialog, agent, (byte) 1));
        dialog.findViewById(IdRes.dialogCancelBtnId).setOnClickListener(new DialogDismissClickListener(dialog, (byte) 2));
        dialog.show();
    }

    public final void setLoaderVisible(boolean visible) {
        loader.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(LayoutRes.activity_host_requiest);
        View mainView = findViewById(IdRes.main);
        DispatchingHandler insetsListener = new DispatchingHandler((byte) 5);
        ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsListener);
        // The feature check runs before any view lookup, so a disabled feature never creates the
        // repository or sends a request; the return is needed because finish() does not stop
        // onCreate from running on.
        if (!AppConfigManager.get(this).isFeatureOn("hostCenter")) {
            Toast.makeText(this, StringRes.coming_soon, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Must exist before loadStatus at the end of onCreate, which calls repository.api().
        repository = new HostRequestRepository(this);
        pendingArea = findViewById(IdRes.pendingAreaId);
        myHostsArea = findViewById(IdRes.myHostsAreaId);
        searchArea = findViewById(IdRes.searchAreaId);
        pendingText = findViewById(IdRes.pendingTextTVId);
        pendingDate = findViewById(IdRes.pendingDateTVId);
        removeRequestButton = findViewById(IdRes.removeRequestBtnId);
        requestOtherButton = findViewById(IdRes.requestOtherBtnId);
        emptyArea = findViewById(IdRes.emptyAreaId);
        searchInput = findViewById(IdRes.searchEtId);
        agenciesList = findViewById(IdRes.agenciesRVId);
        loader = findViewById(IdRes.loaderId);
        findViewById(IdRes.backBtnId).setOnClickListener(new RequestClickListener(this, (byte) 0));
        agencyAdapter = new HostCardAdapter(this);
        agenciesList.setLayoutManager(new LinearLayoutManager(this));
        agenciesList.setAdapter(agencyAdapter);
        removeRequestButton.setOnClickListener(new RequestClickListener(this, (byte) 1));
        searchInput.addTextChangedListener(new TextWatcherAdapter(this, (byte) 5));
        loadStatus();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // On the first resume, right after onCreate, status is normally still null, so the request
        // onCreate sent is not repeated; later resumes refresh the status.
        if (status != null) loadStatus();
    }
}

/*
 * Loads the user's feedback list from feedback/mine into items and shows it through an inline
 * adapter. load runs once from onCreateView and again on each pull to refresh; a response replaces
 * items and notifies the adapter, and bind maps each item's status, reply and media onto a row.
 * The loader, refresh spinner and empty view follow the request's outcome.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.FeedbackApi;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The "my feedback" tab: the user's feedback (feedback/mine), newest first, with the admin's reply. */
public final class MyFeedbackFragment extends Fragment {
    /**
     * Shared by the adapter and load; it is replaced only on a successful response, so a failed
     * refresh keeps the old rows.
     */
    public final List<FeedbackApi.Item> items = new ArrayList<>();
    public SwipeRefreshLayout refreshLayout;
    public View emptyView, loader;
    /**
     * Reads items directly, so every change to items must be followed by a notify, as load does.
     */
    public final RecyclerView.Adapter<FeedbackViewHolder> adapter = new RecyclerView.Adapter<FeedbackViewHolder>() {
        @NonNull
        @Override
        public FeedbackViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new FeedbackViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_my_feedback, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull FeedbackViewHolder h, int position) {
            bind(h, items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are looked up before load runs, because load and its callbacks use loader,
        // refreshLayout and emptyView.
        View root = inflater.inflate(LayoutRes.fragment_my__feedback_, container, false);
        refreshLayout = root.findViewById(ViewIds.feedbackRefreshId);
        emptyView = root.findViewById(ViewIds.feedbackEmptyId);
        loader = root.findViewById(ViewIds.feedbackLoaderId);
        RecyclerView list = root.findViewById(ViewIds.feedbackRVId);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        // A pull to refresh calls load again, which starts one more request each time.
        refreshLayout.setOnRefreshListener(this::load);
        load();
        return root;
    }

    /**
     * Shows the full-screen loader only when there is nothing yet to show; on a refresh with rows
     * present, the swipe spinner is the only indicator.
     */
    public void load() {
        // Returns early until onCreateView has found the views, so an early call starts no
        // request.
        if (loader == null) return;
        loader.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        ApiClient.get(requireContext()).create(FeedbackApi.class).mine().enqueue(new Callback<FeedbackApi.MineResponse>() {
            @Override
            public void onResponse(Call<FeedbackApi.MineResponse> call, Response<FeedbackApi.MineResponse> response) {
                // The reply can arrive after the fragment is detached; isAdded stops it from
                // touching views or requireContext in that case.
                if (!isAdded()) return;
                loader.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
                // A body without a feedbacks list counts as no update, and items keeps its
                // previous contents.
                if (response.isSuccessful() && response.body() != null && response.body().feedbacks != null) {
                    items.clear();
                    items.addAll(response.body().feedbacks);
                    adapter.notifyDataSetChanged();
                }
                // Evaluated after any update, so the empty view shows only when the list is still
                // empty, whether or not the call succeeded.
                emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<FeedbackApi.MineResponse> call, Throwable t) {
                if (!isAdded()) return;
                loader.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
                // On failure the current rows stay, and the empty view appears only if nothing was
                // ever loaded.
                emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    public void bind(FeedbackViewHolder h, FeedbackApi.Item f) {
        // Prefers the readable categoryLabel, falling back to the raw category code.
        h.categoryView.setText(f.categoryLabel != null ? f.categoryLabel : f.category);
        h.messageView.setText(f.message);
        h.dateView.setText(f.createdAt);
        // A null status counts as OPEN, so an item without one shows as submitted.
        String status = f.status == null ? "OPEN" : f.status;
        // OPEN maps to submitted, RESOLVED or CLOSED to resolved, and any other value to
        // processing; for example, IN_REVIEW shows processing.
        h.statusView.setText(status.equals("OPEN") ? StringResources.feedback_status_submitted
                : status.equals("RESOLVED") || status.equals("CLOSED") ? StringResources.feedback_status_resolved
                : StringResources.feedback_status_processing);
        // An empty reply is treated like none, so the reply area shows only for a non-empty
        // adminReply.
        boolean replied = f.adminReply != null && !f.adminReply.isEmpty();
        h.replyArea.setVisibility(replied ? View.VISIBLE : View.GONE);
        if (replied) h.replyView.setText(f.adminReply);
        boolean media = f.mediaUrl != null && !f.mediaUrl.isEmpty();
        h.mediaBox.setVisibility(media ? View.VISIBLE : View.GONE);
        // The play button appears only for the exact string VIDEO; a null mediaType counts as not
        // video.
        boolean video = "VIDEO".equals(f.mediaType);
        h.mediaPlayButton.setVisibility(video ? View.VISIBLE : View.GONE);
        // The length label is always hidden, since no item data is bound to it.
        h.mediaLengthView.setVisibility(View.GONE);
        // Image loading and the click listener are set only when there is media, so a row without
        // media keeps its hidden box.
        if (media) {
            Glide.with(h.mediaImage).load(f.mediaUrl).into(h.mediaImage);
            h.mediaBox.setOnClickListener(new MediaClickListener(f, video));
        }
    }
}

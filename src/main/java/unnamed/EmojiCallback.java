/*
 * Retrofit callback for the voice room's emoji list. Both paths first return when the activity is
 * finishing or destroyed, so no view of a closing screen is touched. Any reply, successful or not,
 * goes to UiTask kind 7 with the same views. A network failure hides the shimmer and the list and
 * shows updateView when one was given.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.network.room.model.EmojiListResponse;
import com.facebook.shimmer.ShimmerFrameLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer to loadEmojis: UiTask's emoji kind fills the sheet (the shimmer stops, and the emojis show,
 * or with none updateView, the sheet's empty state); on failure the empty state shows.
 */
public final class EmojiCallback implements Callback<EmojiListResponse> {
    public final Voice_room_Activity activity;
    public final ShimmerFrameLayout shimmer;
    public final MultiTypeAdapter2 adapter;
    public final View updateView;
    public final RecyclerView recyclerView;

    /**
     * shimmer and updateView are null-checked before use, but recyclerView is not, so it must be
     * non-null for a failure.
     */
    public EmojiCallback(Voice_room_Activity activity, ShimmerFrameLayout shimmer, MultiTypeAdapter2 adapter,
                         View updateView, RecyclerView recyclerView) {
        this.activity = activity;
        this.shimmer = shimmer;
        this.adapter = adapter;
        this.updateView = updateView;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onResponse(Call<EmojiListResponse> call, Response<EmojiListResponse> response) {
        if (activity.isFinishing() || activity.isDestroyed()) return;
        // The task runs directly on the callback thread, which for Retrofit on Android is the main
        // thread by default.
        new UiTask(shimmer, response, adapter, updateView, recyclerView, (byte) 7).run();
    }

    @Override
    public final void onFailure(Call<EmojiListResponse> call, Throwable t) {
        if (activity.isFinishing() || activity.isDestroyed()) return;
        stopShimmer();
        recyclerView.setVisibility(View.GONE);
        if (updateView != null) updateView.setVisibility(View.VISIBLE);
    }

    /**
     * A null shimmer is skipped; otherwise it stops and leaves the layout.
     */
    public final void stopShimmer() {
        if (shimmer != null) {
            shimmer.stopShimmer();
            shimmer.setVisibility(View.GONE);
        }
    }
}

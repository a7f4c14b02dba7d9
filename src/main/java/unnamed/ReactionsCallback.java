/*
 * Fills the reactions sheet once the server answers. It hides the loader, then either shows an
 * error message or sets the title with the total, a line of per-reaction counts, and the reactor
 * list. The list is the one the sheet's ReactionsAdapter reads, so it is refilled in place and the
 * adapter told.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.calbetro.probasilive.activity.News_Feed_Activity;
import com.calbetro.probasilive.network.FeedApi;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Fills the open reactions sheet: the total in the title, each reaction's count, the reactors. */
public final class ReactionsCallback implements Callback {
    public final BottomSheetDialog dialog;
    public final View loader;
    public final TextView title;
    public final News_Feed_Activity activity;
    public final TextView counts;
    public final List<FeedApi.Reactor> reactions;
    public final ReactionsAdapter adapter;

    public ReactionsCallback(BottomSheetDialog dialog, View loader, TextView title, News_Feed_Activity activity,
                             TextView counts, List<FeedApi.Reactor> reactions, ReactionsAdapter adapter) {
        this.dialog = dialog;
        this.loader = loader;
        this.title = title;
        this.activity = activity;
        this.counts = counts;
        this.reactions = reactions;
        this.adapter = adapter;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // If the sheet was closed before the answer came, nothing is touched, not even the loader.
        if (!dialog.isShowing()) return;
        loader.setVisibility(View.GONE);
        activity.showToast(activity.getString(StringResources.no_internet));
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (!dialog.isShowing()) return;
        // The loader goes away before the result is checked, so it also hides when an error
        // message is shown.
        loader.setVisibility(View.GONE);
        FeedApi.ReactionsResponse body = (FeedApi.ReactionsResponse) response.body();
        if (!response.isSuccessful() || body == null) {
            activity.showToast(ErrorMessageHelper.fromResponse(activity, response));
            return;
        }
        title.setText(activity.getString(StringResources.feed_reactions_title, body.total));
        StringBuilder line = new StringBuilder();
        // Each count adds its emoji, a space, the number and three spaces. For example, LIKE 3 and
        // LOVE 1 give the two pairs separated by three spaces. Null counts leave the line empty.
        if (body.counts != null)
            for (FeedApi.ReactionCount c : body.counts) line.append(ReactionLabels.emojiOf(c.reaction)).append(' ').append(c.count).append("   ");
        // trim drops the three spaces left after the last pair.
        counts.setText(line.toString().trim());
        // The shared list is cleared and refilled rather than replaced, because the adapter holds
        // this same list; null people leaves it empty.
        reactions.clear();
        if (body.people != null) reactions.addAll(body.people);
        adapter.notifyDataSetChanged();
    }
}

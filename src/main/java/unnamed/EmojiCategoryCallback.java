package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.network.room.model.EmojiCategory;
import com.calbetro.probasilive.network.room.model.EmojiCategoryResponse;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Callback;

/** The emoji sheet's category reply: fills the tab row, or only hides the loading bar on failure. */
public final class EmojiCategoryCallback implements Callback {
    public Voice_room_Activity activity;
    public ProgressBar progressBar;
    public LinearLayout tabContainer;
    public MultiTypeAdapter2 adapter;
    public View emptyView;
    public RecyclerView recyclerView;
    public ShimmerFrameLayout shimmer;

    /**
     * Only hides the progress indicator on the activity's UI thread; no error is shown.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        activity.runOnUiThread(new DismissRunnable(progressBar, (byte) 27));
    }

    @Override
    public void onResponse(Call call, retrofit2.Response res) {
        // The indicator is hidden before any check, so it is gone even when the response is
        // rejected below.
        progressBar.setVisibility(View.GONE);

        Response raw = res.raw();
        Object obj = res.body();
        // A failed HTTP call or a missing body ends here with no further UI change.
        if (!raw.isSuccessful() || obj == null) {
            return;
        }

        EmojiCategoryResponse response = (EmojiCategoryResponse) obj;

        // An empty category list is treated like a failure, and the existing views stay as they
        // are.
        if (!response.isSuccess() || response.getData() == null || response.getData().isEmpty()) {
            return;
        }
        // This is a copy, so inserting the "All" entry leaves the response's own list untouched.
        ArrayList<EmojiCategory> categories = new ArrayList<>(response.getData());

        EmojiCategory allCategory = new EmojiCategory();
        allCategory.setId(-1); // placeholder id for the "All" entry
        allCategory.setName("All");
        allCategory.setSlug("all");
        // Index 0 puts "All" before the server categories; three categories become four, with
        // "All" first.
        categories.add(0, allCategory);

        activity.runOnUiThread(new UiUpdateRunnable(this, tabContainer, categories, adapter, progressBar, emptyView, recyclerView, shimmer));
    }
}

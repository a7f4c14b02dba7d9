package unnamed;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.network.room.model.GiftCategoryResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Keeps the gift categories for the voice room's gift sheet, one tab each; a failed call keeps the old ones. */
public final class GiftCategoriesCallback implements Callback<GiftCategoryResponse> {
    public final Voice_room_Activity activity;

    public GiftCategoriesCallback(Voice_room_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<GiftCategoryResponse> call, Response<GiftCategoryResponse> response) {
        GiftCategoryResponse body = response.body();
        if (!response.isSuccessful() || body == null || !body.isSuccess() || body.getData() == null) return;
        activity.rewardQueue.clear();
        activity.rewardQueue.addAll(body.getData());
        // The open gift sheet (its pager, tabs and no-category label are kept on the room) shows
        // the tabs it now has.
        if (activity.tabPager == null) return;
        boolean any = !activity.rewardQueue.isEmpty();
        if (activity.tabPager.getAdapter() != null) activity.tabPager.getAdapter().notifyDataSetChanged();
        activity.tabPager.setVisibility(any ? android.view.View.VISIBLE : android.view.View.GONE);
        if (activity.tabs != null) activity.tabs.setVisibility(any ? android.view.View.VISIBLE : android.view.View.GONE);
        if (activity.hostRankText != null) activity.hostRankText.setVisibility(any ? android.view.View.GONE : android.view.View.VISIBLE);
    }

    @Override
    public void onFailure(Call<GiftCategoryResponse> call, Throwable t) {
    }
}

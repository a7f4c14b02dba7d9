package unnamed;

import android.view.View;
import android.widget.Toast;

import com.calbetro.probasilive.activity.PeopleActivity;
import com.calbetro.probasilive.network.model.ApiModels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** One page of PeopleActivity's list: reset replaces the rows, otherwise the page is added. */
public final class PeopleLoadCallback implements Callback<ApiModels.PeopleResponse> {
    public final PeopleActivity activity;
    public final boolean reset;

    public PeopleLoadCallback(PeopleActivity activity, boolean reset) {
        this.activity = activity;
        this.reset = reset;
    }

    @Override
    public void onResponse(Call<ApiModels.PeopleResponse> call, Response<ApiModels.PeopleResponse> resp) {
        PeopleActivity a = activity;
        if (a.isFinishing() || a.isDestroyed()) return;
        done(a);
        ApiModels.PeopleResponse body = resp.body();
        if (!resp.isSuccessful() || body == null) {
            Toast.makeText(a, StringResources.something_went_wrong, Toast.LENGTH_SHORT).show();
            return;
        }
        int before = reset ? 0 : a.peopleAdapter.all.size();
        a.peopleAdapter.setPeople(body.users, reset);
        int loaded = a.peopleAdapter.all.size();
        // The end is reached when a page adds nothing or the total is loaded.
        a.endReached = loaded == before || loaded >= body.total;
        a.updateEmptyState(a.peopleAdapter.items.isEmpty());
    }

    @Override
    public void onFailure(Call<ApiModels.PeopleResponse> call, Throwable t) {
        PeopleActivity a = activity;
        if (a.isFinishing() || a.isDestroyed()) return;
        done(a);
        // A failed next page is asked again on the next scroll.
        if (!reset) a.page--;
        Toast.makeText(a, StringResources.no_internet, Toast.LENGTH_SHORT).show();
    }

    private static void done(PeopleActivity a) {
        a.loading = false;
        a.loader.setVisibility(View.GONE);
        a.refreshLayout.setRefreshing(false);
    }
}

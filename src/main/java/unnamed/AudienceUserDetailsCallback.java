package unnamed;

import com.calbetro.probasilive.network.room.model.SearchUserItem;
import com.calbetro.probasilive.network.room.model.UserDetailResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A room audience row's user details: cached by user id (a failed or empty answer caches null, so
 * the row shows a missing profile and is not asked again) and bound if the row still shows that
 * user.
 */
public final class AudienceUserDetailsCallback implements Callback<UserDetailResponse> {
    public final AudienceListAdapter adapter;
    public final String userId;
    public final AudienceViewHolder holder;

    public AudienceUserDetailsCallback(AudienceListAdapter adapter, String userId, AudienceViewHolder holder) {
        this.adapter = adapter;
        this.userId = userId;
        this.holder = holder;
    }

    @Override
    public final void onResponse(Call<UserDetailResponse> call, Response<UserDetailResponse> response) {
        UserDetailResponse body = response.body();
        bind(response.isSuccessful() && body != null && body.isSuccess() ? body.getData() : null);
    }

    @Override
    public final void onFailure(Call<UserDetailResponse> call, Throwable t) {
        bind(null);
    }

    private void bind(SearchUserItem item) {
        ((java.util.HashMap<String, SearchUserItem>) adapter.userCache).put(userId, item);
        int position = holder.getBindingAdapterPosition();
        if (position >= 0 && position < adapter.items.size() && userId.equals(adapter.items.get(position))) {
            adapter.bindUserProfile(holder, item);
        }
    }
}

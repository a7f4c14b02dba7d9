package unnamed;

import com.calbetro.probasilive.network.room.ApiClient;
import com.calbetro.probasilive.network.room.model.SearchUserItem;
import com.calbetro.probasilive.network.room.model.UserDetailResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * An audience avatar's user details (ItemAdapter kind 0): the avatar URL is kept by user id and the
 * row redrawn if it still shows that user; a failed answer keeps the placeholder and asks again on
 * the next bind.
 */
public final class AvatarDetailsCallback implements Callback<UserDetailResponse> {
    public final ItemAdapter adapter;
    public final String userId;
    public final AvatarViewHolder holder;

    public AvatarDetailsCallback(ItemAdapter adapter, String userId, AvatarViewHolder holder) {
        this.adapter = adapter;
        this.userId = userId;
        this.holder = holder;
    }

    @Override
    public final void onResponse(Call<UserDetailResponse> call, Response<UserDetailResponse> response) {
        UserDetailResponse body = response.body();
        SearchUserItem item = response.isSuccessful() && body != null && body.isSuccess() ? body.getData() : null;
        if (item == null || item.getUserProfile() == null) return;
        String img = item.getUserProfile().getProfileImg();
        if (img != null && !img.isEmpty() && !img.startsWith("http://") && !img.startsWith("https://")) {
            img = ApiClient.PROFILE_IMG_URL + img;
        }
        adapter.avatarUrls.put(userId, img);
        int position = holder.getBindingAdapterPosition();
        if (position >= 0 && position < adapter.items.size() && userId.equals(adapter.items.get(position))) {
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public final void onFailure(Call<UserDetailResponse> call, Throwable t) {
    }
}

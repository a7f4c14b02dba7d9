/*
 * A shared callback whose kind decides how the owner is cast. For Create_Voice_Room_Activity it
 * takes the picked image, shows it, uploads it, and stores the upload's URL in pendingTitle. As a
 * Retrofit callback it forwards kind 14 to Deposit_Diamond_Activity and kind 27 to
 * Work_center_diamond_recharge_Activity. For any other kind it treats the owner as a
 * RoomLockFragment and fills its offer views.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.calbetro.probasilive.activity.Create_Voice_Room_Activity;
import com.calbetro.probasilive.activity.work_center.Deposit_Diamond_Activity;
import com.calbetro.probasilive.activity.work_center.Work_center_diamond_recharge_Activity;
import com.calbetro.probasilive.network.UserRepository;
import com.calbetro.probasilive.network.room.ApiClient;
import com.calbetro.probasilive.network.room.model.RoomLock;
import com.calbetro.probasilive.network.room.model.RoomLockResponse;

import java.io.File;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Kind 12: Create_Voice_Room_Activity's cover pick: the cropped photo shows at once and is
 * uploaded; its link is what the room is created with. Kind 26: RoomLockFragment's room lock
 * offer from room_lock/list.php. Kind 14: Deposit_Diamond_Activity's deposit request; kind 27:
 * Work_center_diamond_recharge_Activity's user search.
 */
public final class BottomSheetState implements Callback, UserRepository.Result<String>, retrofit2.Callback {
    public final Object owner;
    public final byte kind;

    public BottomSheetState(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onImage(File file) {
        Create_Voice_Room_Activity activity = (Create_Voice_Room_Activity) owner;
        if (activity.coverImage != null) Glide.with(activity).load(file).into(activity.coverImage);
        // The preview shows before the upload ends; the upload reports back to this object's
        // onSuccess or onError.
        new UserRepository(activity).uploadImage(file, this);
    }

    @Override
    public void onSuccess(String url) {
        ((Create_Voice_Room_Activity) owner).pendingTitle = url;
    }

    @Override
    public void onError(String message) {
        Create_Voice_Room_Activity activity = (Create_Voice_Room_Activity) owner;
        // A failed upload is toasted unless the screen is closing; the local preview stays.
        if (!activity.isFinishing()) Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (kind == 14) { ((Deposit_Diamond_Activity) owner).onDepositSent(response); return; }
        if (kind == 27) { ((Work_center_diamond_recharge_Activity) owner).onUserFound(response); return; }
        RoomLockFragment fragment = (RoomLockFragment) owner;
        // A reply that comes after the fragment has detached is dropped, since its views and
        // requireContext need it attached.
        if (!fragment.isAdded()) return;
        RoomLockResponse body = (RoomLockResponse) response.body();
        // Only the first offer in data is used. A failed reply, a null body, success not TRUE or
        // an empty list all give null, which hides the content.
        RoomLock lock = response.isSuccessful() && body != null && Boolean.TRUE.equals(body.getSuccess())
                && body.getData() != null && !body.getData().isEmpty() ? body.getData().get(0) : null;
        fragment.roomLock = lock;
        fragment.showContent(lock != null);
        if (lock == null) return;
        fragment.titleText.setText(lock.getTitle());
        fragment.priceText.setText(lock.getPrice());
        fragment.aboutText.setText(lock.getDescription());
        fragment.noteText.setText(lock.getNote());
        String icon = lock.getIconUrl();
        if (icon != null && !icon.isEmpty()) {
            // Paths that start with http load as they are; any other path gets STORE_IMG_URL in
            // front.
            Glide.with(fragment).load(icon.startsWith("http") ? icon : ApiClient.STORE_IMG_URL + icon).into(fragment.lockIcon);
        }
        String animation = lock.getAnimationUrl();
        // Only an .svga animation is played, and it replaces the static icon.
        if (animation != null && animation.endsWith(".svga")) {
            fragment.lockIcon.setVisibility(View.GONE);
            SvgaLoader.getInstance(fragment.requireContext()).load(animation, fragment.lockAnimation, null, true, false, null);
        }
        fragment.updateBuyButton();
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        if (kind == 14) { ((Deposit_Diamond_Activity) owner).onDepositFailed(); return; }
        if (kind == 27) { ((Work_center_diamond_recharge_Activity) owner).onSearchFailed(); return; }
        RoomLockFragment fragment = (RoomLockFragment) owner;
        // A network failure hides the lock content, as a reply with no offer does.
        if (fragment.isAdded()) fragment.showContent(false);
    }
}

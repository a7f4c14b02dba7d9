/*
 * Routes Retrofit results, plus error and image callbacks, to several screens. The kind byte set
 * at construction picks the behaviour, and target is cast to the screen that kind expects. For
 * Retrofit results, kind 22 handles a room-lock purchase on RoomLockFragment, 24 a template upload
 * on UploadTemplateActivity and 25 a seat sync on Voice_room_Activity; any other value resolves a
 * link for Work_center_diamond_seller_Activity. onError and onImage ignore kind and always treat
 * target as Edit_Profile_Activity, so a target that doesn't match its kind fails with
 * ClassCastException on the first callback.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.calbetro.probasilive.activity.Edit_Profile_Activity;
import com.calbetro.probasilive.activity.UploadTemplateActivity;
import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.activity.work_center.Work_center_diamond_seller_Activity;
import com.calbetro.probasilive.network.invite.SimpleResponse;
import com.calbetro.probasilive.network.model.Link;
import com.calbetro.probasilive.network.model.LinksResponse;
import com.calbetro.probasilive.network.room.model.PurchaseResponse;

import java.io.File;
import java.util.List;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;

/** The library roles are LibraryMultiTypeHolder2's. */
public class MultiTypeHolder2 implements retrofit2.Callback, Callback {
    // Selects which role this holder plays in the callbacks below.
    public final byte kind;
    /**
     * The screen that receives results; its runtime class must match kind for the Retrofit
     * callbacks, and must be Edit_Profile_Activity for onError and onImage.
     */
    public Object target;

    private final void ignoreFailure(Call call, Throwable t) {
    }

    @Override
    public void onError(String str) {
        // No kind check here: str is shown as a toast on the profile screen whatever kind this
        // holder has.
        Edit_Profile_Activity edit_Profile_Activity = (Edit_Profile_Activity) this.target;
        edit_Profile_Activity.showToast(str);
    }

    @Override
    public void onFailure(Call apiCall, Throwable th) {
        switch (this.kind) {
            case 22:
                RoomLockFragment roomLockFragment = (RoomLockFragment) this.target;
                // The spinner is hidden and the buy label and button are restored so the user can
                // try again after a failed request.
                roomLockFragment.progressBar.setVisibility(View.GONE);
                roomLockFragment.buyNowText.setVisibility(View.VISIBLE);
                roomLockFragment.buyButton.setEnabled(true);
                Toast.makeText(roomLockFragment.getContext(), "Network error. Try again later.", Toast.LENGTH_LONG).show();
                break;
            case 24:
                UploadTemplateActivity uploadTemplateActivity = (UploadTemplateActivity) this.target;
                uploadTemplateActivity.progressBar.setVisibility(View.GONE);
                uploadTemplateActivity.confirmButton.setEnabled(true);
                // String.valueOf turns a null exception message into the text "null" before
                // formatting.
                Toast.makeText(uploadTemplateActivity, uploadTemplateActivity.getString(StringResources.invite_upload_error_fmt, String.valueOf(th.getMessage())), Toast.LENGTH_SHORT).show();
                break;
            // Kind 25 does nothing on network failure, so no seat sync is broadcast.
            case 25:
                break;
            default:
                Log.e("Work_center_diamond_seller_Activity", "API network failure. Falling back to Firebase.", th);
                Work_center_diamond_seller_Activity work_center_diamond_seller_Activity = (Work_center_diamond_seller_Activity) this.target;
                // A network failure stores the same fixed fallback link that unsuccessful
                // responses store below.
                work_center_diamond_seller_Activity.cachedName = "https://wa.me/15550100000";
                break;
        }
    }

    @Override
    public void onResponse(Call apiCall, retrofit2.Response apiResponse) {
        // Default is listed before 24 and 25, but a switch matches by value, so kinds 24 and 25
        // still reach their own cases.
        switch (this.kind) {
            case 22:
                RoomLockFragment roomLockFragment = (RoomLockFragment) this.target;
                roomLockFragment.progressBar.setVisibility(View.GONE);
                roomLockFragment.buyNowText.setVisibility(View.VISIBLE);
                roomLockFragment.buyButton.setEnabled(true);
                Response response = apiResponse.raw();
                PurchaseResponse purchaseResponse = (PurchaseResponse) apiResponse.body();
                // Success needs an HTTP 2xx, a parsed body and the body's own success flag; for
                // example, a 200 whose body has success false still takes the failure branch.
                if (response.isSuccessful() && purchaseResponse != null && purchaseResponse.isSuccess()) {
                    roomLockFragment.owned = true;
                    roomLockFragment.updateBuyButton();
                    Toast.makeText(roomLockFragment.getContext(), "Purchase successful! You can now lock your room.", Toast.LENGTH_LONG).show();
                } else {
                    // Message precedence is the error body's JSON "message" if present, then the
                    // body's message when there is no error body, then this default. For example,
                    // a 400 with {"message":"Insufficient balance"} shows that text.
                    String str = "Purchase failed.";
                    try {
                        ResponseBody responseBody = apiResponse.errorBody();
                        if (responseBody != null) {
                            // Read errors or malformed JSON are caught below and leave the default
                            // text in place.
                            JSONObject jSONObject = new JSONObject(responseBody.string());
                            if (jSONObject.has("message")) {
                                str = jSONObject.getString("message");
                            }
                        } else if (purchaseResponse != null && purchaseResponse.getMessage() != null) {
                            str = purchaseResponse.getMessage();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Toast.makeText(roomLockFragment.getContext(), str, Toast.LENGTH_LONG).show();
                    break;
                }
                break;
            default:
                Work_center_diamond_seller_Activity work_center_diamond_seller_Activity = (Work_center_diamond_seller_Activity) this.target;
                Response response2 = apiResponse.raw();
                Object body = apiResponse.body();
                // The same three-part success test as the purchase case; the cast assumes this
                // holder was built for a call returning LinksResponse.
                if (response2.isSuccessful() && body != null && ((LinksResponse) body).isSuccess()) {
                    List<Link> data = ((LinksResponse) body).getData();
                    if (data != null && !data.isEmpty()) {
                        // Only the first link is kept, and an empty or null list gets the fallback
                        // link.
                        work_center_diamond_seller_Activity.cachedName = data.get(0).getLinkUrl();
                    } else {
                        work_center_diamond_seller_Activity.cachedName = "https://wa.me/15550100000";
                    }
                } else {
                    Log.e("Work_center_diamond_seller_Activity", "API call unsuccessful/failed structure. Falling back to Firebase.");
                    work_center_diamond_seller_Activity.cachedName = "https://wa.me/15550100000";
                }
                break;
            case 24:
                UploadTemplateActivity uploadTemplateActivity = (UploadTemplateActivity) this.target;
                uploadTemplateActivity.progressBar.setVisibility(View.GONE);
                uploadTemplateActivity.confirmButton.setEnabled(true);
                Response response3 = apiResponse.raw();
                SimpleResponse simpleResponse = (SimpleResponse) apiResponse.body();
                if (response3.isSuccessful() && simpleResponse != null && simpleResponse.success) {
                    Toast.makeText(uploadTemplateActivity, StringResources.invite_material_added, Toast.LENGTH_SHORT).show();
                    // -1 is Activity.RESULT_OK, so the calling screen sees the upload succeeded
                    // before this one closes.
                    uploadTemplateActivity.setResult(-1);
                    uploadTemplateActivity.finish();
                    break;
                } else {
                    // A null body shows the localized failure string; otherwise the server's
                    // message is shown.
                    Toast.makeText(uploadTemplateActivity, simpleResponse != null ? simpleResponse.message : uploadTemplateActivity.getString(StringResources.invite_upload_failed), Toast.LENGTH_SHORT).show();
                    break;
                }
            case 25:
                Voice_room_Activity voice_room_Activity = (Voice_room_Activity) this.target;
                // Any response, successful or not, triggers the fixed sync_seats broadcast; the
                // body is not inspected.
                voice_room_Activity.broadcastMessage("{\"type\": \"sync_seats\"}");
                break;
        }
    }

    @Override
    public void onImage(File file) {
        Edit_Profile_Activity edit_Profile_Activity = (Edit_Profile_Activity) this.target;
        // The picked file is shown locally right away, and in avatarImage only when that view
        // exists.
        Glide.with(edit_Profile_Activity).load(file).into(edit_Profile_Activity.profileImage);
        if (edit_Profile_Activity.avatarImage != null) {
            Glide.with(edit_Profile_Activity).load(file).into(edit_Profile_Activity.avatarImage);
        }
        // The screen is marked as saving before the upload starts; the upload result goes to
        // AvatarUploadCallback with the same activity and file.
        edit_Profile_Activity.setSaving(true);
        edit_Profile_Activity.userRepository.uploadAvatar(file, new AvatarUploadCallback(edit_Profile_Activity, file));
    }
    /**
     * kind and target must be paired as the switches expect, for example a RoomLockFragment with
     * kind 22.
     */
    public MultiTypeHolder2(Object obj, byte kind) {
        this.kind = kind;
        this.target = obj;
    }
}

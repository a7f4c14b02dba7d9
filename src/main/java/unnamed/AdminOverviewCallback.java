/*
 * Handles the reply to an admin overview request for Admin_Center_Activity. Both callbacks first
 * drop the reply if the activity is finishing or destroyed, or if the request id given at
 * construction no longer matches activity.requestSeq, so only the newest request reaches the UI.
 * In onResponse, a 403 closes the screen. A successful body fills the stock, online, money,
 * new-user and live-now views. Any other outcome, including a network failure, ends in a short
 * toast.
 */
package unnamed;

import android.widget.TextView;
import android.widget.Toast;

import com.calbetro.probasilive.activity.Admin_Center_Activity;
import com.calbetro.probasilive.network.model.AdminCenterModels;

import java.util.TimeZone;

import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Callback;

public final class AdminOverviewCallback implements Callback {
    public final Admin_Center_Activity activity;
    /**
     * Compared with the activity's requestSeq on every callback; a mismatch means a newer request
     * was issued, so this reply is ignored.
     */
    public final int requestId;

    public AdminOverviewCallback(Admin_Center_Activity activity, int requestId) {
        this.activity = activity;
        this.requestId = requestId;
    }

    @Override
    public final void onFailure(Call call, Throwable error) {
        TimeZone zone = Admin_Center_Activity.DHAKA_TIME_ZONE;
        // A finishing or destroyed activity must not show toasts or have its views touched, so the
        // reply is dropped.
        if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
            if (this.requestId == this.activity.requestSeq) {
                Toast.makeText(this.activity, this.activity.getString(StringResources.no_internet), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onResponse(Call call, retrofit2.Response apiResponse) {
        TimeZone zone = Admin_Center_Activity.DHAKA_TIME_ZONE;
        if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
            if (this.requestId == this.activity.requestSeq) {
                Response response = apiResponse.raw();
                // 403 is checked before the body is read: a non-admin gets a toast and the
                // activity is finished.
                if (response.code() == 403) {
                    Toast.makeText(this.activity, this.activity.getString(StringResources.admin_not_admin), Toast.LENGTH_SHORT).show();
                    this.activity.finish();
                } else {
                    AdminCenterModels.Overview overview = (AdminCenterModels.Overview)apiResponse.body();
                    // A non-2xx code or a null body falls through to the generic error toast.
                    if (response.isSuccessful() && overview != null) {
                        Admin_Center_Activity adminActivity = this.activity;
                        // The stock string is parsed and re-formatted by PriceFormatter rather
                        // than shown as received.
                        adminActivity.stockView.setText(PriceFormatter.format(PriceFormatter.parse(overview.stock)));
                        this.activity.onlineView.setText(String.valueOf(overview.online));
                        // When money is null, the income, profit and payout views keep whatever
                        // text they already had.
                        if (overview.money != null) {
                            this.activity.incomeView.setText(this.activity.formatMoney(overview.money.income));
                            this.activity.profitView.setText(this.activity.formatMoney(overview.money.profit));
                            this.activity.payoutView.setText(this.activity.formatMoney(overview.money.payout));
                        }

                        TextView newUsersView = this.activity.newUsersView;
                        Object addedUsers;
                        if (overview.users != null) {
                            addedUsers = overview.users.added;
                        } else {
                            // A missing users group shows 0 new users.
                            addedUsers = 0;
                        }

                        newUsersView.setText(String.valueOf(addedUsers));
                        int voiceRoomsNow = 0;
                        int videoNow = 0;
                        int audioNow = 0;
                        if (overview.live != null) {
                            videoNow = overview.live.videoNow;
                            audioNow = overview.live.audioNow;
                            voiceRoomsNow = overview.live.voiceRoomsNow;
                        }

                        // Live-now is the sum of the video, audio and voice-room counts. With live
                        // null, all three stay 0. For example, 3 video, 1 audio and 2 voice rooms
                        // show 6.
                        this.activity.liveNowView.setText(String.valueOf(videoNow + audioNow + voiceRoomsNow));
                    } else {
                        Toast.makeText(this.activity, this.activity.getString(StringResources.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }
}

/*
 * Handles the agency-center overview answer for My_Agency_Activity. Both outcomes clear the
 * loading flag and restore the refresh button's opacity. A success then fills the agency card and
 * stats, while an error shows its message as a toast.
 */
package unnamed;

import android.view.View;

import com.bumptech.glide.Glide;
import com.calbetro.probasilive.activity.My_Agency_Activity;
import com.calbetro.probasilive.network.HostRequestRepository;
import com.calbetro.probasilive.network.model.HostModels;

/** Fills My_Agency_Activity from agency-center/overview; loading ends with either answer. */
public final class OverviewCallback implements HostRequestRepository.Result<HostModels.AgencyOverview> {
    public final My_Agency_Activity activity;

    public OverviewCallback(My_Agency_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HostModels.AgencyOverview o) {
        My_Agency_Activity a = activity;
        // The flag and button are reset before the finishing check, so a closed screen is never
        // left marked as loading.
        a.loading = false;
        a.refreshButton.setAlpha(1f);
        if (a.isFinishing() || a.isDestroyed()) return;
        HostModels.PersonCard agency = o.agency;
        if (agency != null) {
            // agencyId falls back to an empty string, so the id line never shows null.
            a.agencyId = agency.displayId() == null ? "" : agency.displayId();
            a.nameText.setText(agency.name);
            a.idText.setText(a.getString(StringResources.id) + ": " + a.agencyId);
            if (agency.avatar != null && !agency.avatar.isEmpty()) Glide.with(a).load(agency.avatar).into(a.avatar);
        }
        // Missing figures get placeholders: rank shows "-" and diamond totals show "0". A rank of
        // 5 reads "#5".
        a.rankText.setText(o.monthlyRank == null ? "-" : "#" + o.monthlyRank);
        a.lifetimeText.setText(o.lifetimeDiamonds == null ? "0" : o.lifetimeDiamonds);
        a.monthlyText.setText(o.monthlyDiamonds == null ? "0" : o.monthlyDiamonds);
        a.hostCountText.setText(String.valueOf(o.hosts));
        a.hostsCardSubText.setText(String.valueOf(o.hosts));
        a.commissionText.setText(o.commissionPercent + "%");
        a.requestBadgeText.setText(String.valueOf(o.pendingRequests));
        // A count of 3 shows "3", and 0 hides the badge.
        a.requestBadgeText.setVisibility(o.pendingRequests > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(String message) {
        My_Agency_Activity a = activity;
        a.loading = false;
        a.refreshButton.setAlpha(1f);
        if (message != null && !a.isFinishing()) android.widget.Toast.makeText(a, message, android.widget.Toast.LENGTH_SHORT).show();
    }
}

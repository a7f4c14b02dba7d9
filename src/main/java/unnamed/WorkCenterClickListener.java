/*
 * Routes a tap on a work center entry according to the byte mode fixed at construction. Each
 * branch reads the activity's userRole case-insensitively, then an AppConfigManager feature flag,
 * and ends by showing a message, starting the matching screen, or, for the fallback, asking
 * AppLinkManager for a link. The agency and reseller branches also show or hide the activity's
 * accessNoticeView.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.calbetro.probasilive.activity.Host_Requiest_Activity;
import com.calbetro.probasilive.activity.My_Agency_Activity;
import com.calbetro.probasilive.activity.work_center.Work_center_Activity;
import com.calbetro.probasilive.activity.work_center.Work_center_diamond_seller_Activity;
import com.calbetro.probasilive.network.AppConfigManager;
import com.calbetro.probasilive.network.AppLinkManager;

/** Handles the work center buttons; the mode selects host, agency, reseller or customer support. */
public final class WorkCenterClickListener implements View.OnClickListener {
    /**
     * Only 0, 1 and 2 have their own branches; any other value, negative ones included, takes the
     * support-link path.
     */
    public final byte mode;
    public final Work_center_Activity activity;

    public WorkCenterClickListener(Work_center_Activity work_center_Activity, byte mode) {
        this.mode = mode;
        this.activity = work_center_Activity;
    }

    @Override
    public final void onClick(View view) {
        Work_center_Activity activity = this.activity;
        switch (this.mode) {
            case 0: {
                // The role checks run before the hostCenter flag, so agencies and resellers get
                // their role message even while the feature is off; this branch never changes
                // accessNoticeView.
                if ("AGENCY".equalsIgnoreCase(activity.userRole)) {
                    activity.showMessage(StringIds.agencies_cannot_host);
                } else if ("DIAMOND_SELLER".equalsIgnoreCase(activity.userRole)) {
                    activity.showMessage(StringIds.resellers_cannot_host);
                } else if (!AppConfigManager.get(activity).isFeatureOn("hostCenter")) {
                    activity.showMessage(StringIds.coming_soon);
                } else {
                    activity.startActivity(new Intent(activity, Host_Requiest_Activity.class));
                }
                break;
            }
            case 1: {
                int notAnAgency = StringIds.not_an_agency;
                boolean isAgency = "AGENCY".equalsIgnoreCase(activity.userRole);
                View noticeView = activity.accessNoticeView;
                // The notice is shown for non-agencies and hidden for agencies before the flag is
                // read, so it stays hidden even when the result is the coming soon message.
                if (!isAgency) {
                    noticeView.setVisibility(View.VISIBLE);
                    activity.showMessage(notAnAgency);
                } else {
                    noticeView.setVisibility(View.GONE);
                    if (!AppConfigManager.get(activity).isFeatureOn("agencyCenter")) {
                        activity.showMessage(StringIds.coming_soon);
                    } else {
                        activity.startActivity(new Intent(activity, My_Agency_Activity.class));
                    }
                }
                break;
            }
            case 2: {
                // Opening the reseller screen takes three things in order: the DIAMOND_SELLER
                // role, resellerVerified, then the resellerCenter flag; either of the first two
                // failing shows the notice.
                if (!"DIAMOND_SELLER".equalsIgnoreCase(activity.userRole)) {
                    activity.accessNoticeView.setVisibility(View.VISIBLE);
                    activity.showMessage(StringIds.not_a_reseller);
                } else {
                    boolean verified = activity.resellerVerified;
                    View noticeView = activity.accessNoticeView;
                    if (!verified) {
                        noticeView.setVisibility(View.VISIBLE);
                        activity.showMessage(StringIds.reseller_not_verified);
                    } else {
                        noticeView.setVisibility(View.GONE);
                        if (!AppConfigManager.get(activity).isFeatureOn("resellerCenter")) {
                            activity.showMessage(StringIds.coming_soon);
                        } else {
                            activity.startActivity(new Intent(activity, Work_center_diamond_seller_Activity.class));
                        }
                    }
                }
                break;
            }
            default: {
                // For example, mode 3 ends up here; the link is requested under the
                // customer_support key, and LinkResultCallback gets the activity and a fixed byte
                // 12.
                AppLinkManager.get(activity).getOrFetch("customer_support", new LinkResultCallback(activity, (byte) 12));
                break;
            }
        }
    }
}

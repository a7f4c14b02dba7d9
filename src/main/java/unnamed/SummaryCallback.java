/*
 * Retrofit callback that turns a referral summary into state on the invite activity it was built
 * with. onResponse writes the activity's fields and views directly, skipping each view step whose
 * view is null, and then may call back into the activity's applyReferralCode. onFailure does
 * nothing, so the screen keeps whatever it already showed.
 */
package unnamed;

import android.view.View;

import com.bumptech.glide.Glide;
import com.calbetro.probasilive.activity.Invitation_Bonus_Activity;
import com.calbetro.probasilive.network.invite.ReferralSummaryResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the invite screen from referral/summary: totals, ticker, banner and the recent invitees.
 * The coins available today gate the claim button (lastSyncTime); while the user may still apply
 * a code and the screen holds one (from a link), it is applied.
 */
public final class SummaryCallback implements Callback {
    public final Invitation_Bonus_Activity activity;

    public SummaryCallback(Invitation_Bonus_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, Throwable error) {
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Invitation_Bonus_Activity a = activity;
        // Stops before touching views once the activity is finishing or destroyed. An error status
        // or an empty body ends the call the same way a failed request does.
        if (a.isFinishing() || a.isDestroyed() || !response.isSuccessful() || response.body() == null) return;
        ReferralSummaryResponse s = (ReferralSummaryResponse) response.body();
        // Stored before any view is filled, so the gate value updates even on a layout where the
        // text views are missing.
        a.lastSyncTime = s.getAvailableTodayCoins();
        if (a.maxEarnText != null && s.getMaxEarnUsd() != null) a.maxEarnText.setText(s.getMaxEarnUsd());
        if (a.claimedRewardText != null) a.claimedRewardText.setText(String.valueOf(s.getTotalClaimedCoins()));
        if (a.totalInviteesText != null) a.totalInviteesText.setText(String.valueOf(s.getTotalInvitees()));
        if (a.availableTodayText != null) a.availableTodayText.setText(String.valueOf(s.getAvailableTodayCoins()));
        if (a.congratulationTickerText != null) {
            String ticker = s.getTickerText();
            a.congratulationTickerText.setText(ticker == null || ticker.isEmpty() ? a.getString(StringResources.invite_ticker_default) : ticker);
        }
        if (a.headerImage != null && s.getBannerUrl() != null && !s.getBannerUrl().isEmpty()) {
            Glide.with(a).load(s.getBannerUrl()).into(a.headerImage);
        }

        List<ReferralSummaryResponse.InviteeUser> invitees = s.getPeriodInviteesList();
        // Cleared first so the list holds this response's invitees only. A null list leaves it
        // empty, which shows the no-invitees layout.
        a.recentInvitees.clear();
        if (invitees != null) a.recentInvitees.addAll(invitees);
        if (a.recentInviteesAdapter != null) a.recentInviteesAdapter.notifyDataSetChanged();
        boolean none = a.recentInvitees.isEmpty();
        if (a.noRecentInviteesLayout != null) a.noRecentInviteesLayout.setVisibility(none ? View.VISIBLE : View.GONE);
        if (a.recentInviteesList != null) a.recentInviteesList.setVisibility(none ? View.GONE : View.VISIBLE);

        // Runs last, after the screen is filled. It needs the server to allow applying and a
        // non-empty code already held by the activity.
        if (s.isCanApply() && a.referralCode != null && !a.referralCode.isEmpty()) a.applyReferralCode(a.referralCode);
    }
}

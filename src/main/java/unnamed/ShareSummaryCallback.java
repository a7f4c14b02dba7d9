/*
 * Routes one Retrofit reply to a tab of the invite screen. A template list fills the
 * InviteFragment's adapter, and a referral summary fills the link, the code or both, depending on
 * the tab's class. Replies are dropped when the tab is no longer added, has no view, or gets an
 * empty body. A failed call shows a short toast only while the tab is still added.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.calbetro.probasilive.network.invite.InviteTemplateListResponse;
import com.calbetro.probasilive.network.invite.ReferralSummaryResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The referral summary (link and code) or the share templates for a tab of
 * Invite_Share_Templates_Activity; a detached tab drops the answer.
 */
public final class ShareSummaryCallback implements Callback {
    public final Fragment tab;

    public ShareSummaryCallback(Fragment tab) {
        this.tab = tab;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Checking the view as well as isAdded stops the callback from touching views that were
        // torn down with the fragment's view.
        if (!tab.isAdded() || tab.getView() == null || response.body() == null) return;
        // The body's class picks the path; the cast below requires that template replies only
        // reach an InviteFragment tab.
        if (response.body() instanceof InviteTemplateListResponse) {
            InviteTemplateListResponse body = (InviteTemplateListResponse) response.body();
            if (body.getData() != null) ((InviteFragment) tab).templatesAdapter.setItems(body.getData());
            return;
        }
        ReferralSummaryResponse body = (ReferralSummaryResponse) response.body();
        if (tab instanceof LinkFragment) {
            LinkFragment link = (LinkFragment) tab;
            link.inviteLink = body.getInviteLink();
            link.linkView.setText(link.inviteLink);
        } else if (tab instanceof IdFragment) {
            IdFragment id = (IdFragment) tab;
            id.inviteCode = body.getMyCode();
            id.codeView.setText(id.inviteCode);
        } else {
            InviteFragment qr = (InviteFragment) tab;
            qr.inviteLink = body.getInviteLink();
            qr.inviteCode = body.getMyCode();
            qr.drawQr();
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // requireContext is reached only after the isAdded check, because it throws for a detached
        // fragment.
        if (tab.isAdded()) android.widget.Toast.makeText(tab.requireContext(), StringResources.invite_network_error, android.widget.Toast.LENGTH_SHORT).show();
    }
}

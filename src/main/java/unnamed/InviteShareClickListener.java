/*
 * Click handler for the invite-share templates screen. The kind byte selects one of four actions:
 * closing the screen, opening a how-to-invite bottom sheet, or switching to tab 0 or tab 2. Every
 * kind above 2 selects tab 2.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.activity.Invite_Share_Templates_Activity;
import com.calbetro.probasilive.network.invite.InviteApi;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class InviteShareClickListener implements View.OnClickListener {
    public final Invite_Share_Templates_Activity activity;
    public final byte kind;

    public InviteShareClickListener(Invite_Share_Templates_Activity invite_Share_Templates_Activity, byte kind) {
        this.kind = kind;
        this.activity = invite_Share_Templates_Activity;
    }

    @Override
    public final void onClick(View view) {
        final Invite_Share_Templates_Activity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                // The sheet is shown directly after the referral tasks request is enqueued. Until
                // results are applied, the shimmer runs as a placeholder.
                BottomSheetDialog sheetDialog = new BottomSheetDialog(activity);
                View inflate = activity.getLayoutInflater().inflate(ResourceIds.bottom_sheet_how_to_invite, (ViewGroup) null);
                sheetDialog.setContentView(inflate);
                ImageView iv = (ImageView) inflate.findViewById(ViewIds.closeBottomSheetIcon);
                // The close icon and the shimmer are each null-checked before use. Without the
                // icon, the sheet gets no close listener.
                if (iv != null) {
                    iv.setOnClickListener(new DialogDismissClickListener(sheetDialog, (byte) 15));
                }
                RecyclerView recyclerView = (RecyclerView) inflate.findViewById(ViewIds.rvReferralTasks);
                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) inflate.findViewById(ViewIds.shimmerTaskLayout);
                TextView textView = (TextView) inflate.findViewById(ViewIds.tvTasksEmpty);
                // A new adapter is created on each click, so every sheet starts with its own empty
                // list.
                MultiTypeRecyclerAdapter multiTypeRecyclerAdapter = new MultiTypeRecyclerAdapter(activity);
                recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                recyclerView.setAdapter(multiTypeRecyclerAdapter);
                if (shimmerFrameLayout != null) {
                    shimmerFrameLayout.startShimmer();
                }
                // ReferralTasksCallback receives the shimmer, list, adapter and empty-text view,
                // so it can update all of them from the response.
                InviteApi.of(activity).getReferralTasks().enqueue(new ReferralTasksCallback(shimmerFrameLayout, recyclerView, multiTypeRecyclerAdapter, textView));
                sheetDialog.show();
                return;
            case 2:
                activity.selectTab(0);
                return;
            default:
                activity.selectTab(2);
                return;
        }
    }
}

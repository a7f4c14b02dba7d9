/*
 * Merges a room member list into the gift sheet's recipients. Members with a non-null id not yet
 * listed are appended and flagged fromMemberList. The first 50 recipients become selectable and
 * the rest do not, and the empty view, adapter, buttons and host header are refreshed. Both
 * outcomes clear onlineOnlyDisabled, and nothing else happens once giftDialog is null.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.calbetro.probasilive.network.model.RoomModels;

import java.util.ArrayList;
import java.util.HashSet;

public final class MemberListCallback implements RoomCallback {

    public final GiftSheet fragment;

    public MemberListCallback(GiftSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object obj) {
        RoomModels.MemberListResponse response = (RoomModels.MemberListResponse) obj;
        GiftSheet fragment = this.fragment;
        fragment.onlineOnlyDisabled = false;
        ArrayList recipients = fragment.recipients;

        if (fragment.giftDialog == null) {
            return;
        }

        // Seeded with the listed ids, so a member already present or repeated in the response is
        // added only once; add returns false for a duplicate.
        HashSet existingIds = new HashSet();
        int recipientCount = recipients.size();
        for (int i = 0; i < recipientCount; i++) {
            existingIds.add(((GiftRecipientItem) recipients.get(i)).id);
        }

        if (response.members != null) {
            for (RoomModels.RoomMember member : response.members) {
                String memberId = member.id;
                if (memberId != null && existingIds.add(memberId)) {
                    GiftRecipientItem item = new GiftRecipientItem(member.id, member.name, member.avatarUrl);
                    item.fromMemberList = true;
                    recipients.add(item);
                }
            }
        }

        recipientCount = recipients.size();
        int visibleCount = 0;
        for (int i = 0; i < recipientCount; i++) {
            GiftRecipientItem item = (GiftRecipientItem) recipients.get(i);
            // The cap is recomputed over the whole list. With 70 recipients, items 0 to 49 are
            // selectable and 50 to 69 are not.
            boolean visible = visibleCount < 50;
            item.selectable = visible;
            if (visible) {
                visibleCount++;
            }
        }

        View emptyView = fragment.recipientsEmptyView;
        if (emptyView != null) {
            // The empty view shows only when the merged list, earlier recipients included, is
            // empty.
            int visibility = recipients.isEmpty() ? View.VISIBLE : View.GONE;
            emptyView.setVisibility(visibility);
        }

        fragment.recipientAdapter.notifyDataSetChanged();
        fragment.updateButtons();
        fragment.updateHostHeader();
    }

    @Override
    public final void onError(String error) {
        GiftSheet fragment = this.fragment;
        fragment.onlineOnlyDisabled = false;
        if (fragment.giftDialog == null) {
            return;
        }
        fragment.updateButtons();
        Toast.makeText(fragment.activity, error, Toast.LENGTH_SHORT).show();
    }
}

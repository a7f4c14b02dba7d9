/*
 * Handles the clicks of a gift-sending sheet with one listener class, where kind picks the action:
 * select all recipients, load or reset admin recipients, switch send mode, or send. Every branch
 * reads and updates state held on the owning GiftSheet, such as recipients, balance and the
 * sending flags, then asks the sheet to refresh its adapter and buttons.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.calbetro.probasilive.network.UserRepository;
import com.calbetro.probasilive.network.model.ApiModels;
import com.calbetro.probasilive.network.model.GiftModels;

import java.util.ArrayList;

public final class GiftSheetClickListener implements View.OnClickListener {
    /**
     * 0 selects all, 1 loads admins, 2 and 3 turn send mode on and off, and any other value sends.
     */
    public final byte kind;
    public final GiftSheet owner;

    public GiftSheetClickListener(GiftSheet rx, byte b) {
        kind = b;
        owner = rx;
    }

    @Override
    public final void onClick(View view) {
        byte kind = this.kind;
        GiftSheet rx = this.owner;
        switch (kind) {
            case 0:
                ArrayList g = rx.recipients;
                boolean hasAllRecipientsSelected = rx.hasAllRecipientsSelected();
                for (int i = 0; i < g.size(); i++) {
                    boolean z = true;
                    GiftRecipientItem px = (GiftRecipientItem) g.get(i);
                    // This acts as a toggle. If every recipient is already selected, only index 0
                    // stays selected; otherwise each recipient that is not excluded is selected.
                    // Excluded items always end up unselected.
                    if (px.excluded || (hasAllRecipientsSelected && i != 0)) {
                        z = false;
                    }
                    px.selected = z;
                }
                rx.recipientAdapter.notifyDataSetChanged();
                rx.updateButtons();
                rx.updateHostHeader();
                return;
            case 1:
                ArrayList g2 = rx.recipients;
                // onlineOnlyDisabled is set before the member request, so repeated taps are
                // ignored while one is in flight; nothing here clears it.
                if (!rx.onlineOnlyDisabled) {
                    if (rx.hasAllAdminsSelected()) {
                        for (int i2 = 0; i2 < g2.size(); i2++) {
                            ((GiftRecipientItem) g2.get(i2)).selected = i2 == 0;
                        }
                        rx.recipientAdapter.notifyDataSetChanged();
                        rx.updateButtons();
                        rx.updateHostHeader();
                    } else {
                        String roomId = rx.roomContext.roomId();
                        if (roomId != null) {
                            rx.onlineOnlyDisabled = true;
                            rx.updateButtons();
                            ChatRelay e = rx.socialRepository;
                            MemberListCallback memberListCallback = new MemberListCallback(rx);
                            // Requests page 1 with up to 50 members of the current room;
                            // MemberListCallback receives the result on the sheet. Without a room
                            // id nothing happens.
                            e.enqueue(e.service.members(roomId, 1, 50), memberListCallback);
                        }
                    }
                }
                return;
            case 2:
                rx.setSendMode(true);
                return;
            case 3:
                rx.setSendMode(false);
                return;
            default:
                GiftSheet rx2 = this.owner;
                Activity activity = rx2.activity;
                if (rx2.sending) {
                    return;
                }
                if (!GiftEligibility.canSendGift()) {
                    String string = activity.getString(StringResources.gift_restricted_title);
                    ApiModels.ProfileResponse cachedMe = UserRepository.cached();
                    ApiModels.Account account = cachedMe != null ? cachedMe.account : null;
                    String str = null;
                    if (account != null) {
                        str = account.role;
                    }
                    // The agency message is chosen only when the cached role is exactly "AGENCY";
                    // no cached profile or any other role gets the host message.
                    DialogUtils.showAlert(activity, string, activity.getString("AGENCY".equals(str) ? StringResources.gift_restricted_agency : StringResources.gift_restricted_host), activity.getString(StringResources.ok), null);
                    return;
                }
                GiftModels.Gift gift = rx2.selectedGift;
                if (gift == null) {
                    Toast.makeText(activity, activity.getString(StringResources.choose_a_gift), Toast.LENGTH_SHORT).show();
                    return;
                }
                ArrayList arrayList = new ArrayList();
                ArrayList arrayList2 = new ArrayList();
                ArrayList recipients = rx2.recipients;
                int count = recipients.size();
                int index = 0;
                while (index < count) {
                    Object o = recipients.get(index);
                    index++;
                    GiftRecipientItem px2 = (GiftRecipientItem) o;
                    if (px2.selected) {
                        arrayList.add(px2.id);
                        arrayList2.add(px2.name);
                    }
                }
                if (arrayList.isEmpty()) {
                    Toast.makeText(activity, activity.getString(StringResources.choose_a_receiver), Toast.LENGTH_SHORT).show();
                    return;
                }
                long j = gift.price;
                // The total is the price times the recipient count: a price of 20 for 4 recipients
                // costs 80, and anything above the balance opens the insufficient-funds dialog
                // instead of sending.
                long size = j * arrayList.size();
                if (size > rx2.balance) {
                    InsufficientFundsDialog.show(activity);
                    return;
                }
                int size2 = arrayList.size();
                // More than three recipients need confirmation through a dialog whose
                // PendingAction carries the gift, ids, names and total; three or fewer are sent at
                // once.
                if (size2 > 3) {
                    String string2 = activity.getString(StringResources.gift_many_title, Integer.valueOf(arrayList.size()));
                    String string3 = activity.getString(StringResources.gift_many_message, PriceFormatter.format(gift.price), PriceFormatter.format(size));
                    String string4 = activity.getString(StringResources.gift_send);
                    PendingAction pendingAction = new PendingAction(rx2, gift, arrayList, arrayList2, size, (byte) 1);
                    DialogHelper.showConfirm(activity, string2, string3, string4, DrawableIds.dialog_btn_positive, pendingAction);
                    return;
                }
                rx2.sendGift(gift, arrayList, arrayList2, size);
                return;
        }
    }
}
